/*
 * Fills WechatLoginHelper's package-private userApi and requestHelper fields from two providers.
 * injectFields asks each provider for a value on every call and assigns both fields. The static
 * setters let either field be set on its own. The constructor uses userApi right after its inject
 * call, so both fields must be set by then.
 */
package com.dalsavel.reader.user;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.user.model.api.UserApiConnect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WechatLoginHelper_MembersInjector implements MembersInjector {

    private final Provider<ApiConnect> requestHelperProvider;
    private final Provider<UserApiConnect> userApiProvider;

    public WechatLoginHelper_MembersInjector(Provider<ApiConnect> requestHelperProvider, Provider<UserApiConnect> userApiProvider) {
        this.requestHelperProvider = requestHelperProvider;
        this.userApiProvider = userApiProvider;
    }

    public static MembersInjector<WechatLoginHelper> create(Provider<ApiConnect> requestHelperProvider, Provider<UserApiConnect> userApiProvider) {
        return new WechatLoginHelper_MembersInjector(requestHelperProvider, userApiProvider);
    }

    public void injectFields(WechatLoginHelper instance) {
        injectRequestHelper(instance, this.requestHelperProvider.get());
        // Each injection calls get on both providers. Whether the same object comes back each time
        // is decided by the provider, not here.
        injectUserApi(instance, this.userApiProvider.get());
    }

    public static void injectUserApi(WechatLoginHelper instance, UserApiConnect userApi) {
        instance.userApi = userApi;
    }

    public static void injectRequestHelper(WechatLoginHelper instance, ApiConnect requestHelper) {
        instance.requestHelper = requestHelper;
    }

    @Override
    public void injectMembers(Object instance) {
        // The raw interface passes Object, so any other type fails with ClassCastException at this
        // cast.
        injectFields((WechatLoginHelper) instance);
    }
}
