/*
 * Holder for the ranking service API, built through its injectable no-argument constructor.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.BaseApiHolder;

import javax.inject.Inject;

public class RankingApiConnect extends BaseApiHolder<RankingServerApi> {
    @Inject
    public RankingApiConnect() {
    }
}
