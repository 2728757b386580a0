// Stand-in for the Google Mobile Ads SDK's InitializationStatus (the SDK is not served). The
// stand-in has no adapters, so there is nothing to report.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
