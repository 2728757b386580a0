/*
 * Exercises SplashActivity and MainActivity under Robolectric, with each test launching through
 * AppStart and tearDown resetting it afterwards. The checks drive the UI and then read what
 * Robolectric recorded: started intents from the activity shadow, the latest dialog from
 * ShadowDialog, requested permissions, and values kept in shared preferences such as status_app.
 * Animations, delayed starts and posted work run only when the main looper is idled, so tests
 * advance it explicitly, sometimes by a set amount of virtual time.
 */
package com.garrelor.amazingfactsinhindi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garrelor.amazingfactsinhindi.activity.CategoryActivity;
import com.garrelor.amazingfactsinhindi.activity.EarnMoneyActivity;
import com.garrelor.amazingfactsinhindi.activity.FavoriteActivity;
import com.garrelor.amazingfactsinhindi.activity.SettingsActivity;
import com.garrelor.amazingfactsinhindi.activity.YourDownloadActivity;
import com.garrelor.amazingfactsinhindi.activity.YourLetterActivity;
import com.garrelor.amazingfactsinhindi.notifications.NotificationActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import prefs.PreferenceStore;

/** The main screen: start, drawer, bell, storage permission, back and the update snackbar. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @After
    public void tearDown() {
        AppStart.tearDown();
    }

    /**
     * The preferences file where the rating dialog's choice is checked; tests read it and clear it
     * directly.
     */
    private static SharedPreferences status() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("status_app", 0);
    }

    @Test
    public void splashClearsFirstStartOnTheFirstRunOnlyAndOpensMainActivityAfterThreeSeconds() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0);
        assertEquals(MainActivity.class.getName(), AppStart.splash().getComponent().getClassName());
        // AppStart.splash() has already completed a first run, so firstStart must now read false.
        assertFalse(prefs.getBoolean("firstStart", true));
        // Once MainActivity is started the splash leaves the back stack: back never returns to it.
        ComponentName splash = new ComponentName(RuntimeEnvironment.getApplication(), SplashActivity.class);
        assertTrue((RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(splash, 0).flags
                & ActivityInfo.FLAG_NO_HISTORY) != 0);

        SplashActivity again = AppStart.start(Robolectric.buildActivity(SplashActivity.class)).get();
        assertFalse(again.isFirstStart);
        // Nothing has started after two seconds; the next second fires the start, so the delay
        // lies between two and three seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(again).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachDrawerItemOpensItsScreenAndClosesTheDrawer() {
        MainActivity main = AppStart.launch();
        NavigationView nav = main.findViewById(R.id.nav_view);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The order must match the drawer menu's first six items, because item i is fetched by
        // position.
        Class<?>[] screens = {CategoryActivity.class, FavoriteActivity.class, YourDownloadActivity.class,
                EarnMoneyActivity.class, YourLetterActivity.class, SettingsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            drawer.openDrawer(Gravity.START, false);
            nav.getMenu().performIdentifierAction(nav.getMenu().getItem(i).getItemId(), 0);
            // The drawer slides shut: let its animation time pass, then settle it.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            drawer.computeScroll();
            shadowOf(getMainLooper()).idle();
            assertFalse(drawer.isDrawerOpen(Gravity.START));
            Intent started;
            // Skips started intents that have no component, so only the explicit screen intent is
            // compared.
            do {
                started = shadowOf(main).getNextStartedActivity();
            } while (started.getComponent() == null);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void bellShowsTheBadgeOnlyWhenNotiIsTrueAndOpensNotifications() {
        // noti is written before launch so the first menu inflation already sees it.
        new PreferenceStore(RuntimeEnvironment.getApplication()).put("noti", "true");
        MainActivity main = AppStart.launch();
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        View bell = menu.findItem(R.id.action_notifications).getActionView();
        assertEquals(View.VISIBLE, bell.findViewById(R.id.notif_badge).getVisibility());
        bell.performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        new PreferenceStore(main).put("noti", "false");
        // Rebuilding the menu re-reads noti. The action view is fetched again because the old one
        // may have been replaced.
        main.invalidateOptionsMenu();
        shadowOf(getMainLooper()).idle();
        bell = menu.findItem(R.id.action_notifications).getActionView();
        assertEquals(View.GONE, bell.findViewById(R.id.notif_badge).getVisibility());
    }

    @Test
    public void storagePermissionIsRequestedAtOnceOrAfterTheExplanation() {
        MainActivity main = AppStart.launch();
        // From a target of 33 on, Android denies the storage permissions without asking.
        assertTrue(main.getApplicationInfo().targetSdkVersion < 33);
        // On a plain launch the request goes out at once, and no explanation dialog is shown.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowDialog.getLatestDialog());

        // With the rationale flag set, a new MainActivity shows the explanation first and requests
        // nothing until its positive button is pressed.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity explained = AppStart.start(controller).get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(explained).getLastRequestedPermission());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(explained).getLastRequestedPermission().requestedPermissions));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backOnceRatedOffersTheExitDialogWithABanner() {
        MainActivity main = AppStart.launch();
        // Marking the app as rated makes back show the exit dialog instead of the rating dialog.
        new PreferenceStore(main).put("NOT_RATE_APP", "TRUE");
        main.onBackPressed();
        shadowOf(getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(1, ((ViewGroup) exit.findViewById(R.id.adViewnew)).getChildCount());
        // exitNo only dismisses the dialog, while exitYes below finishes the activity.
        exit.findViewById(R.id.exitNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitYes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backUnratedOffersTheRatingDialog() {
        MainActivity main = AppStart.launch();
        main.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        // The buttons' white text stands on the app's orange.
        MaterialButton later = rating.findViewById(R.id.button_later);
        // Reads the tint for the button's current drawable state, which is the colour it actually
        // draws with.
        assertEquals(main.getColor(R.color.deep_orange_500), later.getBackgroundTintList().getColorForState(later.getDrawableState(), 0));
        rating.findViewById(R.id.rateClick).performClick();
        Intent store;
        // Other intents may have been started first; the loop stops at the first ACTION_VIEW
        // intent.
        do {
            store = shadowOf(main).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(store.getAction()));
        assertEquals("market://details?id=com.garrelor.amazingfactsinhindi", store.getDataString());
        assertEquals("TRUE", status().getString("NOT_RATE_APP", null));
        assertFalse(rating.isShowing());
        assertFalse(main.isFinishing());

        // With status_app cleared, back brings up the rating dialog again, and Later finishes the
        // activity without storing NOT_RATE_APP.
        status().edit().clear().commit();
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_later).performClick();
        assertTrue(main.isFinishing());
        assertFalse(status().contains("NOT_RATE_APP"));
    }

    @Test
    public void aDownloadedUpdateOffersTheSnackbarWhoseInstallCompletesIt() {
        MainActivity main = AppStart.launch();
        // No Play Store here: the fake manager stands where onStart registers the listener.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(main);
        main.appUpdateManager = updates;
        // Registering main's own installStateListener lets the fake manager's state changes reach
        // the code that shows the snackbar.
        updates.registerListener(main.installStateListener);
        // Offers an update with available version code 2.
        updates.setUpdateAvailable(2);
        updates.getAppUpdateInfo().addOnSuccessListener(info -> {
            try {
                updates.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, main, 100);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The success listener starts the flexible flow only when the looper runs, and the user
        // actions below need that flow started.
        shadowOf(getMainLooper()).idle();
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        shadowOf(getMainLooper()).idle();

        TextView message = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("New app is ready!", message.getText().toString());
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The fake manager shows its install splash once the app asks it to complete the update,
        // so this proves the action did that.
        assertTrue(updates.isInstallSplashScreenVisible());
    }
}
