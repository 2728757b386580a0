// Stand-in for the Firebase measurement service binder interface (not served).
package app.measurement.service;

import android.os.RemoteException;
import com.google.android.gms.measurement.internal.zzp;

public interface MeasurementService {
  String getAppInstanceId(zzp app) throws RemoteException;
}
