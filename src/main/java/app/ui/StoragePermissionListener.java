/*
 * Dialog button listener that, on any button, requests write and then read external storage
 * permission from MainActivity in two separate requests.
 */
package app.ui;

import android.content.DialogInterface;

import com.garrelor.amazingfactsinhindi.MainActivity;
import androidx.core.app.ActivityCompat;

public final class StoragePermissionListener implements DialogInterface.OnClickListener {

  public final MainActivity activity;

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    // The write request uses code 1 and the read request uses permissionRequestCode; each result
    // returns to MainActivity with its own code.
    ActivityCompat.requestPermissions(
        activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);

    MainActivity mainActivity = activity;
    ActivityCompat.requestPermissions(
        mainActivity,
        new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
        mainActivity.permissionRequestCode);
  }

  public StoragePermissionListener(MainActivity mainActivity) {
    activity = mainActivity;
  }
}
