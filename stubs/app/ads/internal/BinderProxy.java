// Stand-in for GMS basement's AIDL proxy base (obfuscated there) that the bundled proxies extend.
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxy implements IInterface {
  public final IBinder remote;
  public final String descriptor;

  public BinderProxy(IBinder remote, String descriptor, int unused) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }
}
