/*
 * Supplies a BindPhoneActivity with four dependencies, taking one value from each provider on
 * every injectMembers call. They are applied in a fixed order: the fragment injector through
 * FragmentInjectorFactory, then the network client, the user API connection and the view-model
 * factory through the static setters. Each setter can also be called alone and simply assigns a
 * package-visible field.
 */
package com.dalsavel.reader.user.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.user.model.api.UserApiConnect;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    private final Provider<ApiConnect> networkClient;

    private final Provider<UserApiConnect> userApiConnect;

    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    public BindPhoneActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<ApiConnect> networkClient,
            Provider<UserApiConnect> userApiConnect,
            Provider<ViewModelProvider.Factory> viewModelFactory) {
        this.fragmentInjector = fragmentInjector;
        this.networkClient = networkClient;
        this.userApiConnect = userApiConnect;
        this.viewModelFactory = viewModelFactory;
    }

    public static MembersInjector<BindPhoneActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<ApiConnect> networkClient,
            Provider<UserApiConnect> userApiConnect,
            Provider<ViewModelProvider.Factory> viewModelFactory) {
        return new BindPhoneActivity_MembersInjector(fragmentInjector, networkClient, userApiConnect, viewModelFactory);
    }

    @Override
    public void injectMembers(BindPhoneActivity instance) {
        // Order matters only in that each later field is still unset while an earlier step runs.
        FragmentInjectorFactory.inject(instance, fragmentInjector.get());
        injectNetworkClient(instance, networkClient.get());
        injectUserApiConnect(instance, userApiConnect.get());
        injectViewModelFactory(instance, viewModelFactory.get());
    }

    /**
     * Unlike BaseInfoActivity, the ApiConnect here goes to the field requestManager.
     */
    public static void injectNetworkClient(BindPhoneActivity instance, ApiConnect networkClient) {
        instance.requestManager = networkClient;
    }

    /**
     * The UserApiConnect goes into a field called apiConnect, while the ApiConnect value sits in
     * requestManager, so the two similarly named fields hold different types.
     */
    public static void injectUserApiConnect(BindPhoneActivity instance, UserApiConnect userApiConnect) {
        instance.apiConnect = userApiConnect;
    }

    /**
     * Assigned last, so it is still unset while the earlier steps of injectMembers run.
     */
    public static void injectViewModelFactory(BindPhoneActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
