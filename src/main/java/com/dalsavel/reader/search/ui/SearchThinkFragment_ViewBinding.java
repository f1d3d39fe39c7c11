/*
 * Connects SearchThinkFragment's four view fields to the views with matching ids under a root
 * view. unbind clears them so the fragment stops referencing that view tree. A binding can be
 * unbound only once.
 */
package com.dalsavel.reader.search.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class SearchThinkFragment_ViewBinding implements Unbinder {
  private SearchThinkFragment target;

  @UiThread
  public SearchThinkFragment_ViewBinding(SearchThinkFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, and the typed ones also throw if the view has
    // another class, so a layout lacking any of these ids fails at bind time.
    target.mSearchThinkShelf = Utils.findRequiredViewAsType(source, R.id.search_think_shelf, "field 'mSearchThinkShelf'", RecyclerView.class);
    target.mSearchThinkResult = Utils.findRequiredViewAsType(source, R.id.search_think_result, "field 'mSearchThinkResult'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.search_think_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.search_think_shelf_bottom, "field 'bottomView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchThinkFragment target = this.target;
    // The target reference doubles as the bound flag; it is cleared here, so a repeated unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchThinkShelf = null;
    target.mSearchThinkResult = null;
    target.mNestedScrollView = null;
    target.bottomView = null;
  }
}
