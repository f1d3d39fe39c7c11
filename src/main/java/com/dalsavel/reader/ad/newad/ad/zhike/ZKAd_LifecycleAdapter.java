/*
 * Routes host lifecycle events to a ZKAd. Only ON_DESTROY is acted on, and it calls the ad's
 * onDestroy to dispose its subscriptions. Calls flagged `onAny` are ignored.
 */
package com.dalsavel.reader.ad.newad.ad.zhike;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ZKAd_LifecycleAdapter implements GeneratedAdapter {

    final ZKAd owner;

    ZKAd_LifecycleAdapter(ZKAd owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger present, onDestroy runs only if the logger approves the call for this
            // method name and call type 1. Without one it always runs.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                this.owner.onDestroy();
            }
        }
    }
}
