/*
 * Implements Dagger's Factory for RankingViewModel, building a new view model around a
 * RankingModel from the provider on each call.
 */
package com.dalsavel.reader.bookstore.viewmodel;

import com.dalsavel.reader.bookstore.model.RankingModel;

import javax.inject.Provider;

public final class RankingViewModelFactory implements dagger.internal.Factory<RankingViewModel> {
    private final Provider<RankingModel> rankingModelProvider;

    public RankingViewModelFactory(Provider<RankingModel> rankingModelProvider) {
        this.rankingModelProvider = rankingModelProvider;
    }

    @Override
    public RankingViewModel get() {
        return createInstance();
    }

    /**
     * The provider is asked for a model on each call, and each call builds a separate view model.
     */
    public RankingViewModel createInstance() {
        return new RankingViewModel(rankingModelProvider.get());
    }

    /**
     * The parameter is named bookstoreModelProvider, but it supplies a RankingModel.
     */
    public static RankingViewModelFactory create(Provider<RankingModel> bookstoreModelProvider) {
        return new RankingViewModelFactory(bookstoreModelProvider);
    }
}
