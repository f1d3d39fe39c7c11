/*
 * Adds nothing to the adapter package's BookViewHolder; it only passes the row view to that
 * constructor.
 */
package com.km.ui.holder;

import android.view.View;

/**
 * {@link com.km.ui.adapter.BookViewHolder} under the name some callers use.
 */
public class BookViewHolder extends com.km.ui.adapter.BookViewHolder {

    public BookViewHolder(View itemView) {
        super(itemView);
    }
}
