/*
 * Looks up the two views of BookcaseContentFragment in a given root view and stores them in its
 * recycler and swipe-refresh fields. On unbind it clears those fields again, so the fragment stops
 * holding the views after teardown.
 */
package com.dalsavel.reader.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class BookcaseContentFragment_ViewBinding implements Unbinder {
    private BookcaseContentFragment target;

    @UiThread
    public BookcaseContentFragment_ViewBinding(BookcaseContentFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or the view found has another type.
        target.mBookStoreMoreRecycler = Utils.findRequiredViewAsType(source, R.id.book_store_more_recycler, "field 'mBookStoreMoreRecycler'", RecyclerView.class);
        target.mBookStoreSwipeView = Utils.findRequiredViewAsType(source, R.id.book_store_swipe_view, "field 'mBookStoreSwipeView'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookcaseContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBookStoreMoreRecycler = null;
        target.mBookStoreSwipeView = null;
    }
}
