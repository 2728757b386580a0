/*
 * Shows a full-screen ad whenever the whole app process comes to the foreground, and fetches a new
 * one when none is ready. The constructor registers the instance for per-activity callbacks, which
 * track the foreground activity in currentActivity, and as a process lifecycle observer whose
 * ON_START runs onStart. loadAd's callback stores the loaded object in appOpenAd and stamps
 * loadTime, and isAdAvailable reads both before onStart may show it. isAdShowing is static, so
 * every instance reads the same flag.
 */
package com.garrelor.amazingfactsinhindi.ads;


import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;


import g4.j_2;

import callbacks.AdFullScreenCallback;

import i4.a_2;

import g4.f_2;

import java.util.Date;


public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Null until loadCallback's d runs, and d is the only place that assigns it; isAdAvailable
     * treats null as no ad.
     */
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    /**
     * Epoch milliseconds of the last stored ad; 0 before any load.
     */
    public long loadTime = 0;
    public static boolean isAdShowing = false;
    /**
     * Can be null before any activity starts or after one is destroyed.
     */
    public Activity currentActivity;
    public final MyApplication application;

    /**
     * If the process is already started when the observer is added, the lifecycle library replays
     * ON_START at once, so onStart can run during construction and start the first load.
     */
    public AppOpenManager(MyApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns early only when a fresh ad is held; otherwise it builds a new callback each time.
     */
    public final void loadAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new a_2.a_3() {
                    @Override
                    public final void d(Object object) {
                        // The new object replaces any earlier one and restarts its age from now.
                        a_2 appOpenAd = (a_2) object;
                        AppOpenManager appOpenManager = AppOpenManager.this;
                        appOpenManager.appOpenAd = appOpenAd;
                        appOpenManager.loadTime = (new Date()).getTime();
                        Log.d("AppOpenManager", "App-Open Ad Loaded");
                    }

                    @Override
                    public final void b(j_2 loadAdError) {

                    }
                };
        f_2 request = new f_2(new f_2.a_2());
        MyApplication myApplication = this.application;
        String string = "ca-app-pub-0000000000000000/0000000000";

        a_2.load(myApplication, string, request, loadCallback);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // After a show, no new load is started here; the next load happens on a later onStart that
        // finds no usable ad.
        if (!isAdShowing && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AdFullScreenCallback fullScreenCallback =
                    new AdFullScreenCallback(this);

            appOpenAd.a(fullScreenCallback);
            appOpenAd.b(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    // A loaded ad is used for at most four hours.
    public final boolean isAdAvailable() {
        // With loadTime = 1,000,000, a check at 15,399,999 ms passes and one at 15,400,000 fails.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears the field when any activity is destroyed, whether or not it was the current one.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Both started and resumed set the field, so the activity most recently started or resumed
        // wins.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

}
