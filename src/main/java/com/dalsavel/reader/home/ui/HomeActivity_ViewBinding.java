/*
 * Binds HomeActivity's navigation bar, bonus button and floating ad layout: the constructor looks
 * each view up by id in the given root and assigns it to the matching field, failing when a view
 * is missing or of another type, and unbind clears those fields again.
 */
package com.dalsavel.reader.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.km.ui.navigation.KMNavigationBar;
import com.dalsavel.reader.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Without an explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mNavigitionBar = Utils.findRequiredViewAsType(source, R.id.home_activity_navigation_bar, "field 'mNavigitionBar'", KMNavigationBar.class);
    target.mRedBonusBtn = Utils.findRequiredViewAsType(source, R.id.bookshelf_red_package, "field 'mRedBonusBtn'", KMImageView.class);
    target.mHomeFloatAdLayout = Utils.findRequiredViewAsType(source, R.id.home_float_ad_layout, "field 'mHomeFloatAdLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigitionBar = null;
    target.mRedBonusBtn = null;
    target.mHomeFloatAdLayout = null;
  }
}
