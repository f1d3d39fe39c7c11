/*
 * Ties BaseApiHolder to BookDetailServiceApi so detail requests get a typed service. It adds no
 * members of its own.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.BaseApiHolder;

import javax.inject.Inject;

public class BookDetailApiConnect extends BaseApiHolder<BookDetailServiceApi> {
    @Inject
    public BookDetailApiConnect() {
    }
}
