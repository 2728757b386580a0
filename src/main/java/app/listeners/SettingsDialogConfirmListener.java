package app.listeners;

import android.content.DialogInterface;

import com.garrelor.amazingfactsinhindi.activity.SettingsActivity;

import utils.AnalyticsLogger;

/**
 * Dialog button listener in SettingsActivity that shares the app.
 */
public final class SettingsDialogConfirmListener implements DialogInterface.OnClickListener {

    public final SettingsActivity activity;

    public SettingsDialogConfirmListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Shares the app for any dialog button, since which is not checked. This is the same action as
     * the settings share button.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AnalyticsLogger.shareApp(activity);
    }
}
