package app.facts.ui;

import app.callbacks.ActionCallback;

/**
 * Empty listener passed to the ad initialization.
 */
public final class AdLoadedListener implements ActionCallback {

    /**
     * PopularFragment passes this to initAds, so loading an ad triggers nothing here.
     */
    @Override
    public final void onAction() {
    }
}
