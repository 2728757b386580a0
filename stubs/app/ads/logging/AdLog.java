// Stand-in for the Mobile Ads SDK's internal logger (not served).
package app.ads.logging;

import android.util.Log;

public final class AdLog {
  public static void debug(String message) {
    Log.d("Ads", message);
  }

  public static void warn(String message) {
    Log.w("Ads", message);
  }

  public static void error(String message, Throwable error) {
    Log.e("Ads", message, error);
  }
}
