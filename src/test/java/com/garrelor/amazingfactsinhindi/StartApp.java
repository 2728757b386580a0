/*
 * Launches the app under Robolectric with native graphics on a 360x640dp xhdpi screen. It lets the
 * main looper run for three seconds of wall-clock time so pictures can arrive, then saves a
 * screenshot of the main window and another with the navigation drawer open, printing the backend
 * URL, the HOME fact count and both file paths.
 */
package com.garrelor.amazingfactsinhindi;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Not a test (surefire ignores the name): "starts the program" for {@link Main}. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void run() throws Exception {
        System.out.println("Backend stand-in at " + AppStart.backend().url());
        MainActivity main = AppStart.launch();
        System.out.println("Started " + main.getClass().getName() + " with " + AppStart.homeFacts(main)
                + " facts on the HOME tab");
        // Glide fetches the pictures from the stand-in on its own threads.
        long until = System.currentTimeMillis() + 3000;
        // The predicate turns true only once 3000 ms of wall-clock time have passed, so the wait
        // ends after about three seconds whatever has loaded.
        AppStart.idleUntil(() -> System.currentTimeMillis() > until);
        File png = Screenshots.save(main.getWindow().getDecorView(), "main");
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so the second screenshot shows it
        // fully open at once.
        drawer.openDrawer(Gravity.START, false);
        File drawerPng = Screenshots.save(main.getWindow().getDecorView(), "main-drawer");
        System.out.println("Screenshots: " + png.getAbsolutePath() + ", " + drawerPng.getAbsolutePath());
    }
}
