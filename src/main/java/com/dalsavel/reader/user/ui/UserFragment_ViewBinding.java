/*
 * Binds five views from a UserFragment layout to its fields through ButterKnife required lookups,
 * and unbind clears them again. A binding can be unbound only once, because a second call finds
 * target already null and throws.
 */
package com.dalsavel.reader.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.widget.KMRecyclerView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.widget.BaseSwipeRefreshLayout;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The target is kept until unbind so its fields can be cleared; a null value afterwards marks
   * this binding as spent.
   */
  private UserFragment target;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has a different type, and the
    // quoted text names the field in that error.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", BaseSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.user_fragment_recyclerview, "field 'recyclerView'", KMRecyclerView.class);
    target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_bottom_ad, "field 'mAdLayout'", FrameLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.user_fragment_nested_view, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any repeat call fails the null check above.
    this.target = null;

    target.mSwipeLayout = null;
    target.recyclerView = null;
    target.status_bar = null;
    target.mAdLayout = null;
    target.mNestedScrollView = null;
  }
}
