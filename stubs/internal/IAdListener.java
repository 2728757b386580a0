// Stand-in for the Mobile Ads remote adapter listener binder interface (not served).
package internal;

import android.os.RemoteException;

public interface IAdListener {
  void onAdClicked() throws RemoteException;

  void onAdClosed() throws RemoteException;

  void onAdImpression() throws RemoteException;

  void onAdLoaded() throws RemoteException;

  void onAdOpened() throws RemoteException;

  void onAppEvent(String name, String info) throws RemoteException;
}
