/*
 * Binds BookHotBoardLayout's five @BindView fields by id when ButterKnife.bind runs, and clears
 * them on unbind.
 */
package com.dalsavel.reader.bookstore.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class BookHotBoardLayout_ViewBinding implements Unbinder {
  private BookHotBoardLayout target;

  /**
   * The layout is its own view tree, so it serves as both target and source.
   */
  @UiThread
  public BookHotBoardLayout_ViewBinding(BookHotBoardLayout target) {
    this(target, target);
  }

  @UiThread
  public BookHotBoardLayout_ViewBinding(BookHotBoardLayout target, View source) {
    this.target = target;

    // Any missing id or wrong view class throws here, naming the field from the quoted text.
    target.mBookSpecialTitle = Utils.findRequiredViewAsType(source, R.id.book_special_title, "field 'mBookSpecialTitle'", TextView.class);
    target.mBookSpecialSubtitle = Utils.findRequiredViewAsType(source, R.id.book_special_subtitle, "field 'mBookSpecialSubtitle'", TextView.class);
    target.mBookSpecialEndTitle = Utils.findRequiredViewAsType(source, R.id.book_special_end_title, "field 'mBookSpecialEndTitle'", TextView.class);
    target.mBookHotBoardGridView = Utils.findRequiredViewAsType(source, R.id.book_hot_board_grid_view, "field 'mBookHotBoardGridView'", RecyclerView.class);
    target.mBookHotBoardBottom = Utils.findRequiredViewAsType(source, R.id.book_hot_board_bottom, "field 'mBookHotBoardBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookHotBoardLayout target = this.target;
    // target is nulled before the fields are cleared, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the layout holds no references to its child views.
    target.mBookSpecialTitle = null;
    target.mBookSpecialSubtitle = null;
    target.mBookSpecialEndTitle = null;
    target.mBookHotBoardGridView = null;
    target.mBookHotBoardBottom = null;
  }
}
