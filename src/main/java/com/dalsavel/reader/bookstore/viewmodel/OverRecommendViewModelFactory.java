/*
 * Implements Dagger's Factory for OverRecommendViewModel, building a new view model around an
 * OverRecommendModel from the provider on each call.
 */
package com.dalsavel.reader.bookstore.viewmodel;

import com.dalsavel.reader.bookstore.model.OverRecommendModel;

import javax.inject.Provider;

public final class OverRecommendViewModelFactory implements dagger.internal.Factory<OverRecommendViewModel> {
    private final Provider<OverRecommendModel> overRecommendModelProvider;

    public OverRecommendViewModelFactory(Provider<OverRecommendModel> overRecommendModelProvider) {
        this.overRecommendModelProvider = overRecommendModelProvider;
    }

    @Override
    public OverRecommendViewModel get() {
        return createInstance();
    }

    /**
     * The provider is asked for a model on every call.
     */
    public OverRecommendViewModel createInstance() {
        return new OverRecommendViewModel(overRecommendModelProvider.get());
    }

    /**
     * The parameter is named bookstoreModelProvider, but it supplies an OverRecommendModel.
     */
    public static OverRecommendViewModelFactory create(Provider<OverRecommendModel> bookstoreModelProvider) {
        return new OverRecommendViewModelFactory(bookstoreModelProvider);
    }

}
