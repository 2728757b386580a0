// Stand-ins for the Mobile Ads rewarded-video listener internals (not served) of RewardedAdListener and AdCallbackAdapter.
package app.ads.internal;

import app.common.dynamic.WrappedObject;
import com.google.android.gms.internal.ads.zzbcr;
import com.google.android.gms.internal.ads.zzcca;
import java.util.concurrent.Executor;

interface RewardedListener {
  void onAdDismissed(WrappedObject ad);
}

abstract class AdCallbackStub implements RewardedListener {
  abstract void onActivityResumed();

  abstract void onVideoReady(wrapper.WrappedObject ad, zzcca video);

  abstract void onPlaybackStarted(wrapper.WrappedObject ad);

  abstract void onAdOpened(wrapper.WrappedObject ad);

  abstract void onAdFailed(wrapper.WrappedObject ad);

  abstract void onAdClicked(wrapper.WrappedObject ad);

  abstract void onAdClosed(wrapper.WrappedObject ad);

  abstract void onAdLoaded(wrapper.WrappedObject ad);

  abstract void onAdImpression(wrapper.WrappedObject ad);

  abstract void onUserEarned(wrapper.WrappedObject ad, int reward);

  abstract void onAdLeftApp(wrapper.WrappedObject ad);

  @Override
  public void onAdDismissed(WrappedObject ad) {}
}

interface DisplayHandler {
  void handleFailure(int code);

  void handleLoaded();

  void notifyRewarded();
}

interface LoadHandler {
  void forEachListener(EventCall<PlaybackListener> call);

  void handleOpened();

  void notifyShown();

  void dispatch(EventCall<AdListenerCalls> call);
}

interface EventCall<T> {
  void call(T listener);
}

interface PlaybackListener {
  void onPlaybackStarted();
}

interface AdListenerCalls {
  void notifyOpened();
}

interface RenderHandler {
  void handleVideo(zzcca video);

  void handleClosed();

  void grantReward(zzcca reward);

  void notifyVideoCompleted();
}

interface RewardHandler {
  void handleLeftApplication();

  void notifyImpression();
}

abstract class RewardedListenerStub {
  abstract void onAdRequest(WrappedObject ad);

  abstract void onAdFailedToLoad(WrappedObject ad, zzcca reward);

  abstract void onAdShown(WrappedObject ad);

  abstract void onAdFailedToShow(WrappedObject ad, int errorCode);

  abstract void onAdDismissed(WrappedObject ad);

  abstract void onAdClicked(WrappedObject ad);

  abstract void onAdOpened(WrappedObject ad);

  abstract void onUserEarnedReward(WrappedObject ad);

  abstract void onAdImpressionRecorded(WrappedObject ad);

  abstract void onVideoEnd(WrappedObject ad);

  abstract void onInitializationFailed();
}

interface ListenerHolder {
  void setListener(RewardedLoadState listener);
}

final class RewardedLoadState {
  boolean reported;
  AdapterConfig config;
  final ResultFuture<Object> completion = new ResultFuture<>();

  void fail(zzbcr error) {
    reported = true;
    completion.setException(new Exception(error.message));
  }
}

final class AdapterConfig {
  String adapterName;
}

final class AdErrors {
  static String describe(int code, String adapterName) {
    return "Adapter " + adapterName + " failed with error " + code + ".";
  }
}

final class AdapterInitializer {
  AdapterRuntime runtime;
  Object adapterContext;
  Object requestData;
  AdapterInfo adapterInfo;
}

final class AdapterRuntime {
  Executor executor;
}

final class AdapterInfo {
  String name;
}

final class AdapterTask implements Runnable {
  AdapterTask(AdapterInitializer initializer, Object context, Object data, AdapterInfo info, int attempt) {}

  @Override
  public void run() {}
}
