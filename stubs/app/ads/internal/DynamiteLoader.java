// Stand-ins for the Play services module loader and ads measurement binder (not served) that DeferredTask uses.
package app.ads.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import app.common.dynamic.WrappedObject;
import app.measurement.api.MeasurementSdk;
import com.google.android.gms.internal.ads.zzrg;

final class DynamiteLoader {
  static DynamiteLoader forContext(Context context) {
    return new DynamiteLoader();
  }

  IBinder loadModule(String name) throws Exception {
    // Always null here; the Play services loader returns the module's binder or throws.
    return null;
  }
}

interface MeasurementManager extends IInterface {
  void initialize(WrappedObject context, MeasurementCallback callback) throws RemoteException;
}

final class MeasurementManagerProxy extends BinderProxy implements MeasurementManager {
  MeasurementManagerProxy(IBinder remote) {
    super(remote, "com.google.android.gms.ads.measurement.IMeasurementManager", 0);
  }

  /**
   * Empty here; a real AIDL proxy transacts with the remote binder.
   */
  @Override
  public void initialize(WrappedObject context, MeasurementCallback callback) {}
}

final class MeasurementManagerStub {
  static int marker;
}

final class MeasurementCallback {
  final MeasurementSdk sdk;

  MeasurementCallback(MeasurementSdk sdk) {
    this.sdk = sdk;
  }
}

final class RemoteLoadException extends Exception {
  RemoteLoadException(Throwable cause) {
    super(cause);
  }
}

final class FormatEventDispatcher {
  Object listener;
}

interface FormatListener {
  void beforeFormatChange();

  void onFormatChanged(zzrg format, FormatChangeInfo info);
}

final class FormatChangeInfo {}
