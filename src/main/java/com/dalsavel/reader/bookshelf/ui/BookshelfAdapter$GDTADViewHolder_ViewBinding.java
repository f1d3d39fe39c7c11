/*
 * Adds the container view of a GDT ad row to the shared row binding. The adapter passes that
 * container to its listener when it binds such a row. unbind clears this field before the base
 * class clears the shared ones.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class BookshelfAdapter$GDTADViewHolder_ViewBinding extends BookshelfAdapter$BaseBookshelfViewHolder_ViewBinding {
    private BookshelfAdapter.GDTADViewHolder target;

    @UiThread
    public BookshelfAdapter$GDTADViewHolder_ViewBinding(BookshelfAdapter.GDTADViewHolder target, View source) {
        super(target, source);
        // Kept in its own field because the base class's target is private and typed as the base
        // holder.
        this.target = target;

        target.gdtViewGroup = Utils.findRequiredViewAsType(source, R.id.bookshelf_book_item_gdt_view, "field 'gdtViewGroup'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        BookshelfAdapter.GDTADViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gdtViewGroup = null;
        super.unbind();
    }
}
