/*
 * Links the icon, name and tag views of a search suggestion row to a SearchThinkResultViewHolder
 * and clears them on unbind. Each view is required by id and type: the icon must be a KMImageView
 * and the other two TextViews, or the constructor throws.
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

public class SearchThinkResultAdapter$SearchThinkResultViewHolder_ViewBinding implements Unbinder {
    private SearchThinkResultAdapter.SearchThinkResultViewHolder target;

    @UiThread
    public SearchThinkResultAdapter$SearchThinkResultViewHolder_ViewBinding(SearchThinkResultAdapter.SearchThinkResultViewHolder target, View source) {
        this.target = target;
        target.mSearchThinkResultImage = Utils.findRequiredViewAsType(source, R.id.search_think_result_image, "field 'mSearchThinkResultImage'", KMImageView.class);
        target.mSearchThinkResultName = Utils.findRequiredViewAsType(source, R.id.search_think_result_name, "field 'mSearchThinkResultName'", TextView.class);
        target.mSearchThinkResultTag = Utils.findRequiredViewAsType(source, R.id.search_think_result_tag, "field 'mSearchThinkResultTag'", TextView.class);
    }

    @Override
    @CallSuper    public void unbind() {
        SearchThinkResultAdapter.SearchThinkResultViewHolder target = this.target;
        // unbind works once; target is set to null on the next line, so a repeat call reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All three fields are nulled, so the holder's reset must not run after unbinding.
        target.mSearchThinkResultImage = null;
        target.mSearchThinkResultName = null;
        target.mSearchThinkResultTag = null;
    }
}
