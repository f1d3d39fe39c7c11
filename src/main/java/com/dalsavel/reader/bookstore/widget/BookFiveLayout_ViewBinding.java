/*
 * Connects BookFiveLayout's @BindView fields to views looked up by id, and clears them again on
 * unbind. ButterKnife.bind creates it, and the constructor runs every lookup at once, so a missing
 * view fails during construction rather than on first use.
 */
package com.dalsavel.reader.bookstore.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMShadowImageView;
import com.dalsavel.reader.R;

/**
 * The target is held only until unbind, and its null value doubles as the already-unbound marker.
 */
public class BookFiveLayout_ViewBinding implements Unbinder {
  private BookFiveLayout target;

  /**
   * Used when the layout is its own view tree: the target is also the source searched for ids.
   */
  @UiThread
  public BookFiveLayout_ViewBinding(BookFiveLayout target) {
    this(target, target);
  }

  @UiThread
  public BookFiveLayout_ViewBinding(BookFiveLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.mBookSpecialTitle = Utils.findRequiredViewAsType(source, R.id.book_special_title, "field 'mBookSpecialTitle'", TextView.class);
    target.mBookSpecialSubtitle = Utils.findRequiredViewAsType(source, R.id.book_special_subtitle, "field 'mBookSpecialSubtitle'", TextView.class);
    target.mBookSpecialGridView = Utils.findRequiredViewAsType(source, R.id.book_special_grid_view, "field 'mBookSpecialGridView'", RecyclerView.class);
    target.mBookStoreItemCover = Utils.findRequiredViewAsType(source, R.id.book_store_item_cover, "field 'mBookStoreItemCover'", KMShadowImageView.class);
    target.mBookStoreItemFen = Utils.findRequiredViewAsType(source, R.id.book_store_item_fen, "field 'mBookStoreItemFen'", TextView.class);
    target.mBookStoreItemScore = Utils.findRequiredViewAsType(source, R.id.book_store_item_score, "field 'mBookStoreItemScore'", TextView.class);
    target.mBookStoreItemTitle = Utils.findRequiredViewAsType(source, R.id.book_store_item_title, "field 'mBookStoreItemTitle'", TextView.class);
    target.mBookStoreItemComment = Utils.findRequiredViewAsType(source, R.id.book_store_item_comment, "field 'mBookStoreItemComment'", TextView.class);
    target.mBookStoreItemAuthor = Utils.findRequiredViewAsType(source, R.id.book_store_item_author, "field 'mBookStoreItemAuthor'", TextView.class);
    target.mBookStoreItemWord = Utils.findRequiredViewAsType(source, R.id.book_store_item_word, "field 'mBookStoreItemWord'", TextView.class);
    target.mBookStoreItemTagOne = Utils.findRequiredViewAsType(source, R.id.book_store_item_tag_one, "field 'mBookStoreItemTagOne'", TextView.class);
    target.mBookStoreSelectBook = Utils.findRequiredViewAsType(source, R.id.book_store_select_book, "field 'mBookStoreSelectBook'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookFiveLayout target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the layout's references to its child views.
    target.mBookSpecialTitle = null;
    target.mBookSpecialSubtitle = null;
    target.mBookSpecialGridView = null;
    target.mBookStoreItemCover = null;
    target.mBookStoreItemFen = null;
    target.mBookStoreItemScore = null;
    target.mBookStoreItemTitle = null;
    target.mBookStoreItemComment = null;
    target.mBookStoreItemAuthor = null;
    target.mBookStoreItemWord = null;
    target.mBookStoreItemTagOne = null;
    target.mBookStoreSelectBook = null;
  }
}
