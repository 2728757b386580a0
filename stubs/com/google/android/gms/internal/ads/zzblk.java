// Stand-in for the native ad options parcel inside the Mobile Ads SDK (not served).
package com.google.android.gms.internal.ads;

public final class zzblk {}
