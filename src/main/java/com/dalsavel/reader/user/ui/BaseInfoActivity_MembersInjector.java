/*
 * Populates a BaseInfoActivity with three dependencies, taking one value from each provider on
 * every injectMembers call. The fragment injector goes to FragmentInjectorFactory first, then the
 * network client and the user API connection are stored through the two static setters, in that
 * order. Either setter can also be called on its own to set one field without touching the others.
 */
package com.dalsavel.reader.user.ui;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.user.model.api.UserApiConnect;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseInfoActivity_MembersInjector implements MembersInjector<BaseInfoActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    private final Provider<ApiConnect> networkClient;

    private final Provider<UserApiConnect> userApiConnect;

    public BaseInfoActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<ApiConnect> networkClient,
            Provider<UserApiConnect> userApiConnect) {
        this.fragmentInjector = fragmentInjector;
        this.networkClient = networkClient;
        this.userApiConnect = userApiConnect;
    }

    public static MembersInjector<BaseInfoActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<ApiConnect> networkClient,
            Provider<UserApiConnect> userApiConnect) {
        return new BaseInfoActivity_MembersInjector(fragmentInjector, networkClient, userApiConnect);
    }

    @Override
    public void injectMembers(BaseInfoActivity instance) {
        FragmentInjectorFactory.inject(instance, fragmentInjector.get());
        injectNetworkClient(instance, networkClient.get());
        injectUserApiConnect(instance, userApiConnect.get());
    }

    /**
     * The ApiConnect value lands in the activity's networkTransformer field, not in a field named
     * after the parameter, so code that reads this client must use networkTransformer.
     */
    public static void injectNetworkClient(BaseInfoActivity instance, ApiConnect networkClient) {
        instance.networkTransformer = networkClient;
    }

    /**
     * Plain assignment with no check; it runs after the network client is set when called from
     * injectMembers.
     */
    public static void injectUserApiConnect(BaseInfoActivity instance, UserApiConnect userApiConnect) {
        instance.userApiConnect = userApiConnect;
    }
}
