package callbacks;

import com.garrelor.amazingfactsinhindi.ads.AppOpenManager;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows one shown app-open ad: marks an ad as on screen while it shows, and once it is
 * dismissed drops it and starts loading the next one.
 */
public class AdFullScreenCallback extends FullScreenContentCallback {
    private final AppOpenManager appOpenManager;

    public AdFullScreenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first, or loadAd would return at once while the shown ad still counts as fresh.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        appOpenManager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isAdShowing = true;
    }
}
