package app.facts.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import g4.d_2;
import ads.AdManager;

/**
 * Hides the button while scrolling down, shows it while scrolling up and
 * loads the next page once the last item is visible.
 */
public final class HomeScrollListener extends RecyclerView.OnScrollListener {

    public final HomeFragment home;

    public HomeScrollListener(HomeFragment hf) {
        home = hf;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            if (home.fab.isShown())
                home.fab.hide();
        } else if (dy < 0) {
            if (!home.fab.isShown())
                home.fab.show();
        }

        int topRowVerticalPosition;
        // True only when the adapter has items, G0() is not -1, and G0() equals the last index,
        // a() - 1.
        boolean loading = recyclerView.getAdapter().getItemCount() != 0 &&(topRowVerticalPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition())!=-1&&topRowVerticalPosition==recyclerView.getAdapter().getItemCount()-1;
        // While a page is on its way the progress bar shows, and no further page is asked for.
        if (home.progressBar.getVisibility() == View.VISIBLE) return;
        if (loading) {
            // This count is static, so every HomeScrollListener shares it.
            AdManager.homeScrollCount++;

            // On every sixth time the condition holds, the count resets to 0 and an ad is tried.
            if (AdManager.homeScrollCount >= 6) {
                AdManager.homeScrollCount = 0;

							// With no ad controller, the count has still been reset and the page
							// loads straight away below.
							if (AdManager.adController != null) {
									AdManager.adController.d(home.activity);
									AdManager.adController.b(new d_2() {
											@Override
											public void a() {
													AdManager.loadInterstitial(home.activity);
													home.loadNextPage();
											}
		
											@Override
											public void c() {
													AdManager.loadInterstitial(home.activity);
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
