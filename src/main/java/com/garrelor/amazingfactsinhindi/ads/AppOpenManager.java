package com.garrelor.amazingfactsinhindi.ads;

import com.google.android.gms.ads.AdRequest;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import callbacks.AdFullScreenCallback;

import java.util.Date;

/**
 * Registers for both activity callbacks and process lifecycle, so it always knows the last started
 * or resumed activity and is told when the app as a whole comes to the foreground. The constructor
 * registers the instance itself, so callers need not keep a reference.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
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
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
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
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(AppOpenAd appOpenAd) {
                        AppOpenManager appOpenManager = AppOpenManager.this;
                        appOpenManager.appOpenAd = appOpenAd;
                        // Set together with the ad, because isAdAvailable measures an ad's age
                        // from this time.
                        appOpenManager.loadTime = (new Date()).getTime();
                        Log.d("AppOpenManager", "App-Open Ad Loaded");
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {

                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        MyApplication myApplication = this.application;
        String string = "ca-app-pub-0000000000000000/0000000000";

        AppOpenAd.load(myApplication, string, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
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

            appOpenAd.setFullScreenContentCallback(fullScreenCallback);
            // Shows the ad over the last activity reported by onActivityStarted or
            // onActivityResumed.
            appOpenAd.show(currentActivity);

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
