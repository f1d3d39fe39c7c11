/*
 * Binds the five view fields of a BookHotBoardAdapter row holder from the row's item view and
 * clears them on unbind.
 */
package com.dalsavel.reader.bookstore.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMShadowImageView;
import com.dalsavel.reader.R;

public class BookHotBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookHotBoardAdapter.ViewHolder target;

  /**
   * Only the two-argument form exists because the holder is not itself a view; source is the
   * itemView the holder passes to ButterKnife.bind.
   */
  @UiThread
  public BookHotBoardAdapter$ViewHolder_ViewBinding(BookHotBoardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws at once if its id is missing or its view has a different class.
    target.mBookInfoImage = Utils.findRequiredViewAsType(source, R.id.book_info_image, "field 'mBookInfoImage'", KMShadowImageView.class);
    target.mBookInfoName = Utils.findRequiredViewAsType(source, R.id.book_info_name, "field 'mBookInfoName'", TextView.class);
    target.mBookInfoContent = Utils.findRequiredViewAsType(source, R.id.book_info_content, "field 'mBookInfoContent'", TextView.class);
    target.mBookInfoScore = Utils.findRequiredViewAsType(source, R.id.book_info_score, "field 'mBookInfoScore'", TextView.class);
    target.mBookInfoNo = Utils.findRequiredViewAsType(source, R.id.book_info_no, "field 'mBookInfoNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookHotBoardAdapter.ViewHolder target = this.target;
    // The nulled target marks the binding as cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookInfoImage = null;
    target.mBookInfoName = null;
    target.mBookInfoContent = null;
    target.mBookInfoScore = null;
    target.mBookInfoNo = null;
  }
}
