package app.facts.ui;

import app.manager.AdManager;
import app.ui2.FactsAdapter;
import app.util.AnalyticsLogger;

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
    // The id is logged before the ad logic, so every click counts, including those that show an
    // ad.
    AnalyticsLogger.logEvent(fragment.facts.get(position).getId(), "viewcount");

    // This count is static, so every FeedItemClickListener shares it.
    AdManager.feedClickCount++;
    // On every sixth click the count resets. If an ad controller exists, the detail then opens
    // from FeedAdDismissCallback instead of below.
    if (AdManager.feedClickCount >= 6) {
      AdManager.feedClickCount = 0;

      if (AdManager.adController != null) {
        AdManager.adController.loadAd(fragment.activity);
        AdManager.adController.showAd(new FeedAdDismissCallback(this, position));
        return;
      }
    }

    RandomFactsFragment.openDetail(fragment, position);
  }

  @Override
  public final void onLongPress() {

  }


}
