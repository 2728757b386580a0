// Stand-in for the Mobile Ads AdError (not served) as AdEventForwarder reads it.
package app.ads.api;

import com.google.android.gms.internal.ads.zzbcr;

public class AdError {
  public final int code;
  public final String message;
  public final String domain;

  public AdError(int code, String message, String domain) {
    this.code = code;
    this.message = message;
    this.domain = domain;
  }

  public zzbcr toErrorInfo() {
    return new zzbcr(code, message, domain, null, null);
  }
}
