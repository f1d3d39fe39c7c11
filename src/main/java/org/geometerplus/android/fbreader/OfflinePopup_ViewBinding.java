/*
 * Wires the offline panel's fb_offline_quit and fb_offline_login views to OfflinePopup.quit and
 * login through debouncing click listeners. Each view is kept so that unbind can remove its
 * listener later. Construction fails at once with ButterKnife's required-view
 * IllegalStateException if either id is missing from source.
 */
package org.geometerplus.android.fbreader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class OfflinePopup_ViewBinding implements Unbinder {
  private OfflinePopup target;

  private View view2131624709;

  private View view2131624710;

  @UiThread
  public OfflinePopup_ViewBinding(final OfflinePopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fb_offline_quit, "method 'quit'");
    view2131624709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.quit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_offline_login, "method 'login'");
    view2131624710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; target is cleared first, so the binding is marked as used before the
    // listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131624709.setOnClickListener(null);
    view2131624709 = null;
    view2131624710.setOnClickListener(null);
    view2131624710 = null;
  }
}
