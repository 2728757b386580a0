// Not an SDK class: what the stand-ins for the interstitial (p4.a_2) and the app-open ad (i4.a_2)
// share (Google Mobile Ads is not served). Showing an ad reports it shown and then, on the next
// turn of the main thread, dismissed, as if the viewer closed it at once. Both go to the callback
// set at that time, so it may be set after the ad is shown, as the app does.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import g4.d_2;

public abstract class FullScreenAd {
    protected d_2 callback;

    /**
     * The activity is unused; the SDK starts its own ad activity from it.
     */
    protected void present(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) callback.b();
            handler.post(() -> {
                if (callback != null) callback.a();
            });
        });
    }

    /** Every load succeeds offline: the callback gets the new ad on the next turn. */
    protected static void deliver(FullScreenAd ad, AdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.d(ad));
    }
}
