// Stand-in for the Mobile Ads MediationInterstitialListener (not served) that AdEventForwarder implements.
package app.ads.mediation;

public interface InterstitialAdListener extends mediation.FunctionBase {}
