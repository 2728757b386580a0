package com.garrelor.amazingfactsinhindi.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import app.ads.internal.kf0;

import java.util.Map;

/**
 * Routes lifecycle events to AppOpenManager. Only ON_START is handled, and calls with onAny set do
 * nothing.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(Lifecycle.Event event, boolean onAny, kf0 info) {
        boolean hasCalls = info != null;

        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // Without info there is no record of earlier calls, so onStart always runs.
                if (hasCalls) {
                    // Skip when onStart was already called for this dispatch.
                    Integer version = ((Map<String, Integer>) info.n).get("onStart");
                    int callFlags = version != null ? version : 0;
                    // Bit 1 marks onStart as done. It is stored before the check, so a repeat
                    // within the same info sees it set.
                    boolean hasCalled = (callFlags & 1) != 0;
                    ((Map<String, Integer>) info.n).put("onStart", callFlags | 1);

                    if (hasCalled ) {
                        return;
                    }
                }

                appOpenManager.onStart();
            }

        }
    }

}
