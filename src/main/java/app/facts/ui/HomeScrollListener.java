package app.facts.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdListener;
import app.manager.AdManager;

/**
 * Hides the button while scrolling down, shows it while scrolling up and
 * loads the next page once the last item is visible.
 */
public final class HomeScrollListener extends RecyclerView.p_2 {

    public final HomeFragment home;

    public HomeScrollListener(HomeFragment hf) {
        home = hf;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            if (home.fab.isShown())
                home.fab.h();
        } else if (dy < 0) {
            if (!home.fab.isShown())
                home.fab.o();
        }

        int topRowVerticalPosition;
        // True only when the adapter has items, G0() is not -1, and G0() equals the last index,
        // a() - 1.
        boolean loading = recyclerView.getAdapter().a() != 0 &&(topRowVerticalPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).G0())!=-1&&topRowVerticalPosition==recyclerView.getAdapter().a()-1;
        if (loading) {
            // This count is static, so every HomeScrollListener shares it.
            AdManager.homeScrollCount++;

            // On every sixth time the condition holds, the count resets to 0 and an ad is tried.
            if (AdManager.homeScrollCount >= 6) {
                AdManager.homeScrollCount = 0;

							// With no ad controller, the count has still been reset and the page
							// loads straight away below.
							if (AdManager.adController != null) {
									AdManager.adController.loadAd(home.activity);
									AdManager.adController.showAd(new AdListener() {
											@Override
											public void onAdClosed() {
													AdManager.reloadAd(home.activity);
													home.loadNextPage();
											}
		
											@Override
											public void onAdFailed() {
													AdManager.reloadAd(home.activity);
													home.loadNextPage();
											}
									});
									// Returning skips the direct load below, so the page loads
									// once, from onAdClosed or onAdFailed.
									return;
							}
            }

            home.loadNextPage();
        }
    }
}
