/*
 * Dagger factory for AdApiConnect: get() creates the holder with its empty constructor and then
 * sets its ApiConnect.
 */
package com.dalsavel.reader.ad.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdApiConnect_Factory implements Factory<AdApiConnect> {
    private final Provider<ApiConnect> apiConnectProvider;

    public AdApiConnect_Factory(Provider<ApiConnect> apiConnectProvider) {
        this.apiConnectProvider = apiConnectProvider;
    }

    @Override
    public AdApiConnect get() {
        AdApiConnect instance = newAdApiConnect();
        // The ApiConnect arrives through BaseApiHolderMembersInjector after construction, so the
        // holder has no ApiConnect inside its own constructor. Every get() takes a fresh value
        // from the provider.
        BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
    }

    public static AdApiConnect_Factory create(Provider<ApiConnect> apiConnectProvider) {
        return new AdApiConnect_Factory(apiConnectProvider);
    }

    public static AdApiConnect newAdApiConnect() {
        return new AdApiConnect();
    }
}
