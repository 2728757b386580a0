// Stand-in for the ad format options parcel inside the Mobile Ads SDK (not served).
package com.google.android.gms.internal.ads;

public final class zzbrm {}
