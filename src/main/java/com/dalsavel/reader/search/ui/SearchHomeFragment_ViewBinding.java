/*
 * Binds the views of a SearchHomeFragment's layout to its fields with ButterKnife. The constructor
 * looks up each id under the given root view and stores the view on the fragment. unbind nulls
 * those fields again so the fragment stops holding the view tree. Construction must come before
 * unbind, and unbind works once.
 */
package com.dalsavel.reader.search.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class SearchHomeFragment_ViewBinding implements Unbinder {
  private SearchHomeFragment target;

  @UiThread
  public SearchHomeFragment_ViewBinding(SearchHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.mSearchHomeHotView = Utils.findRequiredViewAsType(source, R.id.search_home_hot_view, "field 'mSearchHomeHotView'", RecyclerView.class);
    target.mSearchHomeHisTitle = Utils.findRequiredViewAsType(source, R.id.search_home_his_title, "field 'mSearchHomeHisTitle'", LinearLayout.class);
    target.mSearchHomeHisView = Utils.findRequiredViewAsType(source, R.id.search_home_his_view, "field 'mSearchHomeHisView'", RecyclerView.class);
    target.deleteBt = Utils.findRequiredViewAsType(source, R.id.search_home_his_delete, "field 'deleteBt'", TextView.class);
    target.hotTitleView = Utils.findRequiredViewAsType(source, R.id.search_home_hot_title, "field 'hotTitleView'", TextView.class);
    // Plain findRequiredView is enough here because the field is typed as View, so no class check
    // is needed.
    target.bottomView = Utils.findRequiredView(source, R.id.search_home_hot_bottom, "field 'bottomView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHomeFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchHomeHotView = null;
    target.mSearchHomeHisTitle = null;
    target.mSearchHomeHisView = null;
    target.deleteBt = null;
    target.hotTitleView = null;
    target.bottomView = null;
  }
}
