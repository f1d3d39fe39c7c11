/*
 * Fills a ReadSettingActivity's dependencies from a fragment injector provider and a ViewModel
 * factory provider. Both are read only at injection time: the fragment injector goes through
 * FragmentInjectorFactory.inject, and after that the ViewModel factory is assigned directly to the
 * activity's viewModelFactory field, which therefore has to stay accessible from this package.
 */
package com.dalsavel.reader.reader.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ReadSettingActivityMembersInjector implements MembersInjector<ReadSettingActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    public ReadSettingActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<ViewModelProvider.Factory> viewModelFactory) {

        this.fragmentInjector = fragmentInjector;
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(ReadSettingActivity instance) {
        injectActivity(instance);
    }

    /**
     * Same as using the constructor; nothing is resolved here.
     */
    public static MembersInjector<ReadSettingActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<ViewModelProvider.Factory> viewModelFactory) {

        return new ReadSettingActivityMembersInjector(fragmentInjector, viewModelFactory);
    }

    /**
     * Order is fixed: fragment injection first, field assignment second, each with a fresh get()
     * from its provider.
     */
    public void injectActivity(ReadSettingActivity instance) {
        FragmentInjectorFactory.inject(instance, fragmentInjector.get());
        injectViewModelFactory(instance, viewModelFactory.get());
    }

    public static void injectViewModelFactory(
            ReadSettingActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
