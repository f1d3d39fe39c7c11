/*
 * Callback through which the bookshelf view shows or hides a pop menu with its listener, and
 * reports a selected count.
 */
package com.dalsavel.reader.bookshelf.ui;

import com.dalsavel.reader.home.ui.HomePopViewManager;

/**
 * Description : 书架回调
 *
 */
public interface BookshelfViewCallback {
    void showPopView(boolean show, HomePopViewManager.PopMenuListener popMenuListener);

    void onPopViewTab(int selectedCount);
}
