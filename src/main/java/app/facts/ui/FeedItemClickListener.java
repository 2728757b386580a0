/*
 * Handles taps on the random facts list: it logs a view for the tapped fact, then opens its detail
 * either at once or, on every sixth tap while AdManager.adController is set, through a
 * FeedAdDismissCallback.
 */
package app.facts.ui;

import ads.AdManager;
import app.ui2.FactsAdapter;
import utils.AnalyticsLogger;

/**
 * Click listeners for recyclerview.
 */
public final class FeedItemClickListener implements FactsAdapter.FactsClickListener {

  public final RandomFactsFragment fragment;

  public FeedItemClickListener(RandomFactsFragment randomFeaturesFragment) {
    fragment = randomFeaturesFragment;
  }

  @Override
  public final void onItemClick(int position) {
    AnalyticsLogger.updateCount(fragment.facts.get(position).getId(), "viewcount");

    AdManager.feedClickCount++;
    // Example: taps 1 to 5 open at once; tap 6 sets the count back to 0 and, if no controller is
    // set, still opens at once.
    if (AdManager.feedClickCount >= 6) {
      AdManager.feedClickCount = 0;

      if (AdManager.adController != null) {
        AdManager.adController.d(fragment.activity);
        AdManager.adController.b(new FeedAdDismissCallback(this, position));
        return;
      }
    }

    RandomFactsFragment.openDetail(fragment, position);
  }

  @Override
  public final void onLongPress() {

  }


}
