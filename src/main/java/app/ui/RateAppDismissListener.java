/*
 * Stores NOT_RATE_APP as TRUE in the PreferenceStore and then finishes MainActivity, since the
 * constructor always sets finishOnClick to true.
 */
package app.ui;

import android.view.View;

import com.garrelor.amazingfactsinhindi.MainActivity;
import prefs.PreferenceStore;

public final class RateAppDismissListener implements View.OnClickListener {

  public final MainActivity activity;
  public final PreferenceStore settings;
  public final boolean finishOnClick;

  public RateAppDismissListener(MainActivity mainActivity, PreferenceStore preferenceStore) {
    activity = mainActivity;
    settings = preferenceStore;
    finishOnClick = true;
  }

  @Override
  public final void onClick(View view) {
    // The flag is saved as the string TRUE rather than as a boolean.
    settings.put("NOT_RATE_APP", "TRUE");
    if (finishOnClick) {
      activity.finish();
    }
  }
}
