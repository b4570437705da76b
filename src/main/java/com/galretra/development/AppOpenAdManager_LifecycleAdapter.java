/*
 * Forwards lifecycle events to AppOpenAdManager. Only ON_START is passed on, as manager.onStart().
 * The ON_ANY pass returns at once because the manager has no ON_ANY handler. When a
 * MethodCallsLogger is given, it must approve the call before onStart runs.
 */
package com.galretra.development;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenAdManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenAdManager manager;

    public AppOpenAdManager_LifecycleAdapter(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Skip the call when the logger has already recorded it (bit 1 marks onStart)
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            manager.onStart();
        }
    }
}
