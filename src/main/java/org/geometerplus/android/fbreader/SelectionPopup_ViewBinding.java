/*
 * Connects the selection popup's share and copy views to SelectionPopup.onClickShare and
 * onClickCopy; unbind later removes both listeners and drops the stored views. Each tap goes
 * through a DebouncingOnClickListener, which drops further clicks until the main thread re-enables
 * it, so a quick double tap runs the handler once.
 */
package org.geometerplus.android.fbreader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class SelectionPopup_ViewBinding implements Unbinder {
  private SelectionPopup target;

  private View view2131624719;

  private View view2131624720;

  @UiThread
  public SelectionPopup_ViewBinding(final SelectionPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.selection_popup_share, "method 'onClickShare'");
    view2131624719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because onClickShare and onClickCopy take no
        // arguments.
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.selection_popup_copy, "method 'onClickCopy'");
    view2131624720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCopy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a repeat call, so each binding supports exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131624719.setOnClickListener(null);
    view2131624719 = null;
    view2131624720.setOnClickListener(null);
    view2131624720 = null;
  }
}
