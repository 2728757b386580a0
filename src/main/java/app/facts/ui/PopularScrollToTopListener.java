/*
 * Scrolls the popular list straight to its first item, without animation, when the button is
 * clicked.
 */
package app.facts.ui;

import android.view.View;

/**
 * Listener for Scroll to top Button.
 */
public final class PopularScrollToTopListener implements View.OnClickListener {

    public final PopularFragment fragment;

    public PopularScrollToTopListener(PopularFragment pf) {
        fragment = pf;
    }

    @Override
    public final void onClick(View view) {
			fragment.recyclerView.scrollToPosition(0);
    }
}
