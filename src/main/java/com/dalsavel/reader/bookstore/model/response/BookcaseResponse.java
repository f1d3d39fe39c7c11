package com.dalsavel.reader.bookstore.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.bookstore.model.entity.BookcaseData;

/**
 * Wraps a BookcaseData payload in the shared BaseResponse envelope. The accessors read and replace
 * it without checks, so getData may return null.
 */
public class BookcaseResponse extends BaseResponse {

    private BookcaseData data;

    public BookcaseData getData() {
        return data;
    }

    public void setData(BookcaseData data) {
        this.data = data;
    }

}
