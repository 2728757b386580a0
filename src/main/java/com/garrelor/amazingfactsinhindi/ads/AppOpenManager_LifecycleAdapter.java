package com.garrelor.amazingfactsinhindi.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.MethodCallsLogger;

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
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger info) {
        boolean hasCalls = info != null;

        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // Without info there is no record of earlier calls, so onStart always runs.
                if (hasCalls) {
                    // Skip when onStart was already called for this dispatch.
                    // Bit 1 marks onStart as done. It is stored before the check, so a repeat
                    // within the same info sees it set.
                    boolean hasCalled = !info.approveCall("onStart", 1);

                    if (hasCalled ) {
                        return;
                    }
                }

                appOpenManager.onStart();
            }

        }
    }

}
