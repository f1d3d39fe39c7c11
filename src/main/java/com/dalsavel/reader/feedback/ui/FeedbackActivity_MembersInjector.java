/*
 * Supplies a FeedbackActivity with its dependencies when Dagger injects it. Two providers are kept
 * from construction. Each value is fetched only when injectActivity runs, not when the injector is
 * built. The fragment injector is handed to FragmentInjectorFactory.inject first, and then the
 * view-model factory is written straight into the activity's viewModelFactory field, so that field
 * cannot be private.
 */
package com.dalsavel.reader.feedback.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public FeedbackActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Static factory that builds the injector and returns it through the MembersInjector
     * interface.
     */
    public static MembersInjector<FeedbackActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new FeedbackActivity_MembersInjector(fragmentInjectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(FeedbackActivity instance) {
        injectActivity(instance);
    }

    /**
     * Static, so the factory can be set on its own without any providers; nothing is checked, and
     * a null factory is stored as given.
     */
    public static void injectViewModelFactory(FeedbackActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public void injectActivity(FeedbackActivity feedbackActivity) {
        FragmentInjectorFactory.inject(feedbackActivity, fragmentInjectorProvider.get());
        injectViewModelFactory(feedbackActivity, viewModelFactoryProvider.get());
    }
}
