// GMS basement's Preconditions under the name the app.ads.internal files call.
package app.common.internal;

import com.google.android.gms.common.internal.Preconditions;

public final class ThreadChecks {
  public static <T> T checkNotNull(T value) {
    return Preconditions.checkNotNull(value);
  }

  public static void checkMainThread(String message) {
    Preconditions.checkMainThread(message);
  }
}
