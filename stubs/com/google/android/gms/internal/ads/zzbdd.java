// Stand-in for the Mobile Ads ad size parcel (not served), with the default size AdManagerBuilder takes.
package com.google.android.gms.internal.ads;

public final class zzbdd {
  public static zzbdd b() {
    return new zzbdd();
  }
}
