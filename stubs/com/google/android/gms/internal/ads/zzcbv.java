// Stand-in for the Mobile Ads parcel that MessagePartCreator builds (not served).
package com.google.android.gms.internal.ads;

public final class zzcbv {
  public final zzbcy request;
  public final String adUnitId;

  public zzcbv(zzbcy request, String adUnitId) {
    this.request = request;
    this.adUnitId = adUnitId;
  }
}
