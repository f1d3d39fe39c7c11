/*
 * Fills in an AccountManagerActivity from two providers: injectMembers takes one value from each
 * provider on every call. It hands the fragment injector to FragmentInjectorFactory and then
 * writes the view-model factory straight into the activity's field.
 */
package com.dalsavel.reader.user.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AccountManagerActivity_MembersInjector implements MembersInjector<AccountManagerActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    public AccountManagerActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<ViewModelProvider.Factory> viewModelFactory) {
        this.fragmentInjector = fragmentInjector;
        this.viewModelFactory = viewModelFactory;
    }

    public static MembersInjector<AccountManagerActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<ViewModelProvider.Factory> viewModelFactory) {
        return new AccountManagerActivity_MembersInjector(fragmentInjector, viewModelFactory);
    }

    @Override
    public void injectMembers(AccountManagerActivity instance) {
        FragmentInjectorFactory.inject(instance, fragmentInjector.get());
        injectViewModelFactory(instance, viewModelFactory.get());
    }

    /**
     * Assigns the field directly with no null check, so a null factory is stored as given. The
     * field must be visible from this package.
     */
    public static void injectViewModelFactory(AccountManagerActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
