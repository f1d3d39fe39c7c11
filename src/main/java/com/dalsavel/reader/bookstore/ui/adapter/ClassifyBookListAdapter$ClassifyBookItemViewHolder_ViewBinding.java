/*
 * Wires the nine views of a classify-page book row into
 * ClassifyBookListAdapter.ClassifyBookItemViewHolder and clears them again. The constructor finds
 * each view in source by resource id with Butter Knife's Utils.findRequiredViewAsType, which
 * throws if an id is absent or the view has another type. Seven fields have no m prefix and two
 * do, and the strings here name them exactly. unbind drops the holder reference first and then
 * nulls every field, so it may run only once.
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

public class ClassifyBookListAdapter$ClassifyBookItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private ClassifyBookListAdapter.ClassifyBookItemViewHolder target;

  @UiThread
  public ClassifyBookListAdapter$ClassifyBookItemViewHolder_ViewBinding(ClassifyBookListAdapter.ClassifyBookItemViewHolder target,
      View source) {
    this.target = target;

    // Same resource ids as the bookstore row, since both holders are built over the
    // bookstore_item_view layout.
    target.bookStoreItemCover = Utils.findRequiredViewAsType(source, R.id.book_store_item_cover, "field 'bookStoreItemCover'", KMImageView.class);
    target.bookStoreItemTitle = Utils.findRequiredViewAsType(source, R.id.book_store_item_title, "field 'bookStoreItemTitle'", TextView.class);
    target.bookStoreItemComment = Utils.findRequiredViewAsType(source, R.id.book_store_item_comment, "field 'bookStoreItemComment'", TextView.class);
    target.bookStoreItemAuthor = Utils.findRequiredViewAsType(source, R.id.book_store_item_author, "field 'bookStoreItemAuthor'", TextView.class);
    target.bookStoreItemWord = Utils.findRequiredViewAsType(source, R.id.book_store_item_word, "field 'bookStoreItemWord'", TextView.class);
    target.bookStoreItemTagTwo = Utils.findRequiredViewAsType(source, R.id.book_store_item_tag_two, "field 'bookStoreItemTagTwo'", TextView.class);
    target.bookStoreItemTagOne = Utils.findRequiredViewAsType(source, R.id.book_store_item_tag_one, "field 'bookStoreItemTagOne'", TextView.class);
    target.mBookStoreItemFen = Utils.findRequiredViewAsType(source, R.id.book_store_item_fen, "field 'mBookStoreItemFen'", TextView.class);
    target.mBookStoreItemScore = Utils.findRequiredViewAsType(source, R.id.book_store_item_score, "field 'mBookStoreItemScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyBookListAdapter.ClassifyBookItemViewHolder target = this.target;
    // A second call finds target null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookStoreItemCover = null;
    target.bookStoreItemTitle = null;
    target.bookStoreItemComment = null;
    target.bookStoreItemAuthor = null;
    target.bookStoreItemWord = null;
    target.bookStoreItemTagTwo = null;
    target.bookStoreItemTagOne = null;
    target.mBookStoreItemFen = null;
    target.mBookStoreItemScore = null;
  }
}
