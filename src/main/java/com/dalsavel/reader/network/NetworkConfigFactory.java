/*
 * Dagger factory for NetworkConfig that pulls a storage manager, request parameters and a network
 * detector from their Providers on each get(). Every call builds a new NetworkConfig, so each call
 * also repeats the constructor's ApiUtils.setSigner registration.
 */
package com.dalsavel.reader.network;

import com.km.network.NetworkDetector;
import com.km.network.RequestParams;
import com.dalsavel.reader.data.model.IStorageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConfigFactory implements Factory<NetworkConfig> {
    private final Provider<IStorageManager> storageManagerProvider;
    private final Provider<RequestParams> headerProvider;
    private final Provider<NetworkDetector> errorHandlerProvider;

    public NetworkConfigFactory(Provider<IStorageManager> storageManagerProvider,
                                Provider<RequestParams> headerProvider, Provider<NetworkDetector> errorHandlerProvider) {
        this.storageManagerProvider = storageManagerProvider;
        this.headerProvider = headerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public NetworkConfig get() {
        return newInstance();
    }

    /**
     * Providers are read in constructor order: storage manager, request parameters, then network
     * detector.
     */
    public NetworkConfig newInstance() {
        return new NetworkConfig(storageManagerProvider.get(), headerProvider.get(), errorHandlerProvider.get());
    }

    public static NetworkConfigFactory create(Provider<IStorageManager> storageManagerProvider,
                                              Provider<RequestParams> headerProvider, Provider<NetworkDetector> errorHandlerProvider) {
        return new NetworkConfigFactory(storageManagerProvider, headerProvider, errorHandlerProvider);
    }
}
