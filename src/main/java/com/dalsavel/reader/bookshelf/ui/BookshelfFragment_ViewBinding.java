/*
 * Binds BookshelfFragment's view fields to views in its layout, and clears them again. The
 * constructor finds each view by id and assigns it, cast to the field's type, into the target
 * fragment. unbind drops the target and nulls every field so the fragment no longer holds the
 * views.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;
import com.dalsavel.reader.widget.BaseSwipeRefreshLayout;

public class BookshelfFragment_ViewBinding implements Unbinder {
    private BookshelfFragment target;

    @UiThread
    public BookshelfFragment_ViewBinding(BookshelfFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted field name appears in that message, so a renamed layout id fails here
        // at bind time.
        target.mBookshelfRecyclerView = Utils.findRequiredViewAsType(source, R.id.bookshelf_recycler_view, "field 'mBookshelfRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bookshelf_swipe_view, "field 'mSwipeRefreshLayout'", BaseSwipeRefreshLayout.class);
        target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBarView'", BookshelfTitleBar.class);
        target.addBooksView = Utils.findRequiredViewAsType(source, R.id.bookshelf_add_books, "field 'addBooksView'", LinearLayout.class);
        target.titleBarWhiteBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bar_white_bg, "field 'titleBarWhiteBg'", RelativeLayout.class);
        target.recommendBookLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommend_book, "field 'recommendBookLayout'", LinearLayout.class);
        target.recommendBookErrorLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommend_book_error, "field 'recommendBookErrorLayout'", LinearLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.bookshelf_nested_view, "field 'mNestedScrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookshelfFragment target = this.target;
        // A second unbind, or one after clearing, throws here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.mBookshelfRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mTitleBarView = null;
        target.addBooksView = null;
        target.titleBarWhiteBg = null;
        target.recommendBookLayout = null;
        target.recommendBookErrorLayout = null;
        target.mNestedScrollView = null;
    }
}
