/*
 * Jumps the fragment's list straight back to its first item, without smooth scrolling, when the
 * attached view is clicked.
 */
package app.facts.ui;

import android.view.View;

public final class ScrollToTopClickListener implements View.OnClickListener {

    public final ArticlesFragment fragment;

    public ScrollToTopClickListener(ArticlesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.recyclerView.scrollToPosition(0);
    }
}
