/*
 * Fills the icon and name fields of a BookNavigationAdapter.ViewHolder with views found by id in
 * the row, and sets both to null in unbind. A second unbind throws because the first call clears
 * the stored target.
 */
package com.dalsavel.reader.bookstore.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class BookNavigationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BookNavigationAdapter.ViewHolder target;

    @UiThread
    public BookNavigationAdapter$ViewHolder_ViewBinding(BookNavigationAdapter.ViewHolder target, View view) {
        this.target = target;
        // Throws if the id is absent or the view is not a KMImageView. The quoted text names the
        // field in that message.
        target.mBookNavigationIcon = Utils.findRequiredViewAsType(view, R.id.book_navigation_icon, "field 'mBookNavigationIcon'", KMImageView.class);
        target.mBookNavigationName = Utils.findRequiredViewAsType(view, R.id.book_navigation_name, "field 'mBookNavigationName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookNavigationAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the check above catches any repeated call.
        this.target = null;
        target.mBookNavigationIcon = null;
        target.mBookNavigationName = null;
    }
}
