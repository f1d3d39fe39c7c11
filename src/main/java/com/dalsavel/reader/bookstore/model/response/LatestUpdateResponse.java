package com.dalsavel.reader.bookstore.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.bookstore.model.entity.BookcasePagingData;

/**
 * Wraps a BookcasePagingData payload in the shared BaseResponse envelope. getData returns whatever
 * was set or deserialized, including null.
 */
public class LatestUpdateResponse extends BaseResponse {

    private BookcasePagingData data;

    public BookcasePagingData getData() {
        return data;
    }

    public void setData(BookcasePagingData data) {
        this.data = data;
    }

}
