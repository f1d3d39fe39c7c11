/*
 * Binds BaseApiHolder to BookstoreApi so bookstore requests get a typed service. Nothing else is
 * added.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.BaseApiHolder;

import javax.inject.Inject;

public class BookstoreApiConnect extends BaseApiHolder<BookstoreApi> {
  @Inject
  public BookstoreApiConnect() {
  }
}
