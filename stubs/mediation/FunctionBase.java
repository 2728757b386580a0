// Stand-in for the Mobile Ads MediationInterstitialListener (not served) under the name the adapters use.
package mediation;

public interface FunctionBase {}
