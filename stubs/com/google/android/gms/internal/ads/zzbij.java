// Stand-in for the Mobile Ads video options parcel (not served).
package com.google.android.gms.internal.ads;

public final class zzbij {
  public final boolean a;
  public final boolean b;
  public final boolean c;

  public zzbij(boolean a, boolean b, boolean c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }
}
