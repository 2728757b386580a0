package app.listeners;

import android.view.View;

import com.garrelor.amazingfactsinhindi.activity.SettingsActivity;

import utils.AnalyticsLogger;

/**
 * Listener for share button click in SettingsActivity.
 */
public final class SettingsShareClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public SettingsShareClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Any click shares the app, with no permission
     * check.
     */
    @Override
    public void onClick(View v) {
        AnalyticsLogger.shareApp(activity);
    }
}
