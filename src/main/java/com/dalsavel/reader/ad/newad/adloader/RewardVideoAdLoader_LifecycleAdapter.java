/*
 * Routes ON_RESUME, ON_PAUSE and ON_DESTROY to RewardVideoAdLoader's overrides, each of which has
 * an empty body, so these events currently have no effect on the loader. When a MethodCallsLogger
 * is present, each call must first pass approveCall.
 */
package com.dalsavel.reader.ad.newad.adloader;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

/**
 * Generated adapter class for lifecycle events. Its methods map lifecycle events on target class.
 */
public class RewardVideoAdLoader_LifecycleAdapter implements GeneratedAdapter {
    final RewardVideoAdLoader loader;

    RewardVideoAdLoader_LifecycleAdapter(RewardVideoAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                    boolean onAny, MethodCallsLogger info) {
        // Without a logger, every matching event calls through directly.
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
