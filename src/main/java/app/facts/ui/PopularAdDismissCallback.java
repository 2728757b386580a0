/*
 * Opens an item's detail from the popular list once the ad controller calls back; a() and c() do
 * the same thing, first calling AdManager.loadInterstitial and then PopularFragment.openDetail.
 */
package app.facts.ui;

import g4.d_2;
import ads.AdManager;

/**
 * Custom Listener for Ad Dismiss Callback.
 */
public final class PopularAdDismissCallback extends d_2 {

    public final PopularItemClickListener outerListener;
    /**
     * Index of the tapped item, kept from the click and passed unchanged to openDetail.
     */
    public final int position;
    public PopularAdDismissCallback(PopularItemClickListener pcl,int pos) {
        outerListener = pcl;
        position = pos;
    }

    @Override
    public final void a() {
        AdManager.loadInterstitial(outerListener.fragment.activity);
        PopularFragment.openDetail(outerListener.fragment, position);
    }

    @Override
    public final void c() {
        AdManager.loadInterstitial(outerListener.fragment.activity);
        PopularFragment.openDetail(outerListener.fragment, position);
    }

}
