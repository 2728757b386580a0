/*
 * Decides whether this app runs as an instant app and caches the answer in two static fields,
 * guarded by the class lock. Oreo and later ask the package manager; older versions probe the
 * class loader for an instant-app runtime class.
 */
package app.instant;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import util.PlatformVersion;

public final class InstantAppCheck {

  public static Context appContext;
  public static Boolean instantAppCache;

  public static synchronized boolean isInstantApp2(
    @RecentlyNonNull Context context) {
    Context applicationContext = context.getApplicationContext();
    Context cachedContext = appContext;
    // The answer is recomputed when nothing is cached yet or a different application context
    // arrives; otherwise the cached Boolean is returned.
    if (cachedContext == null || instantAppCache == null || cachedContext != applicationContext) {
      instantAppCache = null;
      if (PlatformVersion.isAtLeastOreo()) {
        instantAppCache = applicationContext.getPackageManager().isInstantApp();
      } else {
        try {
          context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
          instantAppCache = Boolean.TRUE;
        } catch (ClassNotFoundException e) {
          instantAppCache = Boolean.FALSE;
        }
      }
      appContext = applicationContext;
    }
    return instantAppCache.booleanValue();
  }
}
