// Stand-in for ExoPlayer's Format.Builder inside the Mobile Ads SDK (not served).
package app.ads.internal;

import com.google.android.gms.internal.ads.zzrg;

public final class FormatBuilder {
  public String mimeType;
  public long subsampleOffsetUs;

  public FormatBuilder() {}

  public FormatBuilder(zzrg format) {
    // Copies two fields; ExoPlayer's copies all.
    mimeType = format.mimeType;
    subsampleOffsetUs = format.B;
  }
}
