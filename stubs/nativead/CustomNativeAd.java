// Stand-in for the Mobile Ads custom template native ad and its listeners (not served).
package nativead;

public class CustomNativeAd {
  public interface OnLoadedListener {}

  public interface OnClickListener {}
}
