/*
 * Dialog button listener that, for any button, asks the system for read access to storage on
 * behalf of YourDownloadActivity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.garrelor.amazingfactsinhindi.activity.YourDownloadActivity;

import androidx.core.app.ActivityCompat;

/**
 * Dialog button listener that requests read access to storage.
 */
public final class StoragePermissionDialogListener implements DialogInterface.OnClickListener {

    public final YourDownloadActivity activity;

    public StoragePermissionDialogListener(YourDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        YourDownloadActivity act = this.activity;
        // The result comes back to the activity's onRequestPermissionsResult tagged with
        // permissionRequestCode, so the activity must check for that same code.
        ActivityCompat.requestPermissions(act,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, act.permissionRequestCode);
    }
}
