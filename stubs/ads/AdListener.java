// Stand-in for the Mobile Ads AdListener (not served) as the bundled adapters extend it.
package ads;

public abstract class AdListener {
  public void onAdClicked() {}

  public void onAdClosed() {}

  public void onAdFailedToLoad(AdError error) {}

  public void onAdImpression() {}

  public void onAdLoaded() {}

  public void onAdOpened() {}
}
