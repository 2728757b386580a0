// Stand-in for the Mobile Ads InterstitialAd (not served) as the bundled interstitial adapter holds it.
package interstitial;

public class AdController {
  public Object callback;

  public void setCallback(Object callback) {
    this.callback = callback;
  }
}
