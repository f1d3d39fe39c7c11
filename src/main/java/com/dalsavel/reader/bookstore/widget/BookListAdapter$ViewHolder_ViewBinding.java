/*
 * Looks up each of the eight row views by id in the inflated item and stores it, cast to its
 * expected type, in the matching field of a BookListAdapter.ViewHolder. unbind later sets those
 * same fields to null. The constructor must run before any field is read. unbind may run only once
 * per instance, because the first call clears the stored target.
 */
package com.dalsavel.reader.bookstore.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMShadowImageView;
import com.dalsavel.reader.R;

public class BookListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. unbind sets this to null, and that null is what marks the
     * binding as released.
     */
    private BookListAdapter.ViewHolder target;

    @UiThread
    public BookListAdapter$ViewHolder_ViewBinding(BookListAdapter.ViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType fails if the id is absent or the view is not of the given class.
        // The quoted text names the field in that failure message.
        target.mBookStoreItemCover = Utils.findRequiredViewAsType(view, R.id.book_store_item_cover, "field 'mBookStoreItemCover'", KMShadowImageView.class);
        target.mBookStoreItemFen = Utils.findRequiredViewAsType(view, R.id.book_store_item_fen, "field 'mBookStoreItemFen'", TextView.class);
        target.mBookStoreItemScore = Utils.findRequiredViewAsType(view, R.id.book_store_item_score, "field 'mBookStoreItemScore'", TextView.class);
        target.mBookStoreItemTitle = Utils.findRequiredViewAsType(view, R.id.book_store_item_title, "field 'mBookStoreItemTitle'", TextView.class);
        target.mBookStoreItemComment = Utils.findRequiredViewAsType(view, R.id.book_store_item_comment, "field 'mBookStoreItemComment'", TextView.class);
        target.mBookStoreItemAuthor = Utils.findRequiredViewAsType(view, R.id.book_store_item_author, "field 'mBookStoreItemAuthor'", TextView.class);
        target.mBookStoreItemWord = Utils.findRequiredViewAsType(view, R.id.book_store_item_word, "field 'mBookStoreItemWord'", TextView.class);
        target.mBookStoreItemTagOne = Utils.findRequiredViewAsType(view, R.id.book_store_item_tag_one, "field 'mBookStoreItemTagOne'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds the target already null and throws instead of silently succeeding.
        BookListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so any later call is caught by the
        // check above.
        this.target = null;
        target.mBookStoreItemCover = null;
        target.mBookStoreItemFen = null;
        target.mBookStoreItemScore = null;
        target.mBookStoreItemTitle = null;
        target.mBookStoreItemComment = null;
        target.mBookStoreItemAuthor = null;
        target.mBookStoreItemWord = null;
        target.mBookStoreItemTagOne = null;
    }
}
