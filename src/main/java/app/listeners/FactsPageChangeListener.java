/*
 * Counts selections in the static AdManager.pageChangeCount, which all instances share, and binds
 * each selected page with activity.bindFact. On the tenth selection the count resets to 0, and if
 * an ad controller exists, binding waits for its callback.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.garrelor.amazingfactsinhindi.activity.ActivityFactsDetails;

import g4.d_2;
import ads.AdManager;
import p4.a_2;

/**
 * Listener for ViewPager page changes in ActivityFactsDetails.
 * Shows interstitial ad every 10 pages.
 */
public final class FactsPageChangeListener implements ViewPager.OnPageChangeListener {

    public final ActivityFactsDetails activity;

    public FactsPageChangeListener(ActivityFactsDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        AdManager.pageChangeCount++;
        // With no controller the count still resets, and the page binds below.
        if (AdManager.pageChangeCount >= 10) {
            AdManager.pageChangeCount = 0;
            a_2 ac = AdManager.adController;
            if (ac != null) {
                ac.d(activity);
                AdManager.adController.b(new d_2() {
                    @Override
                    public void a() {
                        AdManager.loadInterstitial(activity);
                        activity.bindFact(position);
                    }

                    @Override
                    public void c() {
                        AdManager.loadInterstitial(activity);
                        activity.bindFact(position);
                    }
                });
                // Returning here keeps the page from binding twice, once now and again in the
                // callback.
                return;
            }
        }
        activity.bindFact(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
}
