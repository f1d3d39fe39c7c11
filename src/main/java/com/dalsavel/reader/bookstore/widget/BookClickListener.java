package com.dalsavel.reader.bookstore.widget;

public interface BookClickListener {
    void onSectionJump(String bookId,String bookName,String statisticalCode);
    /**
     * BooksSpecialLayout passes the statistical code as the first argument.
     */
    void onSectionMoreClick(String title, String jumpUrl);
}
