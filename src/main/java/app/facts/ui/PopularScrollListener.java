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
public final class PopularScrollListener extends RecyclerView.OnScrollListener {

    public final PopularFragment fragment;

    public PopularScrollListener(PopularFragment pf) {
        fragment = pf;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            if (fragment.fab.isShown())
                fragment.fab.hide();
        } else if (dy < 0) {
            if (!fragment.fab.isShown())
                fragment.fab.show();
        }

        int topRowVerticalPosition;
        // True only when the adapter has items, G0() is not -1, and G0() equals the last index,
        // a() - 1.
        boolean loading = recyclerView.getAdapter().getItemCount() != 0 &&(topRowVerticalPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition())!=-1&&topRowVerticalPosition==recyclerView.getAdapter().getItemCount()-1;
        // While a page is on its way the progress bar shows, and no further page is asked for.
        if (fragment.progressBar.getVisibility() == View.VISIBLE) return;
        if (loading) {
            // This count is static, so every PopularScrollListener shares it.
            AdManager.popularScrollCount++;

            // On every sixth time the condition holds, the count resets to 0 and an ad is tried.
            if (AdManager.popularScrollCount >= 6) {
                AdManager.popularScrollCount = 0;

							// With no ad controller, the count has still been reset and the page
							// loads straight away below.
							if (AdManager.adController != null) {
									AdManager.adController.d(fragment.activity);
									AdManager.adController.b(new d_2() {
											@Override
											public void a() {
													AdManager.loadInterstitial(fragment.activity);
													fragment.loadNextPage();
											}
		
											@Override
											public void c() {
													AdManager.loadInterstitial(fragment.activity);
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
