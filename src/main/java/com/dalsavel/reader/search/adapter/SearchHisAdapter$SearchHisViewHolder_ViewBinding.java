/*
 * Wires the history row's text view into a SearchHisViewHolder and later releases it: the
 * constructor looks the view up by id and stores it on the holder, and unbind nulls that field and
 * drops the holder reference.
 */
package com.dalsavel.reader.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class SearchHisAdapter$SearchHisViewHolder_ViewBinding implements Unbinder {
    private SearchHisAdapter.SearchHisViewHolder target;

    @UiThread
    public SearchHisAdapter$SearchHisViewHolder_ViewBinding(SearchHisAdapter.SearchHisViewHolder target, View source) {
        this.target = target;
        target.mSearchHisItemText = Utils.findRequiredViewAsType(source, R.id.search_his_item_text, "field 'mSearchHisItemText'", TextView.class);
    }

    @Override
    @CallSuper    public void unbind() {
        SearchHisAdapter.SearchHisViewHolder target = this.target;
        // A second unbind call fails here, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchHisItemText = null;
    }
}
