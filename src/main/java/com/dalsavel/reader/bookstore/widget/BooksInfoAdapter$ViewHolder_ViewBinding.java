/*
 * Connects the cover, name, score, content and score container views of a BooksInfoAdapter card to
 * BooksInfoAdapter.ViewHolder, finding each by id under the item view passed in. unbind sets all
 * five fields to null. A second unbind throws because the target is already gone.
 */
package com.dalsavel.reader.bookstore.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMShadowImageView;
import com.dalsavel.reader.R;

public class BooksInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
   private BooksInfoAdapter.ViewHolder target;

   @UiThread
   public BooksInfoAdapter$ViewHolder_ViewBinding(BooksInfoAdapter.ViewHolder target, View source) {
      this.target = target;
      target.mBookInfoImage=Utils.findRequiredViewAsType(source, R.id.book_info_image, "field \'mBookInfoImage\'", KMShadowImageView.class);
      target.mBookInfoName=Utils.findRequiredViewAsType(source, R.id.book_info_name, "field \'mBookInfoName\'", TextView.class);
      target.mBookInfoScore=Utils.findRequiredViewAsType(source, R.id.book_info_score, "field \'mBookInfoScore\'", TextView.class);
      target.mBookInfoContent=Utils.findRequiredViewAsType(source, R.id.book_info_content, "field \'mBookInfoContent\'", TextView.class);
      // This container is what BooksInfoAdapter shows or hides around the score text.
      target.scoreView=Utils.findRequiredViewAsType(source, R.id.book_info_score_view, "field \'scoreView\'", LinearLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      BooksInfoAdapter.ViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Dropping target first is what makes a repeated unbind reach the exception.
         this.target = null;
         target.mBookInfoImage=null;
         target.mBookInfoName=null;
         target.mBookInfoScore=null;
         target.mBookInfoContent=null;
         target.scoreView=null;
      }
   }
}
