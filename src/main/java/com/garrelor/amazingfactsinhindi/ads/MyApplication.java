/*
 * On process creation, subscribes the device to a messaging topic, passes l_2.a a callback that
 * builds the AppOpenManager, and creates a notification channel on API 26 and later.
 */
package com.garrelor.amazingfactsinhindi.ads;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;

import g4.l_2;

import app.callbacks.ActionCallback;


public class MyApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance();
        }
        instance.subscribeToTopic("factscraze");
        l_2.a(MyApplication.this, new ActionCallback() {
            @Override
            public final void onAction() {
                // No reference is kept here; the manager stays reachable through the callbacks its
                // constructor registers.
                new AppOpenManager(MyApplication.this);
            }
        });

        if (Build.VERSION.SDK_INT >= 26) {
            // 4 is NotificationManager.IMPORTANCE_HIGH.
            NotificationChannel channel = new NotificationChannel("FCM_CHANNEL_ID", "FCM_Channel", 4);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

    }

}
