/*
 * Routes lifecycle events to a BaseAdPloy's onResume, onPause and onDestroy, in the adapter form
 * the lifecycle library uses for annotated observers. The library calls callMethods for each
 * event.
 */
package com.dalsavel.reader.ad.ploy;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class BaseAdPloy_LifecycleAdapter implements GeneratedAdapter {

    final BaseAdPloy mReceiver;

    BaseAdPloy_LifecycleAdapter(BaseAdPloy receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        // When a logger is given, a method runs only if the logger approves its name for this
        // event, so one event never triggers the same method twice.
        boolean hasLogger = logger != null;
        // The receiver has no ON_ANY handler, so the on-any pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                mReceiver.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                mReceiver.onPause();
            }
            return;
        }
        // Events other than resume, pause and destroy fall through and are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
