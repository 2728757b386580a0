// Stand-in for the Firebase measurement app metadata parcel (not served).
package com.google.android.gms.measurement.internal;

public final class zzp {}
