// Stand-in for the Mobile Ads unified native ad and its load listener (not served).
package nativead;

public class UnifiedNativeAd {
  public interface OnLoadedListener {}
}
