/*
 * Creates a LocalImportViewModel.ViewModelFactory on each get(), pulling the view model from its
 * provider at that time. Whether successive factories share one view model depends on that
 * provider's scope. get() is typed Object because the raw Factory interface is implemented.
 */
package com.dalsavel.reader.bookshelf.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalImportViewModelFactory_Factory implements Factory {
    private final Provider<LocalImportViewModel> localImportViewModelProvider;

    @Override // javax.inject.Provider
    public Object get() {
        return createViewModelFactory();
    }

    public LocalImportViewModelFactory_Factory(Provider<LocalImportViewModel> provider) {
        this.localImportViewModelProvider = provider;
    }

    public LocalImportViewModel.ViewModelFactory createViewModelFactory() {
        return new LocalImportViewModel.ViewModelFactory(this.localImportViewModelProvider.get());
    }

    public static LocalImportViewModelFactory_Factory create(Provider<LocalImportViewModel> provider) {
        return new LocalImportViewModelFactory_Factory(provider);
    }
}
