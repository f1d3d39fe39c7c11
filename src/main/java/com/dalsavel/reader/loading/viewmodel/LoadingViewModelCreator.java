/*
 * Dagger factory for LoadingViewModel. Each get() or newInstance() call builds a new view model
 * from a fresh modelProvider.get() and caches nothing, so two calls yield two separate instances.
 */
package com.dalsavel.reader.loading.viewmodel;

import com.dalsavel.reader.loading.model.LoadingModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingViewModelCreator implements Factory<LoadingViewModel> {
    private final Provider<LoadingModel> modelProvider;

    public LoadingViewModelCreator(Provider<LoadingModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public LoadingViewModel get() {
        return newInstance();
    }

    public LoadingViewModel newInstance() {
        return new LoadingViewModel(modelProvider.get());
    }

    public static LoadingViewModelCreator create(Provider<LoadingModel> modelProvider) {
        return new LoadingViewModelCreator(modelProvider);
    }
}
