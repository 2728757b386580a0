/*
 * Jumps the fragment's list back to its first item, without animation, when the scroll-to-top
 * button is clicked.
 */
package app.facts.ui;

import android.view.View;

/**
 * Listener for Scroll to top Button.
 */
public final class FeedScrollToTopListener implements View.OnClickListener {

    public final RandomFactsFragment fragment;

    public FeedScrollToTopListener(RandomFactsFragment bf) {
        fragment = bf;
    }

    @Override
    public final void onClick(View view) {
			fragment.recyclerView.scrollToPosition(0);
    }
}
