/*
 * Connects the name and content text views of a vertical book-week item to
 * BookWeekAdapter.VerticalViewHolder and clears them again on unbind. A repeated unbind throws,
 * because the target reference is dropped first.
 */
package com.dalsavel.reader.bookstore.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class BookWeekAdapter$VerticalViewHolder_ViewBinding implements Unbinder {
   private BookWeekAdapter.VerticalViewHolder target;

   @UiThread
   public BookWeekAdapter$VerticalViewHolder_ViewBinding(BookWeekAdapter.VerticalViewHolder target, View source) {
      this.target = target;
      target.mBookWeekName=Utils.findRequiredViewAsType(source, R.id.book_week_name, "field \'mBookWeekName\'", TextView.class);
      target.mBookWeekContent=Utils.findRequiredViewAsType(source, R.id.book_week_content, "field \'mBookWeekContent\'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      BookWeekAdapter.VerticalViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Dropping target here is what sends any later unbind call into the exception branch
         // above.
         this.target = null;
         target.mBookWeekName=null;
         target.mBookWeekContent=null;
      }
   }
}
