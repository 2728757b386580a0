package app.facts.ui;

import app.ads.AdListener;
import app.manager.AdManager;

/**
 * Custom Listener for Ad Dismiss Callback.
 */
public final class PopularAdDismissCallback extends AdListener {

    public final PopularItemClickListener outerListener;
    /**
     * This is the clicked position, kept so the detail can open once the ad is gone.
     */
    public final int position;
    public PopularAdDismissCallback(PopularItemClickListener pcl,int pos) {
        outerListener = pcl;
        position = pos;
    }

    @Override
    public final void onAdClosed() {
        // Closing and failing do the same thing, so the detail opens whichever way the ad ends.
        AdManager.reloadAd(outerListener.fragment.activity);
        PopularFragment.openDetail(outerListener.fragment, position);
    }

    @Override
    public final void onAdFailed() {
        AdManager.reloadAd(outerListener.fragment.activity);
        PopularFragment.openDetail(outerListener.fragment, position);
    }

}
