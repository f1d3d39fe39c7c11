/*
 * Fills GDTExpressAdView's VIP remind text and its enclosing strip by id from a source view, and
 * clears both on unbind. Only these two fields are handled here. Unbinding twice throws
 * IllegalStateException because the stored target is already null.
 */
package com.dalsavel.reader.ad.newad.ui.gdt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class GDTExpressAdView_ViewBinding implements Unbinder {
  private GDTExpressAdView target;

  /**
   * Searches the target's own hierarchy for the ids.
   */
  @UiThread
  public GDTExpressAdView_ViewBinding(GDTExpressAdView target) {
    this(target, target);
  }

  @UiThread
  public GDTExpressAdView_ViewBinding(GDTExpressAdView target, View source) {
    this.target = target;

    target.vipRemindTextView = Utils.findRequiredViewAsType(source, R.id.tv_vip_remind, "field 'vipRemindTextView'", TextView.class);
    target.bottomRemindLayout = Utils.findRequiredViewAsType(source, R.id.ll_ad_bottom_remind, "field 'bottomRemindLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDTExpressAdView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipRemindTextView = null;
    target.bottomRemindLayout = null;
  }
}
