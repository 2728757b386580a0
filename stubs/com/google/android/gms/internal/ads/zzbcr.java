// Stand-in for the Mobile Ads error parcel (not served).
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class zzbcr {
  public final int code;
  public final String message;
  public final String domain;

  public zzbcr(int code, String message, String domain, zzbcr cause, IBinder responseInfo) {
    this.code = code;
    this.message = message;
    this.domain = domain;
  }
}
