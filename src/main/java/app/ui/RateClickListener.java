/*
 * Handles a tap on the rating dialog's rate button, which needs the activity's ratingDialog to
 * exist.
 */
package app.ui;

import android.view.View;

import com.garrelor.amazingfactsinhindi.MainActivity;
import prefs.PreferenceStore;
import utils.AnalyticsLogger;

/**
 * The rating dialog's rate button: stores NOT_RATE_APP so the dialog is not offered again, closes
 * it and opens the app's store page.
 */
public final class RateClickListener implements View.OnClickListener {

  public final MainActivity activity;
  public final PreferenceStore settings;

  public RateClickListener(MainActivity mainActivity, PreferenceStore preferenceStore) {
    activity = mainActivity;
    settings = preferenceStore;
  }

  @Override
  public final void onClick(View view) {
    // Written first, so the flag is kept even if opening the store page fails. Because apply is
    // asynchronous, a read in this process sees it at once.
    settings.put("NOT_RATE_APP", "TRUE");
    activity.ratingDialog.dismiss();
    AnalyticsLogger.rateApp(activity);
  }
}
