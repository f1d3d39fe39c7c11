/*
 * Routes lifecycle events to BaseAdLoader: ON_RESUME, ON_PAUSE and ON_DESTROY call the matching
 * method, and any other event does nothing. When a MethodCallsLogger is supplied, each call runs
 * only if approveCall allows it, which keeps a method from running twice for one event.
 */
package com.dalsavel.reader.ad.newad.adloader;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

/**
 * Generated adapter class for lifecycle events. Its methods map lifecycle events on target class.
 */
public class BaseAdLoader_LifecycleAdapter implements GeneratedAdapter {
    final BaseAdLoader loader;

    BaseAdLoader_LifecycleAdapter(BaseAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger info) {
        boolean hasMethod = info != null;
        // Calls flagged onAny are skipped because the loader has no ON_ANY handler.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasMethod || info.approveCall("onResume", 1)) {
                loader.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasMethod || info.approveCall("onPause", 1)) {
                loader.onPause();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasMethod || info.approveCall("onDestroy", 1)) {
                loader.onDestroy();
            }
            return;
        }
    }
}
