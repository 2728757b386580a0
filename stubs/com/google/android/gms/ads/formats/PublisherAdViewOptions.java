// Stand-in for the Mobile Ads PublisherAdViewOptions (not served) with the fields AdManagerBuilder reads.
package com.google.android.gms.ads.formats;

import android.os.IBinder;

public final class PublisherAdViewOptions {
  public boolean m;
  public IBinder n;
}
