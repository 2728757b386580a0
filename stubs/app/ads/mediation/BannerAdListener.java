// Stand-in for the Mobile Ads MediationBannerListener (not served) that AdEventForwarder implements.
package app.ads.mediation;

public interface BannerAdListener extends mediation.BannerAdListener {}
