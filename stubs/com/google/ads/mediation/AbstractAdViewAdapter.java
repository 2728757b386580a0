// Stand-in for the Mobile Ads mediation adapter base (not served), holding the loaded interstitial.
package com.google.ads.mediation;

import interstitial.AdController;

public abstract class AbstractAdViewAdapter {
  public AdController mInterstitialAd;
}
