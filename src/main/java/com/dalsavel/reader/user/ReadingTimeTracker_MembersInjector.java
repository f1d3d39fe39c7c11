/*
 * Sets ReadingTimeTracker's two injected fields, requestHelper and userApi, from providers. Each
 * injectFields call asks both providers for a value and writes it straight into the instance's
 * fields. The static setters can set either field on its own, and they need access to the
 * package-private and protected fields.
 */
package com.dalsavel.reader.user;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.user.model.api.UserApiConnect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingTimeTracker_MembersInjector implements MembersInjector {

    private final Provider<ApiConnect> requestHelperProvider;
    private final Provider<UserApiConnect> userApiProvider;

    public ReadingTimeTracker_MembersInjector(Provider<ApiConnect> requestHelperProvider, Provider<UserApiConnect> userApiProvider) {
        this.requestHelperProvider = requestHelperProvider;
        this.userApiProvider = userApiProvider;
    }

    public static MembersInjector<ReadingTimeTracker> create(Provider<ApiConnect> requestHelperProvider, Provider<UserApiConnect> userApiProvider) {
        return new ReadingTimeTracker_MembersInjector(requestHelperProvider, userApiProvider);
    }

    public void injectFields(ReadingTimeTracker instance) {
        // Each injection calls get on both providers. Whether the same object comes back each time
        // is decided by the provider, not here.
        injectRequestHelper(instance, this.requestHelperProvider.get());
        injectUserApi(instance, this.userApiProvider.get());
    }

    public static void injectRequestHelper(ReadingTimeTracker instance, ApiConnect requestHelper) {
        instance.requestHelper = requestHelper;
    }

    public static void injectUserApi(ReadingTimeTracker instance, UserApiConnect userApi) {
        instance.userApi = userApi;
    }

    @Override
    public void injectMembers(Object instance) {
        // The raw MembersInjector interface passes Object, so passing any other type throws
        // ClassCastException at this cast.
        injectFields((ReadingTimeTracker) instance);
    }
}
