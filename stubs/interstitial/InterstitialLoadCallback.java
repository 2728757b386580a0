// Stand-in for the Mobile Ads InterstitialAdLoadCallback (not served).
package interstitial;

import ads.AdError;

public abstract class InterstitialLoadCallback {
  public void onAdLoaded(Object interstitialAd) {}

  public void onAdFailedToLoad(AdError error) {}
}
