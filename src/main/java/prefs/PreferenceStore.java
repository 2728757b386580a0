/*
 * Wraps one private SharedPreferences file for String values. Reads never return null, and writes
 * go through apply.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings in the "status_app" preferences, which MainActivity also reads directly.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("status_app", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "", never null, since callers call equals on the result.
     */
    public String getValue(String key) {
        return preferences.getString(key, "");
    }

    public void put(String key, String value) {
        // apply writes to disk asynchronously, so the value is readable in this process at once
        // but may not have been saved yet.
        preferences.edit().putString(key, value).apply();
    }
}
