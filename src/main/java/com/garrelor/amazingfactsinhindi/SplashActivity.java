/*
 * Shows the splash layout, reads the stored first-start flag, lets content extend behind the
 * status bar, and then starts a SplashCountDownTimer given this activity and 3000L.
 */
package com.garrelor.amazingfactsinhindi;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.SplashCountDownTimer;
import app.ui.StaticReferenceTask;

import g4.l_2;

public class SplashActivity extends AppCompatActivity {

    public boolean isFirstStart;

    public static final int initialFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        l_2.a(this, new StaticReferenceTask(0));

        final SharedPreferences shPre = getSharedPreferences("prefs", MODE_PRIVATE);
        // getBoolean returns the default true when "firstStart" has never been saved, so a fresh
        // install reads as a first start.
        isFirstStart = shPre.getBoolean("firstStart" , true);


        View decorView = getWindow().getDecorView();
// Lay out the content behind the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiOptions);


        new SplashCountDownTimer(SplashActivity.this,3000L).start();
    }
}
