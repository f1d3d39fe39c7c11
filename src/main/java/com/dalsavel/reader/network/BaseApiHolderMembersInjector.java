/*
 * Dagger members injector that sets BaseApiHolder's package-visible apiConnect field from a
 * Provider, taking one value per injectMembers call. It leaves apiService untouched, so register
 * still has to be called afterwards.
 */
package com.dalsavel.reader.network;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApiHolderMembersInjector<T> implements MembersInjector<BaseApiHolder<T>> {
    private final Provider<ApiConnect> apiConnectProvider;

    public BaseApiHolderMembersInjector(Provider<ApiConnect> apiConnectProvider) {
        this.apiConnectProvider = apiConnectProvider;
    }
    public static <T> MembersInjector<BaseApiHolder<T>> create(Provider<ApiConnect> apiConnectProvider) {
        return new BaseApiHolderMembersInjector<>(apiConnectProvider);
    }

    @Override
    public void injectMembers(BaseApiHolder<T> instance) {
        injectFields(instance);
    }

    public void injectFields(BaseApiHolder<T> instance) {
        injectApiConnect(instance, apiConnectProvider.get());
    }

    public static <T> void injectApiConnect(BaseApiHolder<T> instance, ApiConnect apiConnect) {
        // A plain field write, which replaces any ApiConnect passed to the constructor.
        instance.apiConnect = apiConnect;
    }
}
