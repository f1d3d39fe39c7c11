/*
 * Supplies the ApiConnect to an existing HomeApiConnect through the same
 * BaseApiHolderMembersInjector call that HomeApiConnect_Factory uses, so both routes set the
 * inherited dependency identically.
 */
package com.dalsavel.reader.home.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeApiConnect_MembersInjector implements MembersInjector<HomeApiConnect> {
    private final Provider<ApiConnect> apiConnectProvider;

    public HomeApiConnect_MembersInjector(Provider<ApiConnect> apiConnectProvider) {
        this.apiConnectProvider = apiConnectProvider;
    }

    public static MembersInjector<HomeApiConnect> create(Provider<ApiConnect> apiConnectProvider) {
        return new HomeApiConnect_MembersInjector(apiConnectProvider);
    }

    /**
     * Each call fetches a new value from apiConnectProvider and overwrites whatever the instance
     * held before.
     */
    @Override
    public void injectMembers(HomeApiConnect instance) {
        BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
    }
}
