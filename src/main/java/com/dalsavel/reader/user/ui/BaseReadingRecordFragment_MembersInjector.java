/*
 * Injects a BaseReadingRecordFragment in two steps. The fragment injector goes to
 * BaseFragmentMembersInjector rather than FragmentInjectorFactory, which the other injectors in
 * this package use. The view-model factory is then written into the fragment's viewModelFactory
 * field.
 */
package com.dalsavel.reader.user.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseReadingRecordFragment_MembersInjector implements MembersInjector<BaseReadingRecordFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    public BaseReadingRecordFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<ViewModelProvider.Factory> viewModelFactory) {
        this.fragmentInjector = fragmentInjector;
        this.viewModelFactory = viewModelFactory;
    }

    public static MembersInjector<BaseReadingRecordFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<ViewModelProvider.Factory> viewModelFactory) {
        return new BaseReadingRecordFragment_MembersInjector(fragmentInjector, viewModelFactory);
    }

    @Override
    public void injectMembers(BaseReadingRecordFragment instance) {
        // Runs before the factory is assigned, so viewModelFactory is still unset during this
        // step.
        BaseFragmentMembersInjector.inject(instance, fragmentInjector.get());
        injectViewModelFactory(instance, viewModelFactory.get());
    }

    /**
     * Plain assignment with no null check; it can be called alone to set just this field.
     */
    public static void injectViewModelFactory(BaseReadingRecordFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
