/*
 * Checks PreferenceStore against the SharedPreferences it writes to, under a plain Application so
 * the app's own application class is not started.
 */
package prefs;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceStoreTest {

    @Test
    public void missingKeyReadsEmptyAndWritesLandInStatusApp() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore store = new PreferenceStore(context);
        // A key that was never written reads as an empty string, not null.
        assertEquals("", store.getValue("noti"));
        // MainActivity reads this flag straight from "status_app".
        store.put("NOT_RATE_APP", "TRUE");
        // Mode 0 is MODE_PRIVATE.
        assertEquals("TRUE", context.getSharedPreferences("status_app", 0).getString("NOT_RATE_APP", null));
    }
}
