package com.dalsavel.reader.feedback.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.FragmentInjectorFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the fragment injector and view model factory of an IssueListActivity from the given
 * providers.
 */
public final class IssueListActivity_MembersInjector implements MembersInjector<IssueListActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public IssueListActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<IssueListActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new IssueListActivity_MembersInjector(fragmentInjectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(IssueListActivity instance) {
        // Each call takes fresh values from both providers.
        injectActivity(instance);
    }

    /**
     * Static so the factory can be set directly on an instance without building the injector.
     */
    public static void injectViewModelFactory(IssueListActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public void injectActivity(IssueListActivity issueListActivity) {
        // The fragment injector is set before the view model factory; keep this order if more
        // members are added.
        FragmentInjectorFactory.inject(issueListActivity, fragmentInjectorProvider.get());
        injectViewModelFactory(issueListActivity, viewModelFactoryProvider.get());
    }
}
