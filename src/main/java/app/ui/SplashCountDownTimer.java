/*
 * Splash-screen countdown that ticks once per second for the given duration and, on finish, opens
 * MainActivity from the SplashActivity. On a first start, it first saves firstStart as false in
 * the "prefs" preferences.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import com.garrelor.amazingfactsinhindi.MainActivity;
import com.garrelor.amazingfactsinhindi.SplashActivity;

public final class SplashCountDownTimer extends CountDownTimer {

  public final SplashActivity activity;

  public SplashCountDownTimer(SplashActivity splashActivity, long millisInFuture) {
    super(millisInFuture, 1000L);
    activity = splashActivity;
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    SplashActivity splashActivity = activity;
    // Whole seconds left, truncated: 2500 ms gives 2. onTick changes no state.
    long seconds = millisUntilFinished / 1000;
    int flag = SplashActivity.initialFlag;
    splashActivity.getClass();
  }

  @Override
  public final void onFinish() {
    SplashActivity splashActivity = activity;
    int flag = SplashActivity.initialFlag;
    splashActivity.getClass();

    if (activity.isFirstStart) {
      SharedPreferences.Editor edit =
          activity.getSharedPreferences("prefs", 0).edit();
      edit.putBoolean("firstStart", false);
      // apply writes asynchronously, so the MainActivity start below does not wait on disk.
      edit.apply();

      SplashActivity target = activity;
      Intent intent = new Intent(target, MainActivity.class);
      target.startActivity(intent);
      return;
    }

    activity.getClass();
    SplashActivity target = activity;
    Intent intent = new Intent(target, MainActivity.class);
    target.startActivity(intent);
  }
}
