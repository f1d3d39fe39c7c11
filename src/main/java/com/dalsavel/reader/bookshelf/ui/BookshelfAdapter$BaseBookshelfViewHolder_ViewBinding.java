/*
 * Looks up the nine views shared by every bookshelf row and assigns them to the holder's fields,
 * then sets them back to null on unbind. The constructor runs once with the row's root view.
 * unbind may run only once, because a second call finds target null and throws. The ad-row
 * bindings call this constructor first and this unbind last.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMShadowImageView;
import com.km.ui.widget.KMCheckBox;
import com.dalsavel.reader.R;

public class BookshelfAdapter$BaseBookshelfViewHolder_ViewBinding implements Unbinder {

  /**
   * Holder whose fields were filled. unbind sets it to null so that a repeated unbind can be
   * detected.
   */
  private BookshelfAdapter.BaseBookshelfViewHolder target;

  @UiThread
  public BookshelfAdapter$BaseBookshelfViewHolder_ViewBinding(
      BookshelfAdapter.BaseBookshelfViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view of the given class under source with that id. The quoted string
    // names the field in the failure message.
    target.adIconImage = Utils.findRequiredViewAsType(source, R.id.bookshelf_book_item_image_icon, "field 'adIconImage'", ImageView.class);
    target.mainViewGroup = Utils.findRequiredViewAsType(source, R.id.bookshelf_book_item_main_view, "field 'mainViewGroup'", ViewGroup.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.bookshelf_book_item_image, "field 'cover'", KMShadowImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.bookshelf_book_item_title, "field 'bookName'", TextView.class);
    target.bookReading = Utils.findRequiredViewAsType(source, R.id.bookshelf_book_item_sub_title, "field 'bookReading'", TextView.class);
    target.bookReadingContinue = Utils.findRequiredViewAsType(source, R.id.bookshelf_book_item_sub_title2, "field 'bookReadingContinue'", TextView.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.bookshelf_book_item_tag, "field 'tagView'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.bookshelf_book_item_checkbox, "field 'mCheckBox'", KMCheckBox.class);
    target.mUpdateStatus = Utils.findRequiredViewAsType(source, R.id.bookshelf_book_item_update, "field 'mUpdateStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookshelfAdapter.BaseBookshelfViewHolder target = this.target;
    // The reference is cleared before the fields, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adIconImage = null;
    target.mainViewGroup = null;
    target.cover = null;
    target.bookName = null;
    target.bookReading = null;
    target.bookReadingContinue = null;
    target.tagView = null;
    target.mCheckBox = null;
    target.mUpdateStatus = null;
  }
}
