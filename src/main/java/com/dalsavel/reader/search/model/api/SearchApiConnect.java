/*
 * Injectable holder for SearchApi; the base class receives its ApiConnect through member
 * injection.
 */
package com.dalsavel.reader.search.model.api;

import com.dalsavel.reader.network.BaseApiHolder;

import javax.inject.Inject;

public class SearchApiConnect extends BaseApiHolder<SearchApi> {

    @Inject
    public SearchApiConnect() {
    }
}
