/*
 * Relays rewarded-ad callbacks to whichever of three targets is set; every callback is
 * synchronized on this listener and does nothing while its target is null. Most events go to
 * handlers on the delegate, cast to AdCallbackAdapter. Show failures and clicks go to the
 * RewardedLoadState given through setListener, and request and initialization events use the
 * loader.
 */
package app.ads.internal;

import app.ads.logging.AdLog;
import app.common.dynamic.WrappedObject;

import com.google.android.gms.internal.ads.zzbcr;
import com.google.android.gms.internal.ads.zzcca;

public final class RewardedAdListener extends RewardedListenerStub implements ListenerHolder {
  public RewardedListener delegate;
  public RewardedLoadState listener;
  public AdapterInitializer loader;

  @Override
  public synchronized void onAdRequest(WrappedObject rewardAmount) {
    // Runs a new AdapterTask of kind 1 with the loader's context, request data and adapter info on
    // the runtime executor.
    if (loader != null) {
      loader.runtime.executor.execute(
          new AdapterTask(
              loader,
              loader.adapterContext,
              loader.requestData,
              loader.adapterInfo,
              1 ));
    }
  }

  @Override
  public synchronized void onAdFailedToLoad(
      WrappedObject rewardAmount, zzcca rewardType) {
    // The zzcca argument goes to the render handler's grantReward.
    if (delegate != null) {
      ((AdCallbackAdapter) delegate).renderHandler.grantReward(rewardType);
    }
  }

  @Override
  public synchronized void onAdShown(WrappedObject rewardAmount) {
    if (delegate != null) {
      ((AdCallbackAdapter) delegate).loadHandler.notifyShown();
    }
  }

  @Override
  public synchronized void onAdFailedToShow(WrappedObject rewardAmount, int errorCode) {
    if (listener != null) {
      // Only the first failure is reported
      if (!listener.reported) {
        // The message is built from the error code and the adapter name; the domain is undefined.
        String message = AdErrors.describe(errorCode, listener.config.adapterName);
        listener.fail(new zzbcr(errorCode, message, "undefined", null, null));
      }
    }
  }

  @Override
  public synchronized void onAdDismissed(WrappedObject rewardAmount) {
    if (delegate != null) {
      // Called on the delegate directly, without the AdCallbackAdapter cast that the other
      // delegate events use.
      delegate.onAdDismissed(rewardAmount);
    }
  }

  @Override
  public synchronized void onAdClicked(WrappedObject rewardAmount) {
    if (listener != null) {
      // Also locks the load state, so this path holds this listener's lock and then the state's.
      synchronized (listener) {
        listener.completion.set(null);
      }
    }
  }

  @Override
  public synchronized void setListener(RewardedLoadState listener) {
    this.listener = listener;
  }

  @Override
  public synchronized void onAdOpened(WrappedObject rewardAmount) {
    if (delegate != null) {
      ((AdCallbackAdapter) delegate).loadHandler.dispatch(AdListenerCalls::notifyOpened);
    }
  }

  @Override
  public synchronized void onUserEarnedReward(WrappedObject rewardAmount) {
    if (delegate != null) {
      ((AdCallbackAdapter) delegate).displayHandler.notifyRewarded();
    }
  }

  @Override
  public synchronized void onAdImpressionRecorded(WrappedObject rewardAmount) {
    if (delegate != null) {
      ((AdCallbackAdapter) delegate).rewardHandler.notifyImpression();
    }
  }

  @Override
  public synchronized void onVideoEnd(WrappedObject viewHandler) {
    if (delegate != null) {
      ((AdCallbackAdapter) delegate).renderHandler.notifyVideoCompleted();
    }
  }

  @Override
  public synchronized void onInitializationFailed() {
    if (loader != null) {
      // String.valueOf logs a null name as null rather than throwing.
      String adapter = String.valueOf(loader.adapterInfo.name);
      AdLog.warn(
          adapter.length() != 0
              ? "Fail to initialize adapter ".concat(adapter)
              : new String("Fail to initialize adapter "));
    }
  }
}
