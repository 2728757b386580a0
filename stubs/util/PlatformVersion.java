// GMS basement's PlatformVersion.isAtLeastO under the name the app.instant files call.
package util;

public final class PlatformVersion {
  public static boolean isAtLeastOreo() {
    return com.google.android.gms.common.util.PlatformVersion.isAtLeastO();
  }
}
