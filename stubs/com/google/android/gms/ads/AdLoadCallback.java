// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdLoadCallback (the SDK is
// not served), with the method names the app's overrides use: d(ad) when an ad has loaded,
// b(error) when a load failed (the offline stand-ins never fail).
package com.google.android.gms.ads;

import g4.j_2;

public abstract class AdLoadCallback {

    public void d(Object ad) {
    }

    public void b(j_2 loadAdError) {
    }
}
