// Stand-in for ExoPlayer's Format inside the Mobile Ads SDK (not served).
package com.google.android.gms.internal.ads;

import app.ads.internal.FormatBuilder;

public final class zzrg {
  public final String mimeType;
  public final long B;

  public zzrg(FormatBuilder builder) {
    mimeType = builder.mimeType;
    B = builder.subsampleOffsetUs;
  }
}
