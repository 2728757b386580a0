// Stand-in for the Mobile Ads native ad assets (not served) that NativeAdData reads.
package app.ads.internal;

import ads.VideoController;
import java.util.List;
import nativead.AdChoicesInfo;

public final class NativeAdAssets {
  public NativeAdRemote remote;
  public List<Object> images;
  public AdChoicesInfo icon;
  public VideoController videoController = new VideoController();
}
