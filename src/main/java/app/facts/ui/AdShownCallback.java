package app.facts.ui;

import adsdk.AdListener;
import ads.AdManager;

/**
 * After an interstitial is either dismissed or fails to show, it loads the next interstitial and
 * opens the clicked item, so the click still opens the item.
 */
public final class AdShownCallback extends AdListener {
    private final ArticleClickListener owner;
    private final int index;

    public AdShownCallback(ArticleClickListener articleClickListener, int i) {
        owner = articleClickListener;
        index = i;
    }

    @Override
    public void onAdDismissed() {
        AdManager.loadInterstitial(owner.fragment.activity);
        HomeFragment.openDetail(owner.fragment, index);
    }

    @Override
    public void onAdFailedToShow() {
        AdManager.loadInterstitial(owner.fragment.activity);
        HomeFragment.openDetail(owner.fragment, index);
    }
}
