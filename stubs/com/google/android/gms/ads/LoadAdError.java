// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.LoadAdError (the SDK is not
// served). Loads never fail here, so none is ever made.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
