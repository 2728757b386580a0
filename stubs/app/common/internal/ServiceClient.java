// Stand-in for GMS basement's service client as ServiceConnectionListener uses it (getService, plain callbacks).
package app.common.internal;

import android.os.DeadObjectException;
import android.os.IInterface;

public class ServiceClient {
  public IInterface service;

  public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
  }

  public IInterface getService() throws DeadObjectException {
    if (service == null || !service.asBinder().isBinderAlive()) {
      throw new DeadObjectException();
    }
    return service;
  }
}
