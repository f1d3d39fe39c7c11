/*
 * Binds the name and btn fields of FontSettingAdapter.FontViewHolder to the font_name and btn
 * views under a given item view. unbind clears both fields and throws if it is called a second
 * time.
 */
package com.dalsavel.reader.reader.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalsavel.reader.R;

public class FontSettingAdapter$FontViewHolder_ViewBinding implements Unbinder {
  private FontSettingAdapter.FontViewHolder target;

  @UiThread
  public FontSettingAdapter$FontViewHolder_ViewBinding(FontSettingAdapter.FontViewHolder target,
      View source) {
    this.target = target;

    // Both views are required: a missing id or a view that is not a TextView throws during
    // construction.
    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.font_name, "field 'name'", TextView.class);
    target.btn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontSettingAdapter.FontViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.btn = null;
  }
}
