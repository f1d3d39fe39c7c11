/*
 * Injectable BaseApiHolder typed to AdServerApi, which gives AdModel its ad endpoints.
 */
package com.dalsavel.reader.ad.model.api;

import com.dalsavel.reader.network.BaseApiHolder;

import javax.inject.Inject;

public class AdApiConnect extends BaseApiHolder<AdServerApi> {

    @Inject
    public AdApiConnect() {
    }

}
