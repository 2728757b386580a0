/*
 * Writes the switch state to activity.preferences under "notifications" on each change.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.garrelor.amazingfactsinhindi.activity.SettingsActivity;

/**
 * Listener for the notification toggle switch in SettingsActivity.
 */
public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsActivity activity;

    public NotificationToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The state is stored as the string "true" or "false", not as a boolean, so readers must
        // compare strings.
        if (isChecked) {
            activity.preferences.put("notifications", "true");
        } else {
            activity.preferences.put("notifications", "false");
        }
    }
}
