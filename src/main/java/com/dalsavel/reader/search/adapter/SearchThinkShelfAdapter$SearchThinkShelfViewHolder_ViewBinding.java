/*
 * Wires a book-suggestion row holder to its layout: the constructor finds the cover KMImageView
 * and the title TextView by id and assigns them to the holder, and unbind clears the stored holder
 * and both fields.
 */
package com.dalsavel.reader.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class SearchThinkShelfAdapter$SearchThinkShelfViewHolder_ViewBinding implements Unbinder {
   private SearchThinkShelfAdapter.SearchThinkShelfViewHolder target;

   @UiThread
   public SearchThinkShelfAdapter$SearchThinkShelfViewHolder_ViewBinding(SearchThinkShelfAdapter.SearchThinkShelfViewHolder target, View source) {
      this.target = target;
      // Each lookup throws if its id is missing from the row, so both views must exist in the
      // search_think_shelf layout before the holder is used.
      target.mSearchThinkShelfImage = Utils.findRequiredViewAsType(source, R.id.search_think_shelf_image, "field 'mSearchThinkShelfImage'", KMImageView.class);
      target.mSearchThinkShelfName = Utils.findRequiredViewAsType(source, R.id.search_think_shelf_name, "field 'mSearchThinkShelfName'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      SearchThinkShelfAdapter.SearchThinkShelfViewHolder target = this.target;
      // Calling unbind twice throws, because the first call sets target to null.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mSearchThinkShelfImage = null;
         target.mSearchThinkShelfName = null;
      }
   }
}
