// Stand-ins for the GMS AIDL stub base and the measurement API binder interfaces (not served).
package app.measurement.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

abstract class BinderStub extends Binder implements IInterface {
  BinderStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above LAST_CALL_TRANSACTION go to Binder and the rest to the two-argument hook, but
    // this stub never checks the interface token in data; AIDL-generated stubs call
    // enforceInterface before dispatching a call.
    return code > LAST_CALL_TRANSACTION
        ? super.onTransact(code, data, reply, flags)
        : onTransact(code, data, reply);
  }

  abstract boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException;
}

interface EventListener {
  void onEvent(long timestamp, Bundle bundle, String origin, String name);

  int identityHash();
}

final class ParcelHelper {
  static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
    return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
  }
}

interface StringProvider extends IInterface {}
