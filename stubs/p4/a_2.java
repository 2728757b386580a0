// Stand-in for the Google Mobile Ads SDK's InterstitialAd, under the name the app's callers use
// (p4.a_2: d(activity) shows it, b(callback) sets its full-screen callback). The SDK is not
// served; loading always succeeds offline with a new ad.
package p4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenAd;

import g4.d_2;
import g4.f_2;

public class a_2 extends FullScreenAd {

    public static void load(Context context, String adUnitId, f_2 request, AdLoadCallback loadCallback) {
        // The context, unit id and request are ignored, while the SDK loads the ad over the
        // network and can fail.
        deliver(new a_2(), loadCallback);
    }

    public void b(d_2 fullScreenContentCallback) {
        callback = fullScreenContentCallback;
    }

    public void d(Activity activity) {
        present(activity);
    }
}
