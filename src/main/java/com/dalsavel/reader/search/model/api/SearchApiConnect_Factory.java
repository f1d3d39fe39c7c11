/*
 * Dagger factory that constructs a SearchApiConnect and then fills its ApiConnect from the
 * provider.
 */
package com.dalsavel.reader.search.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchApiConnect_Factory implements Factory<SearchApiConnect> {
    private final Provider<ApiConnect> apiConnectProvider;

    public SearchApiConnect_Factory(Provider<ApiConnect> apiConnectProvider) {
        this.apiConnectProvider = apiConnectProvider;
    }

    @Override
    public SearchApiConnect get() {
        SearchApiConnect instance = newSearchApiConnect();
        // Member injection runs after construction, so the connection is set before the instance
        // is returned. Each call to get makes a new instance.
        BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
    }

    public static SearchApiConnect newSearchApiConnect() {
        return new SearchApiConnect();
    }
}
