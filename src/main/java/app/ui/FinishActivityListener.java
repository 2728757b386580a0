/*
 * Click listener that finishes the MainActivity it was given, whichever view was clicked.
 */
package app.ui;

import android.view.View;

import com.garrelor.amazingfactsinhindi.MainActivity;

public final class FinishActivityListener implements View.OnClickListener {

  public final MainActivity activity;

  public FinishActivityListener(MainActivity mainActivity) {
    activity = mainActivity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
