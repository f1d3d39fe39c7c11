/*
 * Dispatches lifecycle events to a BDRewardVideoAd. ON_RESUME calls its onResume and ON_PAUSE its
 * onPause, each only when no validator is given or when approveCall permits it; all other events
 * do nothing.
 */
package com.dalsavel.reader.ad.newad.ad.baidu;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class BDRewardVideoAd_LifecycleAdapter implements GeneratedAdapter {

    final BDRewardVideoAd target;

    BDRewardVideoAd_LifecycleAdapter(BDRewardVideoAd target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger validator) {
        boolean hasLogger = validator != null;
        // Neither target method is bound to ON_ANY, so the any-event pass returns at once.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || validator.approveCall("onResume", 1)) {
                target.onResume();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || validator.approveCall("onPause", 1)) {
                target.onPause();
            }
            return;
        }

    }
}
