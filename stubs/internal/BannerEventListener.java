// Stand-in for the Mobile Ads ad click listener (not served) that BannerListenerAdapter implements.
package internal;

public interface BannerEventListener {
  void onAdClicked();
}
