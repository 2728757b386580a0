package app.ads.internal;

import android.os.DeadObjectException;

import app.common.internal.ServiceClient;

/**
 * Completes a result with the connected remote service, or fails it when the connection is
 * suspended or the service has died.
 */
public final class ServiceConnectionListener
    implements ServiceClient.ConnectionCallbacks {

  public final ServiceConnector holder;
  public final ResultFuture errorSink;

  public ServiceConnectionListener(ServiceConnector holder, ResultFuture errorSink) {
    this.holder = holder;
    this.errorSink = errorSink;
  }

  @Override
  public void onConnectionSuspended(int cause) {
    errorSink.setException(
        new RuntimeException("onConnectionSuspended: " + cause));
  }

  @Override
  public void onConnected() {
    try {
      // If the service process has died, getService throws DeadObjectException and the result
      // fails with it instead of staying pending.
      errorSink.set((RemoteAdService) holder.client.getService());
    } catch (DeadObjectException e) {
      errorSink.setException(e);
    }
  }
}
