/*
 * Bookcase page model that adds the total page count, kept as a string.
 */
package com.dalsavel.reader.bookstore.model.entity;

public class BookcasePagingData extends BookcaseData {
    private String total_page;

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }
}
