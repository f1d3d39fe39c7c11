/*
 * Connects the two text views of a hot-search row, its rank tag and its word, to a
 * SearchHotViewHolder, and clears them on unbind; each lookup by id is required, so a layout
 * missing either view fails at construction.
 */
package com.dalsavel.reader.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class SearchHotAdapter$SearchHotViewHolder_ViewBinding implements Unbinder {
    private SearchHotAdapter.SearchHotViewHolder target;

    @UiThread
    public SearchHotAdapter$SearchHotViewHolder_ViewBinding(SearchHotAdapter.SearchHotViewHolder target, View source) {
        this.target = target;
        target.mSearchHotItemTag = Utils.findRequiredViewAsType(source, R.id.search_hot_item_tag, "field 'mSearchHotItemTag'", TextView.class);
        target.mSearchHotItemText = Utils.findRequiredViewAsType(source, R.id.search_hot_item_text, "field 'mSearchHotItemText'", TextView.class);
    }

    @Override
    @CallSuper    public void unbind() {
        SearchHotAdapter.SearchHotViewHolder target = this.target;
        // Guards against unbinding twice, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchHotItemTag = null;
        target.mSearchHotItemText = null;
    }
}
