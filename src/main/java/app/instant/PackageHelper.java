/*
 * Wraps a context's package manager for application and package lookups, and checks whether the
 * current binder caller is an instant app. Instances come from PackageHelperHolder, which passes
 * the application context when one exists.
 */
package app.instant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.annotation.RecentlyNonNull;

import util.PlatformVersion;

public final class PackageHelper {

  @RecentlyNonNull
  public final Context context;

  public PackageHelper(@RecentlyNonNull Context context) {
    this.context = context;
  }

  @RecentlyNonNull
  public final ApplicationInfo getApplicationInfo2(int flags,
      @RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  @RecentlyNonNull
  public final PackageInfo getPackageInfo2(int flags,
      @RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flags);
  }

  /**
   * A call from this process's own uid reuses the cached InstantAppCheck answer. Any other
   * caller's uid is turned into a package name and checked through the package manager. Before
   * Oreo, or when the uid has no name, the result is false.
   */
  public final boolean isCallerInstantApp() {
    if (Binder.getCallingUid() == android.os.Process.myUid()) {
      return InstantAppCheck.isInstantApp2(context);
    }
    String name;
    if (PlatformVersion.isAtLeastOreo()) {
      name = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      if (name != null) {
        return context.getPackageManager().isInstantApp(name);
      }
      return false;
    }
    return false;
  }
}
