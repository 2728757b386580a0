// Stand-in for the Mobile Ads SDK's runtime singleton (not served), holding its clock.
package app.ads.runtime;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class AdRuntime {
  public static final AdRuntime INSTANCE = new AdRuntime();
  public final Clock clock = DefaultClock.getInstance();
}
