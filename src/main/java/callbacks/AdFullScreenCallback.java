/*
 * Ties the callbacks of one shown app-open ad to AppOpenManager's state. isAdShowing is static, so
 * every AppOpenManager sees one flag, while appOpenAd belongs to the instance passed in.
 */
package callbacks;

import com.garrelor.amazingfactsinhindi.ads.AppOpenManager;

import g4.d_2;

/**
 * Follows one shown app-open ad: marks an ad as on screen while it shows, and once it is
 * dismissed drops it and starts loading the next one.
 */
public class AdFullScreenCallback extends d_2 {
    private final AppOpenManager appOpenManager;

    public AdFullScreenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a() {
        // Cleared first, or loadAd would return at once while the shown ad still counts as fresh.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        appOpenManager.loadAd();
    }

    @Override
    public void b() {
        // Only b sets the flag and only a clears it.
        AppOpenManager.isAdShowing = true;
    }
}
