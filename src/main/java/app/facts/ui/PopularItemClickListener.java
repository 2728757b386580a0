/*
 * Handles taps on the popular list: it logs a view for the tapped fact and opens its detail,
 * either at once or, on every sixth tap while AdManager.adController is set, through a
 * PopularAdDismissCallback.
 */
package app.facts.ui;

import ads.AdManager;
import app.ui2.FactsAdapter;
import utils.AnalyticsLogger;

/**
 * Click listeners for recyclerview.
 */
public final class PopularItemClickListener implements FactsAdapter.FactsClickListener {

    public final PopularFragment fragment;

    public PopularItemClickListener(PopularFragment popularFragment) {
        fragment = popularFragment;
    }

    @Override
    public final void onItemClick(int position) {
        AnalyticsLogger.updateCount(fragment.facts.get(position).getId(), "viewcount");

        AdManager.popularClickCount++;
        // Example: taps 1 to 5 open directly; tap 6 sets the count back to 0, and if adController
        // is null the detail still opens directly.
        if (AdManager.popularClickCount >= 6) {
            AdManager.popularClickCount = 0;

        if (AdManager.adController != null) {
            AdManager.adController.d(fragment.activity);
            AdManager.adController.b(new PopularAdDismissCallback(this, position));
            return;
        }
    }

        PopularFragment.openDetail(fragment,position);
}

@Override
public final void onLongPress() {

}

}
