package app.facts.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public final ArticlesFragment fragment;

    public PaginationScrollListener(ArticlesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        // Scrolling down hides the button and scrolling up shows it. A dy of 0 leaves it
        // unchanged.
        if (dy > 0) {
            if (fragment.fab.isShown()) {
                fragment.fab.hide();
            }
        } else if (dy < 0) {
            if (!fragment.fab.isShown()) {
                fragment.fab.show();
            }
        }

        // The end is reached when the layout manager reports the adapter's last position.
        int lastPosition;
        // An empty adapter or a -1 from G0() never counts as the end, so no load starts from them.
        boolean lastItemDisplaying = recyclerView.getAdapter().getItemCount() != 0
                && (lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) != -1
                && lastPosition == recyclerView.getAdapter().getItemCount() - 1;
        if (!lastItemDisplaying) return;
        // While a page is on its way the progress bar shows, and no further page is asked for.
        if (fragment.progressBar.getVisibility() == View.VISIBLE) return;

        // Every fifth time, a loaded ad is shown first and more articles are loaded from its callbacks.
        if (++AdManager.adCounter >= 5) {
            AdManager.adCounter = 0;
            if (AdManager.adController != null) {
                AdManager.adController.d(fragment.requireActivity());
                // Both callbacks load the next ad and then the articles. The return keeps this
                // path from loading articles a second time.
                AdManager.adController.b(new g4.d_2() {

                    @Override
                    public void a() {
                        AdManager.loadInterstitial(fragment.getActivity());
                        fragment.loadArticles();
                    }

                    @Override
                    public void c() {
                        AdManager.loadInterstitial(fragment.getActivity());
                        fragment.loadArticles();
                    }
                });
                return;
            }
        }
        fragment.loadArticles();
    }
}
