/*
 * Connects BookstoreStatisticsHelper to lifecycle dispatch by calling helperDestroy when
 * ON_DESTROY arrives and ignoring all other events.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class BookstoreStatisticsHelper_LifecycleAdapter implements GeneratedAdapter {
  final BookstoreStatisticsHelper helper;

  BookstoreStatisticsHelper_LifecycleAdapter(BookstoreStatisticsHelper helper) {
    this.helper = helper;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The helper has no ON_ANY handler, so the any-event pass does nothing.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // When a logger is present, the call runs only if the logger approves it.
      if (!hasLogger || logger.approveCall("helperDestroy", 1)) {
        helper.helperDestroy();
      }
      return;
    }
  }
}
