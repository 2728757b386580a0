/*
 * Click listener that asks MainActivity's AppUpdateManager to complete an update, doing nothing
 * when that manager is null.
 */
package app.ui;

import android.view.View;

import com.garrelor.amazingfactsinhindi.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class OptionalActionListener implements View.OnClickListener {

  public final MainActivity activity;

  @Override
  public final void onClick(View view) {
    AppUpdateManager appUpdateManager = activity.appUpdateManager;
    if (appUpdateManager != null) {
      // completeUpdate applies a flexible update that has already downloaded, restarting the app
      // to install it.
      appUpdateManager.completeUpdate();
    }
  }

  public OptionalActionListener(MainActivity mainActivity) {
    activity = mainActivity;
  }
}
