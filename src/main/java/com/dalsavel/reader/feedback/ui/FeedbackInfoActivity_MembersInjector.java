/*
 * Supplies a FeedbackInfoActivity with its dependencies when Dagger injects it. Each provider is
 * asked for its value only at injection time. The fragment injector goes through
 * FragmentInjectorFactory.inject, and after that the view-model factory is assigned directly to
 * the activity's viewModelFactory field, which therefore has to be visible from this package.
 */
package com.dalsavel.reader.feedback.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FeedbackInfoActivity_MembersInjector implements MembersInjector<FeedbackInfoActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public FeedbackInfoActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Static factory that builds the injector and returns it typed only as its MembersInjector
     * interface.
     */
    public static MembersInjector<FeedbackInfoActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new FeedbackInfoActivity_MembersInjector(fragmentInjectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(FeedbackInfoActivity instance) {
        injectActivity(instance);
    }

    /**
     * Usable without providers, for example to set the field alone; no null check is made, so
     * whatever factory is passed is stored.
     */
    public static void injectViewModelFactory(FeedbackInfoActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public void injectActivity(FeedbackInfoActivity feedbackInfoActivity) {
        FragmentInjectorFactory.inject(feedbackInfoActivity, fragmentInjectorProvider.get());
        injectViewModelFactory(feedbackInfoActivity, viewModelFactoryProvider.get());
    }
}
