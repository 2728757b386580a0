/*
 * Forwards a tap on its view to the full-image activity's onBackPressed, so the click acts as a
 * back press.
 */
package app.listeners;

import android.view.View;

import com.garrelor.amazingfactsinhindi.activity.FullImageActivity;

/**
 * On Click listener for handling back button click event
 */
public final class BackClickListener implements View.OnClickListener {
    public final FullImageActivity activity;

    public BackClickListener(final FullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.onBackPressed();
    }
}
