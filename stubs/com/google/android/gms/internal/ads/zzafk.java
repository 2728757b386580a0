// Stand-in for ExoPlayer's track group array inside the Mobile Ads SDK (not served).
package com.google.android.gms.internal.ads;

public final class zzafk {}
