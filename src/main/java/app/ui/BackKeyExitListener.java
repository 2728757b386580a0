/*
 * Dialog key listener that, on Back, dismisses MainActivity's rating dialog and then finishes the
 * activity, because the constructor always sets finishOnClick to true.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.garrelor.amazingfactsinhindi.MainActivity;

public final class BackKeyExitListener implements DialogInterface.OnKeyListener {

  public final MainActivity activity;
  public final boolean finishOnClick;

  @Override
  public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      activity.ratingDialog.dismiss();
      if (finishOnClick) {
        activity.finish();
      }
    }
    // Returning true consumes every key, not just Back, so the dialog gets no default key
    // handling.
    return true;
  }

  public BackKeyExitListener(MainActivity mainActivity) {
    activity = mainActivity;
    finishOnClick = true;
  }
}
