// Stand-in for the Mobile Ads SDK's device helper (not served) that AdEventForwarder asks.
package app.ads.util;

import android.app.Activity;
import android.content.Context;

public final class DeviceInfo {
  public static boolean isInApp(Context context) {
    return context instanceof Activity;
  }
}
