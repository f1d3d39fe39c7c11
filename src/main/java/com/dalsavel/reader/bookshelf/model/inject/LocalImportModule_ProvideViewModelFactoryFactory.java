/*
 * Supplies the local-import ViewModelProvider.Factory to the Dagger graph from a LocalImportModule
 * and a provider of LocalImportViewModel. Each get() pulls a view model from the provider and
 * passes it through the static proxy. The proxy invokes the module's @Provides method and fails on
 * a null result with the given message. create() is the static way to build this factory.
 */
package com.dalsavel.reader.bookshelf.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.bookshelf.viewmodel.LocalImportViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalImportModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final LocalImportModule module;
    private final Provider<LocalImportViewModel> localImportViewModelProvider;

    public LocalImportModule_ProvideViewModelFactoryFactory(LocalImportModule module,
                                                            Provider<LocalImportViewModel> localImportViewModelProvider) {
        this.module = module;
        this.localImportViewModelProvider = localImportViewModelProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Nothing is cached, so every call re-queries the provider and builds a new
        // LocalImportViewModel.ViewModelFactory.
        return proxyProvideViewModelFactory(module, localImportViewModelProvider.get());
    }

    public static LocalImportModule_ProvideViewModelFactoryFactory create(
            LocalImportModule module, Provider<LocalImportViewModel> localImportViewModelProvider) {
        return new LocalImportModule_ProvideViewModelFactoryFactory(module, localImportViewModelProvider);
    }

    public static ViewModelProvider.Factory proxyProvideViewModelFactory(LocalImportModule instance, LocalImportViewModel viewModel) {
        return Preconditions.checkNotNull(
                instance.provideViewModelFactory(viewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
