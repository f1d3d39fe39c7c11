/*
 * Dagger members injector that sets the ApiConnect on an AdApiConnect that is already built. It
 * delegates to BaseApiHolderMembersInjector because AdApiConnect declares no injected fields of
 * its own.
 */
package com.dalsavel.reader.ad.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdApiConnect_MembersInjector implements MembersInjector<AdApiConnect> {
    private final Provider<ApiConnect> apiConnectProvider;

    public AdApiConnect_MembersInjector(Provider<ApiConnect> apiConnectProvider) {
        this.apiConnectProvider = apiConnectProvider;
    }

    public static MembersInjector<AdApiConnect> create(Provider<ApiConnect> apiConnectProvider) {
        return new AdApiConnect_MembersInjector(apiConnectProvider);
    }

    @Override
    public void injectMembers(AdApiConnect instance) {
        // Repeated calls overwrite the ApiConnect with the provider's current value.
        BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
    }
}
