/*
 * Click listener that dismisses MainActivity's rating dialog and then finishes the activity.
 * finishOnClick is always true, so both steps always run.
 */
package app.ui;

import android.view.View;

import com.garrelor.amazingfactsinhindi.MainActivity;

public final class DialogExitListener implements View.OnClickListener {

  public final MainActivity activity;
  public final boolean finishOnClick;

  @Override
  public final void onClick(View view) {
    activity.ratingDialog.dismiss();
    if (finishOnClick) {
      activity.finish();
    }
  }

  public DialogExitListener(MainActivity mainActivity) {
    activity = mainActivity;
    finishOnClick = true;
  }
}
