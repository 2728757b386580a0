/*
 * Checks what MyApplication does at start and how its ads behave, with a real androidx.startup
 * initializer so ProcessLifecycleOwner follows this test's activities. foreground builds a plain
 * Activity up to resumed and clears the log. background pauses and stops it and moves the clock
 * past ProcessLifecycleOwner's delay, so the app goes between foreground and background as on a
 * device. The app-open decision is read back from the "AppOpenManager" log tag. The manager is
 * found among the application's registered activity lifecycle callbacks. setUp clears the static
 * isAdShowing and adController, which outlive each test.
 */
package com.garrelor.amazingfactsinhindi.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.widget.LinearLayout;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import ads.AdManager;

import com.google.android.gms.ads.AdView;
import com.google.firebase.messaging.FirebaseMessaging;

import g4.d_2;
import i4.a_2;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The app's start and its ads, on MyApplication from the manifest and the Mobile Ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The application built from the manifest, cast to the app's own class.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private ActivityController<Activity> screen;

    @Before
    public void setUp() {
        // androidx.startup's AppInitializer outlives each test's application; a fresh one attaches
        // ProcessLifecycleOwner to this test's application.
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        // Runs InitializationProvider under the authority the manifest gives it, which starts the
        // startup initializers.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.garrelor.amazingfactsinhindi.androidx-startup");
        AppOpenManager.isAdShowing = false;
        AdManager.adController = null;
    }

    @After
    public void tearDown() {
        // Goes to the background only if a test brought an activity up, so ProcessLifecycleOwner
        // ends each test stopped.
        if (screen != null) background();
        // ProcessLifecycleOwner outlives this test's application; the next test must not see this manager.
        AppOpenManager manager = appOpenManager();
        if (manager != null) ProcessLifecycleOwner.get().getLifecycle().removeObserver(manager);
    }

    private AppOpenManager appOpenManager() {
        // Reads the list Application keeps of registered lifecycle callbacks; null means no
        // AppOpenManager is registered yet.
        for (Object callbacks : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (callbacks instanceof AppOpenManager) return (AppOpenManager) callbacks;
        }
        return null;
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private void foreground() {
        ShadowLog.clear();
        screen = Robolectric.buildActivity(Activity.class).setup();
        idle();
    }

    private void background() {
        screen.pause().stop();
        // ProcessLifecycleOwner reports the stop 700 ms after the last activity stops.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String appOpenDecision() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppOpenManager");
        // foreground cleared the log beforehand, so the first message ending in " show ad." is
        // this foreground's decision; null when none was logged.
        return logs.stream().map(item -> item.msg).filter(msg -> msg.endsWith(" show ad.")).findFirst().orElse(null);
    }

    @Test
    public void startSubscribesToTheTopicCreatesTheChannelAndTheAppOpenManagerOnceAdsAreInitialized() {
        // These already hold straight after the application is created, before the main looper has
        // run.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("factscraze"));
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("FCM_CHANNEL_ID"));
        assertNull(appOpenManager());
        // The AppOpenManager is registered only once the looper runs, after ads initialisation
        // completes.
        idle();
        assertNotNull(appOpenManager());
    }

    @Test
    public void appOpenAdLoadsOnTheFirstForegroundAndShowsOnTheNext() {
        idle();
        AppOpenManager manager = appOpenManager();
        foreground();
        // On the first foreground nothing is loaded, so the ad cannot show, but a load starts and
        // is in place by the end of foreground's idle.
        assertEquals("Can not show ad.", appOpenDecision());
        a_2 loaded = manager.appOpenAd;
        assertNotNull(loaded);
        background();

        foreground();
        // The second foreground finds the ad loaded on the first and shows it.
        assertEquals("Will show ad.", appOpenDecision());
        // Shown and dismissed: the next ad is already loaded in its place.
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);
        assertFalse(AppOpenManager.isAdShowing);
    }

    @Test
    public void appOpenAdOlderThanFourHoursIsReplacedInsteadOfShown() {
        idle();
        AppOpenManager manager = appOpenManager();
        foreground();
        background();
        a_2 stale = manager.appOpenAd;
        // 14400000 ms is 4 × 3600 × 1000, four hours, so moving loadTime back by that makes the
        // loaded ad expired.
        manager.loadTime -= 14400000L;

        foreground();
        assertEquals("Can not show ad.", appOpenDecision());
        assertNotNull(manager.appOpenAd);
        // The expired ad is replaced by a new load instead of being shown.
        assertNotSame(stale, manager.appOpenAd);
    }

    @Test
    public void noAppOpenAdWhileOneIsShowing() {
        idle();
        AppOpenManager manager = appOpenManager();
        foreground();
        background();
        a_2 fresh = manager.appOpenAd;
        // With the flag set the decision is no and no new load starts, so the same ad object
        // stays.
        AppOpenManager.isAdShowing = true;

        foreground();
        assertEquals("Can not show ad.", appOpenDecision());
        assertSame(fresh, manager.appOpenAd);
    }

    @Test
    public void bannerIsLoadedIntoTheContainer() {
        foreground();
        LinearLayout container = new LinearLayout(screen.get());
        AdManager.loadBanner(screen.get(), container);
        idle();
        AdView banner = (AdView) container.getChildAt(0);
        // After idle the banner AdView holds the one view its loaded ad put inside it.
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void interstitialIsLoadedAtInitAndReloadedAfterItIsDismissed() {
        foreground();
        Activity activity = screen.get();
        AdManager.init(activity);
        idle();
        // Qualified by package because the a_2 imported here is the type of the app-open ad.
        p4.a_2 shown = AdManager.adController;
        assertNotNull(shown);

        // As the screens do: show, then hand over the callback that loads the next one.
        shown.d(activity);
        shown.b(new d_2() {
            @Override
            public void a() {
                AdManager.loadInterstitial(activity);
                // Inside the callback the new load has only begun, so adController is still null;
                // the idle below completes it.
                assertNull(AdManager.adController);
            }
        });
        idle();
        assertNotNull(AdManager.adController);
        assertNotSame(shown, AdManager.adController);
    }
}
