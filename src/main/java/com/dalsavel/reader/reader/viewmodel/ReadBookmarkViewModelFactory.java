/*
 * Factory that builds ReadBookmarkViewModel objects from a provider of ReadBookmarkModel.
 */
package com.dalsavel.reader.reader.viewmodel;

import com.dalsavel.reader.reader.model.ReadBookmarkModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 阅读器书签ViewModel
 */

public final class ReadBookmarkViewModelFactory implements Factory<ReadBookmarkViewModel> {
    private final Provider<ReadBookmarkModel> modelProvider;

    public ReadBookmarkViewModelFactory(Provider<ReadBookmarkModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public ReadBookmarkViewModel get() {
        // Delegates to createViewModel, so both paths behave the same.
        return createViewModel();
    }

    public ReadBookmarkViewModel createViewModel() {
        // Every call constructs a new ViewModel and asks the provider for a model at that moment;
        // whether models are shared depends on the provider's binding.
        return new ReadBookmarkViewModel(modelProvider.get());
    }

    public static ReadBookmarkViewModelFactory create(Provider<ReadBookmarkModel> readBookmarkModelProvider) {
        return new ReadBookmarkViewModelFactory(readBookmarkModelProvider);
    }
}
