// Stand-in for the Mobile Ads MediationNativeListener (not served) that AdEventForwarder implements.
package app.ads.mediation;

public interface NativeAdListener extends mediation.NativeAdListener {}
