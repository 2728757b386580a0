// Stand-ins for Guava's ListenableFuture family (not served) and the Mobile Ads signal results built on it.
package app.ads.internal;

import android.os.IInterface;
import androidx.concurrent.futures.ResolvableFuture;
import app.common.internal.ServiceClient;
import java.util.concurrent.ExecutionException;
import org.json.JSONObject;

interface ListenableResult<V> {
  /**
   * Only get here; Guava's ListenableFuture also extends Future and adds addListener.
   */
  V get() throws InterruptedException, ExecutionException;
}

class ResultFuture<V> implements ListenableResult<V> {
  final ResolvableFuture<V> future = ResolvableFuture.create();

  boolean set(V value) {
    return future.set(value);
  }

  boolean setException(Throwable error) {
    return future.setException(error);
  }

  @Override
  public V get() throws InterruptedException, ExecutionException {
    return future.get();
  }
}

abstract class ChainedResult<V> implements ListenableResult<V> {}

final class CombinedSignals {
  final SignalInfo info;
  final JSONObject json;
  final SignalExtras extras;

  CombinedSignals(SignalInfo info, JSONObject json, SignalExtras extras) {
    this.info = info;
    this.json = json;
    this.extras = extras;
  }
}

final class SignalInfo {}

final class SignalExtras {}

interface RemoteAdService extends IInterface {}

final class ServiceConnector {
  ServiceClient client;
}
