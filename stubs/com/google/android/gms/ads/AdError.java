// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdError (the SDK is not
// served). The stand-in never fails, so it never makes one; the app only receives it.
package com.google.android.gms.ads;

public class AdError {
}
