// Stand-in for the Mobile Ads AdManagerAdViewOptions (not served) with the field AdManagerBuilder reads.
package com.google.android.gms.ads.formats;

public final class AdManagerAdViewOptions {
  public boolean m;
}
