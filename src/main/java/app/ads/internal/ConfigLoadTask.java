/*
 * Meant to run once its three inputs are ready; call() reads them in the order config, JSON,
 * extras and returns a new CombinedSignals each time.
 */
package app.ads.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

/**
 * Waits for three pending results and combines them into a single {@link CombinedSignals}.
 */
public final class ConfigLoadTask implements Callable {
  public final ListenableResult configFuture;
  public final ListenableResult jsonFuture;
  public final ListenableResult extrasFuture;

  public ConfigLoadTask(
      ChainedResult configFuture,
      ChainedResult jsonFuture,
      ChainedResult extrasFuture) {
    this.configFuture = configFuture;
    this.jsonFuture = jsonFuture;
    this.extrasFuture = extrasFuture;
  }

  @Override
  public Object call() throws InterruptedException, ExecutionException {
    // get() blocks until the input is ready; a failed input ends call() with its exception before
    // the later inputs are read.
    SignalInfo config = (SignalInfo) configFuture.get();
    JSONObject json = (JSONObject) jsonFuture.get();
    SignalExtras extras = (SignalExtras) extrasFuture.get();
    return new CombinedSignals(config, json, extras);
  }
}
