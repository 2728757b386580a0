// Stand-in for the rewarded-video reward item inside the Mobile Ads SDK (not served).
package com.google.android.gms.internal.ads;

public final class zzcca {}
