/*
 * Fixes BaseApiHolder's type argument to ApiService, which register reads back by reflection.
 */
package com.dalsavel.reader.network;

public class ApiHolder extends BaseApiHolder<ApiService> {
    public ApiHolder(ApiConnect connect) {
        super(connect);
    }
}
