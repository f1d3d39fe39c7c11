/*
 * Attaches the seven views of a search result row (cover image, title, description, author, word
 * count and two tag labels) to a SearchItemViewHolder, and nulls them on unbind. Every lookup is
 * required, so the bound layout must contain each id with a matching view type or construction
 * throws.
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

public class SearchResultAdapter$SearchItemViewHolder_ViewBinding implements Unbinder {
    private SearchResultAdapter.SearchItemViewHolder target;

    @UiThread
    public SearchResultAdapter$SearchItemViewHolder_ViewBinding(SearchResultAdapter.SearchItemViewHolder target, View source) {
        this.target = target;
        target.bookStoreItemCover = Utils.findRequiredViewAsType(source, R.id.book_store_item_cover, "field 'bookStoreItemCover'", KMImageView.class);
        target.bookStoreItemTitle = Utils.findRequiredViewAsType(source, R.id.book_store_item_title, "field 'bookStoreItemTitle'", TextView.class);
        target.bookStoreItemComment = Utils.findRequiredViewAsType(source, R.id.book_store_item_comment, "field 'bookStoreItemComment'", TextView.class);
        target.bookStoreItemAuthor = Utils.findRequiredViewAsType(source, R.id.book_store_item_author, "field 'bookStoreItemAuthor'", TextView.class);
        target.bookStoreItemWord = Utils.findRequiredViewAsType(source, R.id.book_store_item_word, "field 'bookStoreItemWord'", TextView.class);
        target.bookStoreItemTagTwo = Utils.findRequiredViewAsType(source, R.id.book_store_item_tag_two, "field 'bookStoreItemTagTwo'", TextView.class);
        target.bookStoreItemTagOne = Utils.findRequiredViewAsType(source, R.id.book_store_item_tag_one, "field 'bookStoreItemTagOne'", TextView.class);
    }

    @Override
    @CallSuper    public void unbind() {
        SearchResultAdapter.SearchItemViewHolder target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call and checked
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field is released so the holder no longer refers to the row's views.
        target.bookStoreItemCover = null;
        target.bookStoreItemTitle = null;
        target.bookStoreItemComment = null;
        target.bookStoreItemAuthor = null;
        target.bookStoreItemWord = null;
        target.bookStoreItemTagTwo = null;
        target.bookStoreItemTagOne = null;
    }
}
