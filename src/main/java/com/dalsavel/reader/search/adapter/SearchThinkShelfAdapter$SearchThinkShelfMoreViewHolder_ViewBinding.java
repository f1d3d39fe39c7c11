/*
 * Connects the more-row holder to its layout: the constructor finds the TextView with id
 * search_think_shelf_more in the row and stores it in mTextView, and unbind drops both the holder
 * and that field.
 */
package com.dalsavel.reader.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class SearchThinkShelfAdapter$SearchThinkShelfMoreViewHolder_ViewBinding implements Unbinder {
   private SearchThinkShelfAdapter.SearchThinkShelfMoreViewHolder target;

   @UiThread
   public SearchThinkShelfAdapter$SearchThinkShelfMoreViewHolder_ViewBinding(SearchThinkShelfAdapter.SearchThinkShelfMoreViewHolder target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the row has no view with this id, so the layout must
      // contain it.
      target.mTextView = Utils.findRequiredViewAsType(source, R.id.search_think_shelf_more, "field 'mTextView'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      SearchThinkShelfAdapter.SearchThinkShelfMoreViewHolder target = this.target;
      // A null target means unbind already ran, so a second call throws instead of doing nothing.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mTextView = null;
      }
   }
}
