package app.listeners;

import android.content.DialogInterface;

import com.garrelor.amazingfactsinhindi.activity.SettingsActivity;

import utils.AnalyticsLogger;

/**
 * Update dialog button listener in SettingsActivity that opens the app's store page.
 */
public final class SettingsDialogConfirmListener implements DialogInterface.OnClickListener {

    public final SettingsActivity activity;

    public SettingsDialogConfirmListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the app's store page for any dialog button, since which is not checked. This is the
     * same action as the settings Rate Us button.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AnalyticsLogger.rateApp(activity);
    }
}
