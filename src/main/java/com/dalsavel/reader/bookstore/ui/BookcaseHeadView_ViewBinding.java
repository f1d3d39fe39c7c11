/*
 * Assigns BookcaseHeadView's banner and navigation recycler from a root view, and clears both
 * fields on unbind.
 */
package com.dalsavel.reader.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.widget.KMRecyclerViewBanner;
import com.dalsavel.reader.R;

public class BookcaseHeadView_ViewBinding implements Unbinder {
    private BookcaseHeadView target;

    /**
     * The one-argument form searches the view itself as the root, which fits a view that inflates
     * its content into itself.
     */
    @UiThread
    public BookcaseHeadView_ViewBinding(BookcaseHeadView target) {
        this(target, target);
    }

    @UiThread
    public BookcaseHeadView_ViewBinding(BookcaseHeadView target, View source) {
        this.target = target;

        target.mBookcaseBanner = Utils.findRequiredViewAsType(source, R.id.bookcase_banner, "field 'mBookcaseBanner'", KMRecyclerViewBanner.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_navigation_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookcaseHeadView target = this.target;
        // A second unbind finds target already null and throws, because the first call clears
        // target before touching the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBookcaseBanner = null;
        target.mRecyclerView = null;
    }
}
