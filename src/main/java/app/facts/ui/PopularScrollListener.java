package app.facts.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdListener;
import app.manager.AdManager;

/**
 * Hides the button while scrolling down, shows it while scrolling up and
 * loads the next page once the last item is visible.
 */
public final class PopularScrollListener extends RecyclerView.p_2 {

    public final PopularFragment fragment;

    public PopularScrollListener(PopularFragment pf) {
        fragment = pf;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            if (fragment.fab.isShown())
                fragment.fab.h();
        } else if (dy < 0) {
            if (!fragment.fab.isShown())
                fragment.fab.o();
        }

        int topRowVerticalPosition;
        // True only when the adapter has items, G0() is not -1, and G0() equals the last index,
        // a() - 1.
        boolean loading = recyclerView.getAdapter().a() != 0 &&(topRowVerticalPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).G0())!=-1&&topRowVerticalPosition==recyclerView.getAdapter().a()-1;
        if (loading) {
            // This count is static, so every PopularScrollListener shares it.
            AdManager.popularScrollCount++;

            // On every sixth time the condition holds, the count resets to 0 and an ad is tried.
            if (AdManager.popularScrollCount >= 6) {
                AdManager.popularScrollCount = 0;

							// With no ad controller, the count has still been reset and the page
							// loads straight away below.
							if (AdManager.adController != null) {
									AdManager.adController.loadAd(fragment.activity);
									AdManager.adController.showAd(new AdListener() {
											@Override
											public void onAdClosed() {
													AdManager.reloadAd(fragment.activity);
													fragment.loadNextPage();
											}
		
											@Override
											public void onAdFailed() {
													AdManager.reloadAd(fragment.activity);
													fragment.loadNextPage();
											}
									});
									// Returning skips the direct load below, so the page loads
									// once, from onAdClosed or onAdFailed.
									return;
							}
            }

            fragment.loadNextPage();
        }
    }
}
