/*
 * Implements Dagger's Factory for LatestUpdateViewModel, building a new view model around a
 * LatestUpdateModel from the provider on each call.
 */
package com.dalsavel.reader.bookstore.viewmodel;

import com.dalsavel.reader.bookstore.model.LatestUpdateModel;

import javax.inject.Provider;

public final class LatestUpdateViewModelFactory implements dagger.internal.Factory<LatestUpdateViewModel> {
    private final Provider<LatestUpdateModel> latestUpdateModelProvider;

    public LatestUpdateViewModelFactory(Provider<LatestUpdateModel> latestUpdateModelProvider) {
        this.latestUpdateModelProvider = latestUpdateModelProvider;
    }

    @Override
    public LatestUpdateViewModel get() {
        return createInstance();
    }

    /**
     * A fresh model is requested from the provider for each view model built.
     */
    public LatestUpdateViewModel createInstance() {
        return new LatestUpdateViewModel(latestUpdateModelProvider.get());
    }

    /**
     * Although the parameter is named bookstoreModelProvider, it supplies a LatestUpdateModel.
     */
    public static LatestUpdateViewModelFactory create(Provider<LatestUpdateModel> bookstoreModelProvider) {
        return new LatestUpdateViewModelFactory(bookstoreModelProvider);
    }
}
