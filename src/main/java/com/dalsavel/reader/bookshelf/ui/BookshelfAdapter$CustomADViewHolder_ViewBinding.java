/*
 * Adds the extra image view of a custom ad row to the shared row binding. Construction runs the
 * shared lookups first. unbind clears its own field and then delegates, so the base check also
 * guards against a second unbind.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class BookshelfAdapter$CustomADViewHolder_ViewBinding extends BookshelfAdapter$BaseBookshelfViewHolder_ViewBinding {
    private BookshelfAdapter.CustomADViewHolder target;

    @UiThread
    public BookshelfAdapter$CustomADViewHolder_ViewBinding(BookshelfAdapter.CustomADViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.customAdImage = Utils.findRequiredViewAsType(source, R.id.bookshelf_custom_ad_item_image, "field 'customAdImage'", KMImageView.class);
    }

    @Override
    public void unbind() {
        BookshelfAdapter.CustomADViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Cleared before super.unbind, which clears the shared fields.
        target.customAdImage = null;
        super.unbind();

    }
}
