/*
 * Gives a BookshelfApi-typed API holder that Dagger can build through its empty injectable
 * constructor.
 */
package com.dalsavel.reader.bookshelf.model.api;

import com.dalsavel.reader.network.BaseApiHolder;

import javax.inject.Inject;

public class BookshelfApiConnect extends BaseApiHolder<BookshelfApi> {
    @Inject
    public BookshelfApiConnect() {
    }
}
