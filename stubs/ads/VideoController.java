// Stand-in for the Mobile Ads VideoController (not served) as NativeAdData fills it.
package ads;

public final class VideoController {
  public Object remoteController;

  public void setRemoteController(Object remoteController) {
    this.remoteController = remoteController;
  }
}
