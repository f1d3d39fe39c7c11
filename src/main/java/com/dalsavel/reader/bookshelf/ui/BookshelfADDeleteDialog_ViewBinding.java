/*
 * Binds the delete dialog's three TextViews by resource id and clears them again when unbound. The
 * constructor looks up each required view in source and casts it to TextView, failing if one is
 * missing. unbind throws if called a second time, then nulls the target and every bound field.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class BookshelfADDeleteDialog_ViewBinding implements Unbinder {
    private BookshelfADDeleteDialog target;

    @UiThread
    public BookshelfADDeleteDialog_ViewBinding(BookshelfADDeleteDialog target, View source) {
        this.target = target;
        target.mBookShelfDeleteCancel = Utils.findRequiredViewAsType(source, R.id.bookshelf_delete_ad_cancel, "field 'mBookShelfDeleteCancel'", TextView.class);
        target.mBookShelfDeleteOk = Utils.findRequiredViewAsType(source, R.id.bookshelf_delete_ad, "field 'mBookShelfDeleteOk'", TextView.class);
        target.mBookShelfVIP = Utils.findRequiredViewAsType(source, R.id.bookshelf_delete_vip, "field 'mBookShelfVIP'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookshelfADDeleteDialog target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBookShelfDeleteCancel = null;
        target.mBookShelfDeleteOk = null;
        target.mBookShelfVIP = null;
    }
}
