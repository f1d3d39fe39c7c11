/*
 * Binds the views of a LatestUpdateFragmentAdapter.UpdateViewHolder for ButterKnife and clears
 * them again. The constructor looks up each view by id in the item layout and stores it in the
 * matching holder field. unbind sets those fields to null so the holder no longer refers to the
 * views.
 */
package com.dalsavel.reader.bookstore.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMShadowImageView;
import com.dalsavel.reader.R;

public class LatestUpdateFragmentAdapter$UpdateViewHolder_ViewBinding implements Unbinder {
   private LatestUpdateFragmentAdapter.UpdateViewHolder target;

   /**
    * Every lookup is required: Utils.findRequiredViewAsType throws IllegalStateException when an
    * id is missing or the view has a different type, and the quoted field name appears in that
    * message.
    */
   @UiThread
   public LatestUpdateFragmentAdapter$UpdateViewHolder_ViewBinding(LatestUpdateFragmentAdapter.UpdateViewHolder target, View source) {
      this.target = target;
      target.mBookStoreItemCover = Utils.findRequiredViewAsType(source, R.id.book_store_item_cover, "field 'mBookStoreItemCover'", KMShadowImageView.class);
      target.mBookStoreItemFen = Utils.findRequiredViewAsType(source, R.id.book_store_item_fen, "field 'mBookStoreItemFen'", TextView.class);
      target.mBookStoreItemScore = Utils.findRequiredViewAsType(source, R.id.book_store_item_score, "field 'mBookStoreItemScore'", TextView.class);
      target.mBookStoreItemTitle = Utils.findRequiredViewAsType(source, R.id.book_store_item_title, "field 'mBookStoreItemTitle'", TextView.class);
      target.mBookStoreItemComment = Utils.findRequiredViewAsType(source, R.id.book_store_item_comment, "field 'mBookStoreItemComment'", TextView.class);
      target.mBookStoreItemAuthor = Utils.findRequiredViewAsType(source, R.id.book_store_item_author, "field 'mBookStoreItemAuthor'", TextView.class);
      target.mBookStoreItemWord = Utils.findRequiredViewAsType(source, R.id.book_store_item_word, "field 'mBookStoreItemWord'", TextView.class);
      target.mBookStoreItemTagTwo = Utils.findRequiredViewAsType(source, R.id.book_store_item_tag_two, "field 'mBookStoreItemTagTwo'", TextView.class);
      target.mBookStoreItemTagOne = Utils.findRequiredViewAsType(source, R.id.book_store_item_tag_one, "field 'mBookStoreItemTagOne'", TextView.class);
      target.mBookStoreSelectBook = Utils.findRequiredViewAsType(source, R.id.book_store_select_book, "field 'mBookStoreSelectBook'", RelativeLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      LatestUpdateFragmentAdapter.UpdateViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mBookStoreItemCover = null;
         target.mBookStoreItemFen = null;
         target.mBookStoreItemScore = null;
         target.mBookStoreItemTitle = null;
         target.mBookStoreItemComment = null;
         target.mBookStoreItemAuthor = null;
         target.mBookStoreItemWord = null;
         target.mBookStoreItemTagTwo = null;
         target.mBookStoreItemTagOne = null;
         target.mBookStoreSelectBook = null;
      }
   }
}
