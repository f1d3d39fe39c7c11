/*
 * Binds BookstoreFragment's title bar and view pager from the fragment's root view and nulls them
 * on unbind. A missing or mistyped view fails the lookup with an exception naming the field, and
 * unbinding twice throws.
 */
package com.dalsavel.reader.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class BookstoreFragment_ViewBinding implements Unbinder {
    private BookstoreFragment target;

    @UiThread
    public BookstoreFragment_ViewBinding(BookstoreFragment target, View source) {
        this.target = target;

        target.mBookStoreNavigation = Utils.findRequiredViewAsType(source, R.id.book_store_navigation, "field 'mBookStoreNavigation'", BookstoreStripTitleBar.class);
        target.mBookStoreViewPager = Utils.findRequiredViewAsType(source, R.id.book_store_view_pager, "field 'mBookStoreViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookstoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the null check above instead of
        // running again.
        this.target = null;

        target.mBookStoreNavigation = null;
        target.mBookStoreViewPager = null;
    }
}
