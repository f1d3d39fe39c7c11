/*
 * Binds RankingFragment's two views by id from the inflated layout and clears them again on
 * unbind.
 */
package com.dalsavel.reader.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.widget.CustomViewPager;
import com.dalsavel.reader.R;

public class RankingFragment_ViewBinding implements Unbinder {
    private RankingFragment target;

    @UiThread
    public RankingFragment_ViewBinding(RankingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or of the wrong type, so the layout
        // needs a RecyclerView and a CustomViewPager under these ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.classify_left_menu_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mRankingRightViewPager = Utils.findRequiredViewAsType(source, R.id.classify_right_content_pager, "field 'mRankingRightViewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRankingRightViewPager = null;
    }
}
