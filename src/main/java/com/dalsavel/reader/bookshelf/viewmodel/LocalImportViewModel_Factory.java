/*
 * Builds a fresh LocalImportViewModel on each get(), fetching the LocalBookFileModel from its
 * provider at construction time. The raw Factory type makes get() return Object, while
 * createViewModel gives the typed instance.
 */
package com.dalsavel.reader.bookshelf.viewmodel;

import com.dalsavel.reader.bookshelf.model.LocalBookFileModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalImportViewModel_Factory implements Factory {
    private final Provider<LocalBookFileModel> localBookFileModelProvider;

    @Override // javax.inject.Provider
    public Object get() {
        return createViewModel();
    }

    public LocalImportViewModel_Factory(Provider<LocalBookFileModel> provider) {
        this.localBookFileModelProvider = provider;
    }

    public LocalImportViewModel createViewModel() {
        return new LocalImportViewModel(this.localBookFileModelProvider.get());
    }

    public static LocalImportViewModel_Factory create(Provider<LocalBookFileModel> provider) {
        return new LocalImportViewModel_Factory(provider);
    }
}
