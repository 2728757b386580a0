// Stand-in for the Google Mobile Ads SDK's initializer (MobileAds.initialize), under the name the
// app's callers use (g4.l_2.a). The SDK is not served. Works offline: initializing only reports
// completion to the listener on the next turn of the main thread.
package g4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.ActionCallback;

public class l_2 {

    public static void a(Context context, ActionCallback listener) {
        // The context is never read, while the SDK also passes an initialization status to its
        // completion listener.
        new Handler(Looper.getMainLooper()).post(listener::onAction);
    }
}
