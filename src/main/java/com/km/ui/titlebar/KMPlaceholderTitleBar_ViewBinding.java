/*
 * ButterKnife binding that sets the target's mStatusBar from the tb_status_bar view found under
 * source and clears it in unbind. The one-argument constructor uses the target itself as the view
 * root.
 */
package com.km.ui.titlebar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.R;

public class KMPlaceholderTitleBar_ViewBinding implements Unbinder {
  private KMPlaceholderTitleBar target;

  @UiThread
  public KMPlaceholderTitleBar_ViewBinding(KMPlaceholderTitleBar target) {
    this(target, target);
  }

  @UiThread
  public KMPlaceholderTitleBar_ViewBinding(KMPlaceholderTitleBar target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.tb_status_bar, "field 'mStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KMPlaceholderTitleBar target = this.target;
    // unbind may run only once. The target reference is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
  }
}
