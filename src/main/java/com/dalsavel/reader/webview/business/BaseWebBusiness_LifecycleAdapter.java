/*
 * Sends lifecycle events to the matching BaseWebBusiness hook, in the form the lifecycle library
 * expects from a generated adapter. Each call handles either the onAny pass or one specific event
 * and then returns, so a single invocation runs at most one hook. When a MethodCallsLogger is
 * supplied, each hook runs only if approveCall accepts its name. This keeps a hook already
 * approved for this event from running twice.
 */
package com.dalsavel.reader.webview.business;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class BaseWebBusiness_LifecycleAdapter implements GeneratedAdapter {

    final BaseWebBusiness business;

    BaseWebBusiness_LifecycleAdapter(BaseWebBusiness business) {
        this.business = business;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass is separate from the specific-event pass. Returning here keeps onWebAny
        // from also triggering a specific hook in the same call.
        if (onAny) {
            if (!hasLogger || logger.approveCall("onWebAny", 1)) {
                business.onWebAny();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onWebCreate", 1)) {
                business.onWebCreate();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onWebStart", 1)) {
                business.onWebStart();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onWebResume", 1)) {
                business.onWebResume();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onWebPause", 1)) {
                business.onWebPause();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onWebStop", 1)) {
                business.onWebStop();
            }
            return;
        }
        // ON_DESTROY reaches onWebDestroy, which clears the weak holder reference. Any event not
        // matched above falls through and runs nothing.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onWebDestroy", 1)) {
                business.onWebDestroy();
            }
            return;
        }
    }
}
