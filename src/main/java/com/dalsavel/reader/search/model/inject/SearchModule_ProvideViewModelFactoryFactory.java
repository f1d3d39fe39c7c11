/*
 * Dagger factory for the search ViewModelProvider.Factory. get takes a SearchViewModel from its
 * provider and hands it to the module's provides method through the static proxy. The proxy can
 * also be called directly by generated code that already holds a module and a view model.
 */
package com.dalsavel.reader.search.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.search.viewmodel.SearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final SearchModule module;
    private final Provider<SearchViewModel> searchViewModelProvider;

    public SearchModule_ProvideViewModelFactoryFactory(SearchModule module,
                                                       Provider<SearchViewModel> searchViewModelProvider) {
        this.module = module;
        this.searchViewModelProvider = searchViewModelProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // The view model is requested from the provider on every call to get, so each factory
        // wraps whatever instance that provider returns at that moment.
        return proxyProvideViewModelFactory(module, searchViewModelProvider.get());
    }

    public static ViewModelProvider.Factory proxyProvideViewModelFactory(SearchModule instance, SearchViewModel viewModel) {
        // A null from the module method fails here with this message, instead of surfacing later
        // as a null factory.
        return Preconditions.checkNotNull(
                instance.provideViewModelFactory(viewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
