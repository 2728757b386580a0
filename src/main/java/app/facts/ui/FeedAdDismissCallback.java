package app.facts.ui;

import app.ads.AdListener;
import app.manager.AdManager;

/**
 * Custom Listener for Ad Dismiss Callback.
 */
public final class FeedAdDismissCallback extends AdListener {

    public final FeedItemClickListener outerListener;
    /**
     * This is the clicked position, kept so the detail can open once the ad is gone.
     */
    public final int position;
    public FeedAdDismissCallback(FeedItemClickListener bcl,int pos) {
        outerListener = bcl;
        position = pos;
    }

    @Override
    public final void onAdClosed() {
        // Closing and failing do the same thing, so the detail opens whichever way the ad ends.
        AdManager.reloadAd(outerListener.fragment.activity);
        RandomFactsFragment.openDetail(outerListener.fragment, position);
    }

    @Override
    public final void onAdFailed() {
        AdManager.reloadAd(outerListener.fragment.activity);
        RandomFactsFragment.openDetail(outerListener.fragment, position);
    }

}
