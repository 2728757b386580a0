// Stand-in for the Google Mobile Ads SDK's AppOpenAd and its load callback (a_2.a_3), under the
// names the app's callers use (a(callback) sets the full-screen callback, b(activity) shows it).
// The SDK is not served; loading always succeeds offline with a new ad.
package i4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenAd;

import g4.d_2;
import g4.f_2;

public class a_2 extends FullScreenAd {

    public static void load(Context context, String adUnitId, f_2 request, a_3 loadCallback) {
        // The context, unit id and request are ignored, while the SDK loads the ad over the
        // network and can fail.
        deliver(new a_2(), loadCallback);
    }

    public void a(d_2 fullScreenContentCallback) {
        callback = fullScreenContentCallback;
    }

    public void b(Activity activity) {
        present(activity);
    }

    public abstract static class a_3 extends AdLoadCallback {
    }
}
