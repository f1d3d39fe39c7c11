/*
 * Forwards the activity's lifecycle events to GDTExpressAdView, where only ON_DESTROY is handled,
 * by calling onDestroy. The any-event pass returns at once. A given logger must approve each call;
 * without a logger the call goes straight through.
 */
package com.dalsavel.reader.ad.newad.ui.gdt;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class GDTExpressAdView_LifecycleAdapter implements GeneratedAdapter {
    final GDTExpressAdView mReceiver;

    GDTExpressAdView_LifecycleAdapter(GDTExpressAdView mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
        }
    }
}
