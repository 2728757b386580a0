/*
 * Tests SettingsActivity. settings() prepares the test backend and providers before starting the
 * activity directly, while the first test opens the screen through the drawer instead. Clicks are
 * checked through Robolectric's record of started intents, dialogs and toasts, and through files
 * written into the cache directories. Both update tests change the backend's answer and restore it
 * in finally. One edits the served latest_version field by reflection. The other points the
 * backend.url system property at a local socket that never replies.
 */
package com.garrelor.amazingfactsinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrelor.amazingfactsinhindi.activity.SettingsActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import prefs.PreferenceStore;

/** The settings screen: notifications, version, cache, rate/share/other apps, update check, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void tearDown() {
        AppStart.tearDown();
    }

    private static SettingsActivity settings() {
        AppStart.backend();
        AppStart.providers();
        return AppStart.start(Robolectric.buildActivity(SettingsActivity.class)).get();
    }

    @Test
    public void theSwitchShowsAndStoresNotificationsAndTheVersionShows() {
        SettingsActivity settings = DrawerScreens.open(R.id.nav_settings, SettingsActivity.class);
        assertTrue(settings.mySwitch.isChecked());
        // The switch starts on because no "false" is stored yet, and the shown version is 1.0.
        assertEquals("1.0", settings.android_version.getText().toString());
        settings.mySwitch.performClick();
        // Turning the switch off stores the string false under notifications.
        assertEquals("false", new PreferenceStore(settings).getValue("notifications"));
        // Only a stored "false" shows the switch off.
        assertFalse(AppStart.start(Robolectric.buildActivity(SettingsActivity.class)).get().mySwitch.isChecked());
    }

    @Test
    public void clearCacheEmptiesTheCacheAndRecountsIn1024BasedUnits() throws IOException {
        SettingsActivity settings = settings();
        File internal = new File(settings.getCacheDir(), "images/a.bin");
        internal.getParentFile().mkdirs();
        // A 5000-byte file in a subfolder shows that clearing also removes nested files.
        Files.write(internal.toPath(), new byte[5000]);
        settings.clearCache.performClick();
        assertFalse(internal.exists());
        assertEquals("0 Bytes", settings.cachValue.getText().toString());
        // Clearing deletes the internal cache only; the recount adds the external one.
        Files.write(new File(settings.getExternalCacheDir(), "b.bin").toPath(), new byte[1536]);
        settings.clearCache.performClick();
        assertEquals("1.5 kB", settings.cachValue.getText().toString());
    }

    @Test
    public void rateShareAndOtherAppsOpenTheirIntentsAndAboutShowsTheVersion() {
        SettingsActivity settings = settings();
        settings.rateUs.performClick();
        assertEquals("market://details?id=com.garrelor.amazingfactsinhindi", shadowOf(settings).getNextStartedActivity().getDataString());
        settings.shareApp.performClick();
        // Sharing goes through a chooser, so the text is read from the wrapped EXTRA_INTENT.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.garrelor.amazingfactsinhindi"));
        settings.otherApps.performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Garrelor", shadowOf(settings).getNextStartedActivity().getDataString());
        settings.aboutUs.performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.bt_close).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void checkUpdateComparesTheInstalledVersionWithTheLatestOne() {
        SettingsActivity settings = settings();
        // The stand-in's latest version is the manifest's 1.0; then it gives 1.2.
        settings.checkUpdate.performClick();
        assertEquals("No Update Available", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // data is the backend's JSON payload; it is edited in place so the next request serves the
        // new value.
        JsonObject data = ReflectionHelpers.getField(AppStart.backend(), "data");
        data.addProperty("latest_version", "1.2");
        try {
            settings.checkUpdate.performClick();
        } finally {
            // Restores 1.0 even if the click throws, so later tests see no update.
            data.addProperty("latest_version", "1.0");
        }
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("Update Available", ((TextView) update.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("A new version of Amazing Facts in Hindi is available. Please update to version 1.2",
                ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The store intent is started only after the looper has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.garrelor.amazingfactsinhindi", store.getDataString());
    }

    @Test
    public void checkUpdateGivesUpOnABackendThatDoesNotAnswerAndSaysSo() throws IOException {
        SettingsActivity settings = settings();
        String url = System.getProperty("backend.url");
        // Port 0 lets the system choose a free port, and a backlog of 1 is enough for the single
        // request.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Takes each request and answers nothing for ten seconds, until the test ends.
            Thread server = new Thread(() -> {
                while (!Thread.currentThread().isInterrupted()) {
                    try (Socket request = silent.accept()) {
                        Thread.sleep(10000);
                    } catch (IOException | InterruptedException e) {
                        return;
                    }
                }
            });
            server.start();
            // Points the update check at the silent server; the original value is put back in the
            // finally block below.
            System.setProperty("backend.url", "http://" + silent.getInetAddress().getHostAddress() + ":" + silent.getLocalPort() + "/");
            try {
                long start = System.currentTimeMillis();
                settings.checkUpdate.performClick();
                // The check must give up well before the server's ten-second sleep ends; it is
                // allowed under five seconds.
                assertTrue(System.currentTimeMillis() - start < 5000);
                assertEquals("Could not check for updates", ShadowToast.getTextOfLatestToast());
                assertNull(ShadowDialog.getLatestDialog());
            } finally {
                // The interrupt wakes the sleeping server thread, which then returns, and closing
                // the socket ends any pending accept.
                server.interrupt();
                System.setProperty("backend.url", url);
            }
        }
    }
}
