/*
 * Wires the nine views of a bookstore book row into the matching fields of
 * BookcaseContentAdapter.BookstoreViewHolder and clears them again. The constructor looks up each
 * view in source by resource id through Butter Knife's Utils.findRequiredViewAsType, which throws
 * if an id is absent or the view has the wrong type. unbind drops the holder reference before
 * nulling every field, so the binding can be undone only once.
 */
package com.dalsavel.reader.bookstore.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class BookcaseContentAdapter$BookstoreViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set in the constructor and set to null by unbind, where null means the
   * bindings are already cleared.
   */
  private BookcaseContentAdapter.BookstoreViewHolder target;

  @UiThread
  public BookcaseContentAdapter$BookstoreViewHolder_ViewBinding(BookcaseContentAdapter.BookstoreViewHolder target, View source) {
    this.target = target;

    // Lookups run in the constructor, so every field is filled before the holder's own constructor
    // continues past ButterKnife.bind.
    target.mBookStoreItemCover = Utils.findRequiredViewAsType(source, R.id.book_store_item_cover, "field 'mBookStoreItemCover'", KMImageView.class);
    target.mBookStoreItemTitle = Utils.findRequiredViewAsType(source, R.id.book_store_item_title, "field 'mBookStoreItemTitle'", TextView.class);
    target.mBookStoreItemComment = Utils.findRequiredViewAsType(source, R.id.book_store_item_comment, "field 'mBookStoreItemComment'", TextView.class);
    target.mBookStoreItemAuthor = Utils.findRequiredViewAsType(source, R.id.book_store_item_author, "field 'mBookStoreItemAuthor'", TextView.class);
    target.mBookStoreItemWord = Utils.findRequiredViewAsType(source, R.id.book_store_item_word, "field 'mBookStoreItemWord'", TextView.class);
    target.mBookStoreItemTagTwo = Utils.findRequiredViewAsType(source, R.id.book_store_item_tag_two, "field 'mBookStoreItemTagTwo'", TextView.class);
    target.mBookStoreItemTagOne = Utils.findRequiredViewAsType(source, R.id.book_store_item_tag_one, "field 'mBookStoreItemTagOne'", TextView.class);
    target.mBookStoreItemFen = Utils.findRequiredViewAsType(source, R.id.book_store_item_fen, "field 'mBookStoreItemFen'", TextView.class);
    target.mBookStoreItemScore = Utils.findRequiredViewAsType(source, R.id.book_store_item_score, "field 'mBookStoreItemScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookcaseContentAdapter.BookstoreViewHolder target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later line failed, a repeat call
    // would still be rejected.
    this.target = null;

    target.mBookStoreItemCover = null;
    target.mBookStoreItemTitle = null;
    target.mBookStoreItemComment = null;
    target.mBookStoreItemAuthor = null;
    target.mBookStoreItemWord = null;
    target.mBookStoreItemTagTwo = null;
    target.mBookStoreItemTagOne = null;
    target.mBookStoreItemFen = null;
    target.mBookStoreItemScore = null;
  }
}
