// Stand-in for the Mobile Ads remote native ad binder interface (not served).
package app.ads.internal;

import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface NativeAdRemote {
  String getHeadline() throws RemoteException;

  String getBody() throws RemoteException;

  String getCallToAction() throws RemoteException;

  String getAdvertiser() throws RemoteException;

  double getStarRating() throws RemoteException;

  String getStore() throws RemoteException;

  String getPrice() throws RemoteException;

  IObjectWrapper getMediaView() throws RemoteException;

  Object getVideoController() throws RemoteException;
}
