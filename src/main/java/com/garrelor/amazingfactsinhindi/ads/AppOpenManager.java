package com.garrelor.amazingfactsinhindi.ads;

import a7.x0_2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.zzbdd;
import com.google.android.gms.internal.ads.zzbdj;

import g4.j_2;

import callbacks.AdFullScreenCallback;

import i4.a_2;

import app.ads.internal.am;
import app.ads.internal.bg;
import app.ads.internal.dl;
import app.ads.internal.fl;
import app.ads.internal.on;
import app.ads.internal.pn;
import app.ads.internal.xk;
import app.ads.internal.xw;
import app.ads.internal.zo;

import java.util.Date;

import z4.e_2;

/**
 * Registers for both activity callbacks and process lifecycle, so it always knows the last started
 * or resumed activity and is told when the app as a whole comes to the foreground. The constructor
 * registers the instance itself, so callers need not keep a reference.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    public long loadTime = 0;
    /**
     * Static, so every instance sees the same flag. onStart reads it to avoid showing a second ad
     * while one is already on screen.
     */
    public static boolean isAdShowing = false;
    public Activity currentActivity;
    public final MyApplication application;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.u.r.a(this);
    }

    /**
     * Returns at once while a fresh ad is held. Otherwise it starts an asynchronous request, and
     * only the success callback fills appOpenAd.
     */
    public final void loadAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new a_2.a_3() {
                    @Override
                    public final void d(Object object) {
                        a_2 appOpenAd = (a_2) object;
                        AppOpenManager appOpenManager = AppOpenManager.this;
                        appOpenManager.appOpenAd = appOpenAd;
                        // Set together with the ad, because isAdAvailable measures an ad's age
                        // from this time.
                        appOpenManager.loadTime = (new Date()).getTime();
                        Log.d("AppOpenManager", "App-Open Ad Loaded");
                    }

                    @Override
                    public final void b(j_2 loadAdError) {

                    }
                };
        on requestBuilder = new on();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        pn request = new pn(requestBuilder);
        MyApplication myApplication = this.application;
        String string = "ca-app-pub-0000000000000000/0000000000";

        // Checks the context before any loader is built from it.
        e_2.h(myApplication, "Context cannot be null.");

        final xw holder = new xw();

        try {
            zzbdd options = new zzbdd("interstitial_mb", 0, 0, false, 0,
                    0, null, false, false,
                    false, false, true,
                    false, false, false);
            dl factory = fl.f.b;
            xk builder = new xk(factory, myApplication, options, string, holder);
            am adLoader = (am) builder.d(myApplication, false);
            zzbdj videoOptions = new zzbdj(1);
            // With no loader nothing is requested, so loadCallback never fires.
            if(adLoader != null) {
                adLoader.e3(videoOptions);
                bg loadCallbackAdapter =
                        new bg(loadCallback, string);
                adLoader.g2(loadCallbackAdapter);
                adLoader.g0(zo.a(myApplication, request));
            }

        } catch (RemoteException e) {
            // A failed remote call is only logged, and the ad stays unloaded.
            x0_2.L("#007 Could not call remote method.", e);
        }
    }


    /**
     * Fires when the whole process moves to the foreground, not once per activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isAdShowing && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AdFullScreenCallback fullScreenCallback =
                    new AdFullScreenCallback(this);

            appOpenAd.a(fullScreenCallback);
            // Shows the ad over the last activity reported by onActivityStarted or
            // onActivityResumed.
            appOpenAd.b(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Each missed chance starts a load, so an ad can be ready by the next foreground.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    // A loaded ad is used for at most four hours.
    public final boolean isAdAvailable() {
        // 4 h × 3600 s × 1000 = 14400000 ms. An ad loaded at time t counts as available until t +
        // 14400000.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Drops the reference so the manager does not keep a destroyed activity.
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
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

}
