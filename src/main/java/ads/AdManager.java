/*
 * Keeps one interstitial ad and the screens' tap and scroll counters in static fields, so every
 * screen in the process reads and writes the same state. init runs first and hands
 * loadInterstitial to l_2.a as its follow-up action, so no interstitial is requested before that
 * call completes. Each later loadInterstitial clears adController and fills it again only from the
 * load callback. loadBanner stands apart: every call builds a fresh AdView, adds it to the given
 * container and starts its load.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdView;

import g4.f_2;
import g4.l_2;
import p4.a_2;

/**
 * The app's banners and its one interstitial. Everything is static, so every screen shares the
 * loaded interstitial and the tap and scroll counters that decide when it is shown.
 */
public class AdManager {
    // Placeholder unit, as in AppOpenManager; the real ids are not in the sources.
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    /** The loaded interstitial, or null until a load completes. Shown at most once. */
    public static a_2 adController;

    // Each screen counts its own taps or scrolls here and shows adController at its threshold.
    public static int adCounter;
    /**
     * Plain ints with no synchronization; they start at zero and nothing in this class resets
     * them, so a count keeps growing across screens for the life of the process.
     */
    public static int categoryClicks;
    public static int clickCount;
    public static int feedClickCount;
    public static int feedScrollCount;
    public static int homeScrollCount;
    public static int itemClickCount;
    public static int pageChangeCount;
    public static int popularClickCount;
    public static int popularScrollCount;
    public static int readNowClicks;
    public static int scrollCount;
    public static int slideClicks;

    /** Initializes the ads SDK, then loads the first interstitial. */
    public static void init(Activity activity) {
        l_2.a(activity, () -> loadInterstitial(activity));
    }

    /** Puts a banner into the screen's ad container and loads it. */
    public static void loadBanner(Activity activity, ViewGroup container) {
        // A new AdView on every call, so calling this twice for one container adds two banners to
        // it.
        AdView adView = new AdView(activity);
        // The view is added before its load starts, so the container holds it even while it is
        // still empty.
        container.addView(adView);
        adView.a(new f_2(new f_2.a_2()));
    }

    /**
     * Drops the interstitial that was shown and loads the next one; adController stays null until
     * it has loaded.
     */
    public static void loadInterstitial(Activity activity) {
        // Cleared before the request, so until the callback below runs no caller can find the
        // interstitial that was already shown.
        adController = null;
        a_2.load(activity, AD_UNIT_ID, new f_2(new f_2.a_2()), new AdLoadCallback() {
            @Override
            public void d(Object interstitialAd) {
                // Only d sets the field, so a load that never reaches d leaves adController null.
                adController = (a_2) interstitialAd;
            }
        });
    }
}
