// Stand-in for the Mobile Ads MediationNativeListener (not served) under the name the adapters use.
package mediation;

public interface NativeAdListener {}
