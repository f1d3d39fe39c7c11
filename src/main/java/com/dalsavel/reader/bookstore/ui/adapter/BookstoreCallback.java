/*
 * Declares the callbacks a bookstore screen raises for refresh, tab choice, item choice and filter
 * changes.
 */
package com.dalsavel.reader.bookstore.ui.adapter;

public interface BookstoreCallback {

    void onRefresh();

    void onTabSelected(int pos);

    void onItemSelected(int position, String recoBoXi);

    void onFilterChanged(String type, String category_id);
}
