/*
 * Binds BaseApiHolder to ClassifyServerApi so category and tag requests get a typed service. It
 * adds no members.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.BaseApiHolder;

import javax.inject.Inject;

public class ClassifyApiConnect extends BaseApiHolder<ClassifyServerApi> {
    @Inject
    public ClassifyApiConnect() {
    }
}
