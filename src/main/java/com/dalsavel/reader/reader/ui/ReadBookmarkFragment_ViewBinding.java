/*
 * Binds ReadBookmarkFragment's list field to the ListView with the bookmark_list id inside the
 * given view. unbind clears that field, and calling it a second time throws.
 */
package com.dalsavel.reader.reader.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class ReadBookmarkFragment_ViewBinding implements Unbinder {
  private ReadBookmarkFragment target;

  @UiThread
  public ReadBookmarkFragment_ViewBinding(ReadBookmarkFragment target, View source) {
    this.target = target;

    // A missing id or a view that is not a ListView throws, with the field's name in the message.
    target.mBookmarkListView = Utils.findRequiredViewAsType(source, R.id.bookmark_list, "field 'mBookmarkListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadBookmarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookmarkListView = null;
  }
}
