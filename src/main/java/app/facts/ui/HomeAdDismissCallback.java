/*
 * Runs after a home-screen interstitial so the tapped item still opens. owner supplies the
 * fragment and its activity, and index the tapped position.
 */
package app.facts.ui;

import g4.d_2;
import ads.AdManager;

/**
 * After an interstitial is either dismissed or fails to show, it loads the next interstitial and
 * opens the clicked item, so the click still opens the item.
 */
public final class HomeAdDismissCallback extends d_2 {
    private final ArticleClickListener owner;
    private final int index;

    public HomeAdDismissCallback(ArticleClickListener articleClickListener, int i) {
        owner = articleClickListener;
        index = i;
    }

    @Override
    public void a() {
        // The next load is requested first, then the item opens. Both overrides take the same two
        // steps, so either outcome leaves the screen in the same state.
        AdManager.loadInterstitial(owner.fragment.activity);
        HomeFragment.openDetail(owner.fragment, index);
    }

    @Override
    public void c() {
        AdManager.loadInterstitial(owner.fragment.activity);
        HomeFragment.openDetail(owner.fragment, index);
    }
}
