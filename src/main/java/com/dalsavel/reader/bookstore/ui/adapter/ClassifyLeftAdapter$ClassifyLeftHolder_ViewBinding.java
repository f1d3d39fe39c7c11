/*
 * Binds the single title view of a left-menu row into ClassifyLeftAdapter.ClassifyLeftHolder by
 * resource id, throwing if it is missing or not a TextView, and clears it on unbind, which throws
 * if called twice.
 */
package com.dalsavel.reader.bookstore.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class ClassifyLeftAdapter$ClassifyLeftHolder_ViewBinding implements Unbinder {
  private ClassifyLeftAdapter.ClassifyLeftHolder target;

  @UiThread
  public ClassifyLeftAdapter$ClassifyLeftHolder_ViewBinding(ClassifyLeftAdapter.ClassifyLeftHolder target, View source) {
    this.target = target;

    // Runs inside ButterKnife.bind in the holder's constructor, so the field is set before the
    // holder is returned.
    target.leftMenuLayoutTv = Utils.findRequiredViewAsType(source, R.id.left_menu_layout_tv, "field 'leftMenuLayoutTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyLeftAdapter.ClassifyLeftHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftMenuLayoutTv = null;
  }
}
