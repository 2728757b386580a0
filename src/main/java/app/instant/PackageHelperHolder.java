/*
 * Lazily builds one shared PackageHelper under the lock of a static holder instance and returns
 * that same helper on every later call.
 */
package app.instant;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public final class PackageHelperHolder {

  public static PackageHelperHolder instance = new PackageHelperHolder();
  public PackageHelper helper = null;

  @RecentlyNonNull
  public static PackageHelper getHelper(@RecentlyNonNull Context context) {
    PackageHelperHolder packageHelperHolder = instance;
    synchronized (packageHelperHolder) {
      if (packageHelperHolder.helper == null) {
        // The application context is stored when it is available, and the caller's context is used
        // only if it is null. Later calls ignore their context argument.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
          context = applicationContext;
        }
        packageHelperHolder.helper = new PackageHelper(context);
      }
      return packageHelperHolder.helper;
    }
  }
}
