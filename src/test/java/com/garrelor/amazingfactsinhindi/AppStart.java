/*
 * Boots the app under Robolectric the way a device would: it starts BackendServer and points
 * backend.url at it, creates the manifest's content providers, runs SplashActivity and then
 * MainActivity. The helpers step the main looper until a condition holds, and tearDown undoes the
 * static state that outlives one test's application. Tests call backend or splash first, start
 * activities through start, and end with tearDown.
 */
package com.garrelor.amazingfactsinhindi;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import api.AdsRepository;
import api.ArticlesRepository;

import backend.BackendServer;

import com.garrelor.amazingfactsinhindi.ads.AppOpenManager;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app under Robolectric as a device does, against the backend stand-in. */
public final class AppStart {
    /**
     * One server per Robolectric sandbox; later calls reuse it.
     */
    private static BackendServer server;
    /**
     * Every activity controller started through start, destroyed and cleared by tearDown.
     */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private AppStart() {
    }

    /**
     * The backend stand-in, once per Robolectric sandbox (each holds its own AppStart), and the app
     * pointed at it, as the system property is shared (the repositories keep the first address
     * they see).
     */
    public static BackendServer backend() {
        if (server == null) {
            try {
                // Port 0 lets the system choose a free port.
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // Set on every call, not only the first, because atMissingPath changes the property and
        // another sandbox may have set it.
        System.setProperty("backend.url", server.url());
        return server;
    }

    /** What the manifest's providers do on a device (Robolectric creates none of them). */
    public static void providers() {
        // androidx.startup's AppInitializer outlives each test's application.
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        // The authorities must match the manifest's entries for these providers, or the libraries
        // cannot find them.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.garrelor.amazingfactsinhindi.androidx-startup");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.garrelor.amazingfactsinhindi.com.squareup.picasso");
    }

    /** The launcher SplashActivity, then, after its three seconds, the activity it starts. */
    public static Intent splash() {
        // This order is needed: the server address is set before any request, and the providers
        // exist before the splash screen starts.
        backend();
        providers();
        SplashActivity splash = start(Robolectric.buildActivity(SplashActivity.class)).get();
        // Moves the main looper's clock 3 s forward, so the splash screen's delayed start runs
        // without a real wait.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The app from its launcher to MainActivity, with the HOME tab's first page shown. */
    public static MainActivity launch() {
        // MainActivity is built from the intent the splash screen started, so it receives the same
        // extras as on a device.
        MainActivity main = start(Robolectric.buildActivity(MainActivity.class, splash())).get();
        idleUntil(() -> homeFacts(main) > 0);
        return main;
    }

    /** Creates, starts and resumes the activity, and remembers it for {@link #tearDown()}. */
    public static <T extends Activity> ActivityController<T> start(ActivityController<T> controller) {
        // Recorded before setup, so an activity whose setup throws is still destroyed by tearDown.
        started.add(controller);
        return controller.setup();
    }

    /**
     * Destroys the activities a test started and lets ProcessLifecycleOwner see the app leave
     * the foreground, then detaches this test's AppOpenManager from it: ProcessLifecycleOwner
     * outlives each test's application. FileProvider's roots and Picasso's singleton, which
     * would keep this test's folders and application, are dropped too.
     */
    public static void tearDown() {
        for (ActivityController<? extends Activity> controller : started) {
            // The state is read once, before any step. A RESUMED activity gets pause, stop and
            // destroy in that order; one that is only CREATED gets destroy alone. The cast needs
            // every started activity to be a LifecycleOwner.
            Lifecycle.State state = ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
            if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop();
            if (state.isAtLeast(Lifecycle.State.CREATED)) controller.destroy();
        }
        started.clear();
        // ProcessLifecycleOwner dispatches its pause and stop after a delay, which this idle lets
        // it reach.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Application app = RuntimeEnvironment.getApplication();
        // Reads the Application's private callback list to find the AppOpenManager that this
        // test's application registered.
        for (Object callbacks : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (callbacks instanceof AppOpenManager) ProcessLifecycleOwner.get().getLifecycle().removeObserver((AppOpenManager) callbacks);
        }
        // A fresh map, so the next test's FileProvider resolves its roots against its own folders.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
    }

    static int homeFacts(MainActivity main) {
        // Assumes the first fragment is HomeFragment; any other fragment in that slot throws
        // ClassCastException.
        app.facts.ui.HomeFragment home = (app.facts.ui.HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // adapter is null until the first page arrives, which counts as 0 facts.
        return home.adapter == null ? 0 : home.adapter.getItemCount();
    }

    /**
     * Like {@link #idleUntil}, and moves the main thread's clock on too: Picasso hands its results
     * over in batches after a delay on that clock.
     */
    public static void waitFor(BooleanSupplier done) {
        idleUntil(() -> {
            // Each check moves the looper's clock 250 ms before testing the condition.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
            return done.getAsBoolean();
        });
    }

    /** Runs the main thread until the condition holds, while requests to the stand-in finish. */
    public static void idleUntil(BooleanSupplier done) {
        // A wall-clock limit of 10 s, so a condition that never holds fails the test instead of
        // hanging it.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Runs what is already posted to the main looper, including Retrofit callbacks of
            // finished requests.
            shadowOf(getMainLooper()).idle();
            try {
                // Gives the network threads time to finish between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the interruption is not lost.
                Thread.currentThread().interrupt();
            }
        }
        // One more idle runs anything posted while the last check ran.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Runs the step with the app's requests pointed at a path the stand-in answers 404 for, and
     * the Retrofit repositories made anew for it and after it.
     */
    public static void atMissingPath(Runnable step) {
        String url = backend().url();
        // Backend.url then sends every request to url + "missing/" followed by the file name.
        System.setProperty("backend.url", url + "missing/");
        // Nulled so the next getApi builds a Retrofit with the changed base; the existing
        // instances would keep the old one.
        ReflectionHelpers.setStaticField(ArticlesRepository.class, "instance", null);
        ReflectionHelpers.setStaticField(AdsRepository.class, "instance", null);
        try {
            step.run();
        } finally {
            // Restored in finally, so a failing step cannot leave later tests on the missing path.
            System.setProperty("backend.url", url);
            ReflectionHelpers.setStaticField(ArticlesRepository.class, "instance", null);
            ReflectionHelpers.setStaticField(AdsRepository.class, "instance", null);
        }
    }

    /** Runs the step while the stand-in answers 404 for the named image, as for a picture gone from the server. */
    public static void withoutImage(String name, Runnable step) {
        // The server's own set of image names, changed in place so the change is seen by requests
        // at once.
        Set<String> images = ReflectionHelpers.getField(backend(), "images");
        images.remove(name);
        try {
            step.run();
        } finally {
            // Added back in finally, so the image is served again even if the step throws.
            images.add(name);
        }
    }
}
