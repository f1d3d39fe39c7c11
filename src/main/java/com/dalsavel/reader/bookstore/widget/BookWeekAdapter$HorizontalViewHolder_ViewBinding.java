/*
 * Connects BookWeekAdapter.HorizontalViewHolder's cover, rank badge, title and content fields to
 * views found by id under the item view. unbind clears those fields, and it may run only once.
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

public class BookWeekAdapter$HorizontalViewHolder_ViewBinding implements Unbinder {
   private BookWeekAdapter.HorizontalViewHolder target;

   @UiThread
   public BookWeekAdapter$HorizontalViewHolder_ViewBinding(BookWeekAdapter.HorizontalViewHolder target, View source) {
      this.target = target;
      // A missing id or a view of another type throws an exception naming the field, so a layout
      // that drops one of these views fails when it is bound.
      target.mBookWeekImage=Utils.findRequiredViewAsType(source, R.id.book_week_image, "field \'mBookWeekImage\'", KMShadowImageView.class);
      target.mBookWeekNoIcon=Utils.findRequiredViewAsType(source, R.id.book_week_no_icon, "field \'mBookWeekNoIcon\'", TextView.class);
      target.mBookWeekBookName=Utils.findRequiredViewAsType(source, R.id.book_week_book_name, "field \'mBookWeekBookName\'", TextView.class);
      target.mBookWeekContent=Utils.findRequiredViewAsType(source, R.id.book_week_content, "field \'mBookWeekContent\'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      BookWeekAdapter.HorizontalViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing target before the fields makes a second unbind reach the exception instead of
         // clearing the fields again.
         this.target = null;
         target.mBookWeekImage=null;
         target.mBookWeekNoIcon=null;
         target.mBookWeekBookName=null;
         target.mBookWeekContent=null;
      }
   }
}
