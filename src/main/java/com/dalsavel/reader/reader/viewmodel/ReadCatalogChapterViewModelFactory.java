/*
 * Factory producing ReadCatalogChapterViewModel objects; both get() and createViewModel() end in a
 * new ViewModel wrapped around a model taken from the provider.
 */
package com.dalsavel.reader.reader.viewmodel;

import com.dalsavel.reader.reader.model.ReadCatalogChapterModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 阅读器章节目录列表viewmodel
 */

public final class ReadCatalogChapterViewModelFactory implements Factory<ReadCatalogChapterViewModel> {
    private final Provider<ReadCatalogChapterModel> modelProvider;

    public ReadCatalogChapterViewModelFactory(Provider<ReadCatalogChapterModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public ReadCatalogChapterViewModel get() {
        return createViewModel();
    }

    public ReadCatalogChapterViewModel createViewModel() {
        return new ReadCatalogChapterViewModel(modelProvider.get());
    }

    /**
     * Static creator used in place of the constructor; it keeps the provider and defers every
     * model lookup until get() is called.
     */
    public static ReadCatalogChapterViewModelFactory create(Provider<ReadCatalogChapterModel> catalogChapterModelProvider) {
        return new ReadCatalogChapterViewModelFactory(catalogChapterModelProvider);
    }
}
