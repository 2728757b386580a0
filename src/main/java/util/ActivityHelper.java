/*
 * Forwards to AnalyticsLogger.setupWindow with no logic of its own, so any change there changes
 * MainActivity's window as well.
 */
package util;

import android.app.Activity;

import utils.AnalyticsLogger;

public final class ActivityHelper {

    /**
     * MainActivity's window setup right after its layout is set: the same as
     * AnalyticsLogger.setupWindow.
     */
    public static void setup(Activity activity) {
        AnalyticsLogger.setupWindow(activity);
    }
}
