/*
 * Connects the title, subtitle, end title and book list views of BookWeekLayout to its fields, and
 * clears them on unbind. Views are looked up by id under a source view. Once unbind has run, the
 * fields are null, and a second call throws.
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

public class BookWeekLayout_ViewBinding implements Unbinder {
   private BookWeekLayout target;

   @UiThread
   public BookWeekLayout_ViewBinding(BookWeekLayout target) {
      // The layout is both the target and the search root, matching BookWeekLayout inflating its
      // content into itself.
      this(target, target);
   }

   @UiThread
   public BookWeekLayout_ViewBinding(BookWeekLayout target, View source) {
      this.target = target;
      // Each lookup throws an exception naming the field if the id is absent or the view has
      // another type. A layout change that removes one of these views therefore fails as soon as
      // it is bound.
      target.mBookSpecialTitle=Utils.findRequiredViewAsType(source, R.id.book_special_title, "field \'mBookSpecialTitle\'", TextView.class);
      target.mBookSpecialSubtitle=Utils.findRequiredViewAsType(source, R.id.book_special_subtitle, "field \'mBookSpecialSubtitle\'", TextView.class);
      target.mBookSpecialEndTitle=Utils.findRequiredViewAsType(source, R.id.book_special_end_title, "field \'mBookSpecialEndTitle\'", TextView.class);
      target.mBookSpecialGridView=Utils.findRequiredViewAsType(source, R.id.book_special_grid_view, "field \'mBookSpecialGridView\'", RecyclerView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      BookWeekLayout target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mBookSpecialTitle=null;
         target.mBookSpecialSubtitle=null;
         target.mBookSpecialEndTitle=null;
         target.mBookSpecialGridView=null;
      }
   }
}
