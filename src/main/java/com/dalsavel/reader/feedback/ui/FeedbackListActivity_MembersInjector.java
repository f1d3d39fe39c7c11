/*
 * Supplies a FeedbackListActivity with its dependencies when Dagger injects it. Values are pulled
 * from the two providers at injection time, not when this injector is made.
 * FragmentInjectorFactory.inject receives the fragment injector first, and then the view-model
 * factory is written into the activity's viewModelFactory field, so that field needs at least
 * package access.
 */
package com.dalsavel.reader.feedback.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FeedbackListActivity_MembersInjector implements MembersInjector<FeedbackListActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public FeedbackListActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Static factory that builds the injector and returns it only by its MembersInjector
     * interface.
     */
    public static MembersInjector<FeedbackListActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new FeedbackListActivity_MembersInjector(fragmentInjectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(FeedbackListActivity instance) {
        injectActivity(instance);
    }

    /**
     * Static so the field can be set directly without any providers; a null factory is stored
     * without complaint.
     */
    public static void injectViewModelFactory(FeedbackListActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public void injectActivity(FeedbackListActivity feedbackListActivity) {
        FragmentInjectorFactory.inject(feedbackListActivity, fragmentInjectorProvider.get());
        injectViewModelFactory(feedbackListActivity, viewModelFactoryProvider.get());
    }
}
