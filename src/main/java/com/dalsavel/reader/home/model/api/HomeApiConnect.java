/*
 * Typed BaseApiHolder for HomeServiceApi that Dagger can build through its empty constructor.
 */
package com.dalsavel.reader.home.model.api;

import com.dalsavel.reader.network.BaseApiHolder;

import javax.inject.Inject;

public class HomeApiConnect extends BaseApiHolder<HomeServiceApi> {

    @Inject
    public HomeApiConnect() {
    }
}
