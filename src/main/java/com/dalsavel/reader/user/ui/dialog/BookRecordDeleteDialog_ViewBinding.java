/*
 * Binds the two button TextViews of BookRecordDeleteDialog from its inflated view and clears them
 * again on unbind. The dialog creates it through ButterKnife.bind and calls unbind from
 * onDestroyView.
 */
package com.dalsavel.reader.user.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class BookRecordDeleteDialog_ViewBinding implements Unbinder {
  private BookRecordDeleteDialog target;

  @UiThread
  public BookRecordDeleteDialog_ViewBinding(BookRecordDeleteDialog target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or is not a TextView.
    target.mBookShelfDeleteCancel = Utils.findRequiredViewAsType(source, R.id.book_shelf_delete_cancel, "field 'mBookShelfDeleteCancel'", TextView.class);
    target.mBookShelfDeleteOk = Utils.findRequiredViewAsType(source, R.id.book_shelf_delete_ok, "field 'mBookShelfDeleteOk'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BookRecordDeleteDialog target = this.target;
    // Because the first unbind nulls the target, any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookShelfDeleteCancel = null;
    target.mBookShelfDeleteOk = null;
  }
}
