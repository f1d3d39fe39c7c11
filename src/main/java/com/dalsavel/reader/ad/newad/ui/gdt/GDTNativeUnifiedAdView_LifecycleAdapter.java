/*
 * Forwards lifecycle events to one GDTNativeUnifiedAdView. ON_RESUME calls onResume and ON_DESTROY
 * calls onDestroy. When a MethodCallsLogger is supplied, each call runs only if the logger
 * approves it, which stops the same method being invoked twice for one event.
 */
package com.dalsavel.reader.ad.newad.ui.gdt;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class GDTNativeUnifiedAdView_LifecycleAdapter implements GeneratedAdapter {
    final GDTNativeUnifiedAdView view;

    GDTNativeUnifiedAdView_LifecycleAdapter(GDTNativeUnifiedAdView view) {
        this.view = view;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The view has no ON_ANY handler, so the pass with onAny set does nothing.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || logger.approveCall("onResume", 1)) {
                    this.view.onResume();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || logger.approveCall("onDestroy", 1))) {
                this.view.onDestroy();
            }
        }
    }
}
