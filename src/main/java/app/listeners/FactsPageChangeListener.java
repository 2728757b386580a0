package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.garrelor.amazingfactsinhindi.activity.ActivityFactsDetails;

import app.adevents.AdListener;
import app.ads.AdManager;
import app.interstitial.AdController;

/**
 * Listener for ViewPager page changes in ActivityFactsDetails.
 * Shows interstitial ad every 10 pages.
 */
public final class FactsPageChangeListener implements ViewPager.i_2 {

    public final ActivityFactsDetails activity;

    public FactsPageChangeListener(ActivityFactsDetails activity) {
        this.activity = activity;
    }

    /**
     * Every tenth page change shows an ad before binding. The counter resets at 10 even when no ad
     * is loaded, and then that page binds at once.
     */
    @Override
    public void b(int position) {
        AdManager.pageChangeCount++;
        if (AdManager.pageChangeCount >= 10) {
            AdManager.pageChangeCount = 0;
            AdController ac = AdManager.adController;
            if (ac != null) {
                ac.show(activity);
                // Both outcomes load the next ad and bind the same position.
                AdManager.adController.setCallback(new AdListener() {
                    @Override
                    public void onAdDismissed() {
                        AdManager.loadAd(activity);
                        activity.bindFact(position);
                    }

                    @Override
                    public void onAdFailed() {
                        AdManager.loadAd(activity);
                        activity.bindFact(position);
                    }
                });
                // Returning here leaves binding to the ad callback, so the page is not bound
                // twice.
                return;
            }
        }
        activity.bindFact(position);
    }

    @Override
    public void a(int state) { }

    @Override
    public void c(int position, float positionOffset) { }
}
