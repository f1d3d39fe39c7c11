/*
 * Creates HomeApiConnect objects for Dagger: each get() runs the empty constructor, then sets the
 * inherited ApiConnect through BaseApiHolderMembersInjector from the stored provider.
 */
package com.dalsavel.reader.home.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeApiConnect_Factory implements Factory<HomeApiConnect> {
    private final Provider<ApiConnect> apiConnectProvider;

    public HomeApiConnect_Factory(Provider<ApiConnect> apiConnectProvider) {
        this.apiConnectProvider = apiConnectProvider;
    }

    @Override
    public HomeApiConnect get() {
        HomeApiConnect instance = new HomeApiConnect();
        BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
    }

    public static HomeApiConnect_Factory create(Provider<ApiConnect> apiConnectProvider) {
        return new HomeApiConnect_Factory(apiConnectProvider);
    }

    /**
     * Returns a HomeApiConnect whose ApiConnect is not yet set; only an injection step, as in
     * get(), supplies it.
     */
    public static HomeApiConnect newHomeApiConnect() {
        return new HomeApiConnect();
    }
}
