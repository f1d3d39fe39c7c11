/*
 * Callback that bookstore widgets call when a book or a header link is tapped.
 */
package com.dalsavel.reader.bookstore.widget;

public interface BookClickListener {
    void onBookClick(String onClickName, String onMoreClickName, String entityId);
    void onLinkClick(String itemName, String url);
}
