/*
 * Connects BooksSpecialLayout's annotated view fields to the views in its inflated layout and can
 * clear them again. The constructor looks up each field's view by id under the source view and
 * assigns it. unbind sets the same six fields back to null and may run only once per binding.
 */
package com.dalsavel.reader.bookstore.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class BooksSpecialLayout_ViewBinding implements Unbinder {
    private BooksSpecialLayout target;

    @UiThread
    public BooksSpecialLayout_ViewBinding(BooksSpecialLayout target) {
        // With no separate root given, the target is also the source view searched for ids.
        this(target, target);
    }

    @UiThread
    public BooksSpecialLayout_ViewBinding(BooksSpecialLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing or the view has another type, so a mismatch with the layout shows up at bind
        // time.
        target.mBookSpecialTitle = Utils.findRequiredViewAsType(source, R.id.book_special_title, "field 'mBookSpecialTitle'", TextView.class);
        target.mBookSpecialSubtitle = Utils.findRequiredViewAsType(source, R.id.book_special_subtitle, "field 'mBookSpecialSubtitle'", TextView.class);
        target.mBookSpecialEndTitle = Utils.findRequiredViewAsType(source, R.id.book_special_end_title, "field 'mBookSpecialEndTitle'", TextView.class);
        target.mBookSpecialGridView = Utils.findRequiredViewAsType(source, R.id.book_special_grid_view, "field 'mBookSpecialGridView'", RecyclerView.class);
        target.mEndImageView = Utils.findRequiredViewAsType(source, R.id.book_special_end_image, "field 'mEndImageView'", KMImageView.class);
        target.mBookSpecialEndTitleMore = Utils.findRequiredViewAsType(source, R.id.book_special_end_title_more, "field 'mBookSpecialEndTitleMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BooksSpecialLayout target = this.target;
        // An already unbound binding has a null target, so a second call throws here; target is
        // cleared before the fields for that reason.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBookSpecialTitle = null;
        target.mBookSpecialSubtitle = null;
        target.mBookSpecialEndTitle = null;
        target.mBookSpecialGridView = null;
        target.mEndImageView = null;
        target.mBookSpecialEndTitleMore = null;
    }
}
