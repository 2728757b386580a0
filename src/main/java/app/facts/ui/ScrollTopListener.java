/*
 * Jumps the home list straight back to its first item, without a smooth scroll, when the attached
 * view is tapped.
 */
package app.facts.ui;

import android.view.View;

public class ScrollTopListener implements View.OnClickListener {

    private final HomeFragment fragment;

    public ScrollTopListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.recyclerView.scrollToPosition(0);
    }

}
