/*
 * Handles taps on home list items. Each tap is counted as a view of that fact and opens its
 * detail, and a click counter shared through AdManager decides when the opening goes through the
 * ad controller instead.
 */
package app.facts.ui;

import app.ui2.FactsAdapter;
import ads.AdManager;
import utils.AnalyticsLogger;

public class ArticleClickListener implements FactsAdapter.FactsClickListener {

    public final HomeFragment fragment;

    public ArticleClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }


    @Override
    public void onItemClick(int position) {
        AnalyticsLogger.updateCount((fragment.facts.get(position)).getId(), "viewcount");

        // every sixth click may show an interstitial before the detail opens
        AdManager.itemClickCount++;

        // Example: taps one to five open at once; the sixth resets the count to 0 and, with a
        // controller present, passes the position to HomeAdDismissCallback.
        if (AdManager.itemClickCount >= 6) {
            AdManager.itemClickCount = 0;

            if (AdManager.adController != null) {
                AdManager.adController.d(fragment.activity);
                AdManager.adController.b(new HomeAdDismissCallback(this, position));
            } else {
                HomeFragment.openDetail(fragment, position);
            }
        } else {
            HomeFragment.openDetail(fragment, position);
        }
    }

    @Override
    public void onLongPress() {


    }

}
