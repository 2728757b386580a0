// Stand-in for the Mobile Ads MediationBannerListener (not served) under the name the adapters use.
package mediation;

public interface BannerAdListener {}
