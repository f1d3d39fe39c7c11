/*
 * Binds the title, subtitle and RecyclerView fields of a BookListLayout to views found by id, and
 * clears them again in unbind, which may be called only once per instance.
 */
package com.dalsavel.reader.bookstore.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class BookListLayout_ViewBinding implements Unbinder {
    private BookListLayout target;

    @UiThread
    public BookListLayout_ViewBinding(BookListLayout target) {
        // Uses the layout itself as the search root when no separate source view is given.
        this(target, target);
    }

    @UiThread
    public BookListLayout_ViewBinding(BookListLayout target, View source) {
        this.target = target;
        target.mBookSpecialTitle = Utils.findRequiredViewAsType(source, R.id.book_special_title, "field 'mBookSpecialTitle'", TextView.class);
        target.mBookSpecialSubtitle = Utils.findRequiredViewAsType(source, R.id.book_special_subtitle, "field 'mBookSpecialSubtitle'", TextView.class);
        // Each lookup throws if the id is missing or the view is of another class.
        target.mBookSpecialGridView = Utils.findRequiredViewAsType(source, R.id.book_special_grid_view, "field 'mBookSpecialGridView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookListLayout target = this.target;
        // A repeated unbind throws, because the target was cleared by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBookSpecialTitle = null;
        target.mBookSpecialSubtitle = null;
        target.mBookSpecialGridView = null;
    }
}
