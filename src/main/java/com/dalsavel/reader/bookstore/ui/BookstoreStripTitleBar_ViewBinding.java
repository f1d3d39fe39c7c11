/*
 * Binds BookstoreStripTitleBar's tab strip, search icon and status bar view from a root view,
 * nulls all three on unbind, and throws if unbind is called twice.
 */
package com.dalsavel.reader.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;
import com.dalsavel.reader.widget.KMTabStripLayout;

public class BookstoreStripTitleBar_ViewBinding implements Unbinder {
    private BookstoreStripTitleBar target;

    /**
     * Uses the bar itself as the search root, which matches a view that inflates its layout into
     * itself.
     */
    @UiThread
    public BookstoreStripTitleBar_ViewBinding(BookstoreStripTitleBar target) {
        this(target, target);
    }

    @UiThread
    public BookstoreStripTitleBar_ViewBinding(BookstoreStripTitleBar target, View source) {
        this.target = target;

        target.mBookStoreStripLayout = Utils.findRequiredViewAsType(source, R.id.book_store_strip_layout, "field 'mBookStoreStripLayout'", KMTabStripLayout.class);
        target.mBookStoreStripTitleSearch = Utils.findRequiredViewAsType(source, R.id.book_store_strip_title_search, "field 'mBookStoreStripTitleSearch'", ImageView.class);
        // Looked up as a plain View, so only its presence is checked, not its type.
        target.statusBarView = Utils.findRequiredView(source, R.id.book_store_status_bar, "field 'statusBarView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BookstoreStripTitleBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind fails at the null check.
        this.target = null;

        target.mBookStoreStripLayout = null;
        target.mBookStoreStripTitleSearch = null;
        target.statusBarView = null;
    }
}
