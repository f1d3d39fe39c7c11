/*
 * Routes lifecycle events to ActivitiesModel; ON_DESTROY is the only event mapped to a call,
 * namely onDestroy.
 */
package com.dalsavel.reader.activities.viewmodel;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ActivitiesModel_LifecycleAdapter implements GeneratedAdapter {
  final ActivitiesModel model;

  ActivitiesModel_LifecycleAdapter(ActivitiesModel model) {
    this.model = model;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls for the any-event pass return at once, since ActivitiesModel declares no ON_ANY
    // handler.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // With a logger, onDestroy runs only if approveCall accepts the name onDestroy with argument
      // 1; without one it always runs.
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        model.onDestroy();
      }
      return;
    }
  }
}
