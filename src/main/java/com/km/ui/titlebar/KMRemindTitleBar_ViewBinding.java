/*
 * Extends the sub-primary title bar binding with one more text view, mRightRemind, which is looked
 * up only after the parent has bound its views and click handlers. unbind clears that field first
 * and then lets the parent release everything else.
 */
package com.km.ui.titlebar;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.km.ui.R;

public class KMRemindTitleBar_ViewBinding extends KMSubPrimaryTitleBar_ViewBinding {
  private KMRemindTitleBar target;

  @UiThread
  public KMRemindTitleBar_ViewBinding(KMRemindTitleBar target) {
    this(target, target);
  }

  @UiThread
  public KMRemindTitleBar_ViewBinding(KMRemindTitleBar target, View source) {
    // Parent binding must run first so the shared fields and listeners exist before this subclass
    // adds its own view.
    super(target, source);

    this.target = target;

    target.mRightRemind = Utils.findRequiredViewAsType(source, R.id.tb_right_remind, "field 'mRightRemind'", TextView.class);
  }

  @Override
  public void unbind() {
    KMRemindTitleBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightRemind = null;

    // Required by the parent's CallSuper rule; skipping it would leave the parent's fields and
    // listeners bound.
    super.unbind();
  }
}
