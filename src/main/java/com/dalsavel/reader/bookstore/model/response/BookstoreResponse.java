package com.dalsavel.reader.bookstore.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.bookstore.model.entity.BookstoreData;

/**
 * Wraps a BookstoreData payload in the shared BaseResponse envelope. The accessors read and
 * replace it without checks, so getData may return null.
 */
public class BookstoreResponse extends BaseResponse {

    private BookstoreData data;


    public BookstoreData getData() {
        return data;
    }

    public void setData(BookstoreData data) {
        this.data = data;
    }

}
