/*
 * Binds RankingRightFragment's four views by id from its inflated layout and sets them back to
 * null on unbind. The list is found under the same classify_left_menu_list id as the ranking
 * screen's left menu, but inside this page's own layout.
 */
package com.dalsavel.reader.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class RankingRightFragment_ViewBinding implements Unbinder {
    private RankingRightFragment target;

    @UiThread
    public RankingRightFragment_ViewBinding(RankingRightFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, naming the
        // field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.classify_left_menu_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mRankingTextView = Utils.findRequiredViewAsType(source, R.id.rgnking_textview, "field 'mRankingTextView'", TextView.class);
        target.mRankingTimeTextView = Utils.findRequiredViewAsType(source, R.id.rgnking_time_textview, "field 'mRankingTimeTextView'", TextView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rgnking_relative, "field 'mRelativeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingRightFragment target = this.target;
        // Guards against a second unbind, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRankingTextView = null;
        target.mRankingTimeTextView = null;
        target.mRelativeLayout = null;
    }
}
