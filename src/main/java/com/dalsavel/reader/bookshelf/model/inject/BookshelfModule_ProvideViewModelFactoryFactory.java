/*
 * Supplies the bookshelf ViewModelProvider.Factory to the Dagger graph from a BookshelfModule and
 * a provider of BookshelfViewModel. Each get() pulls a view model from the provider and passes it
 * through the static proxy. The proxy calls the module's @Provides method and rejects a null
 * result with the given message. create() is the static entry point for building this factory.
 */
package com.dalsavel.reader.bookshelf.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.bookshelf.viewmodel.BookshelfViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookshelfModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final BookshelfModule module;
    private final Provider<BookshelfViewModel> bookshelfViewModelProvider;

    public BookshelfModule_ProvideViewModelFactoryFactory(BookshelfModule module,
                                                          Provider<BookshelfViewModel> bookshelfViewModelProvider) {
        this.module = module;
        this.bookshelfViewModelProvider = bookshelfViewModelProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Nothing is cached here, so each call asks the provider again and wraps the result in a
        // new BookshelfViewModelFactory.
        return proxyProvideViewModelFactory(module, bookshelfViewModelProvider.get());
    }

    public static BookshelfModule_ProvideViewModelFactoryFactory create(
            BookshelfModule module, Provider<BookshelfViewModel> bookshelfViewModelProvider) {
        return new BookshelfModule_ProvideViewModelFactoryFactory(module, bookshelfViewModelProvider);
    }

    public static ViewModelProvider.Factory proxyProvideViewModelFactory(BookshelfModule instance, BookshelfViewModel viewModel) {
        return Preconditions.checkNotNull(
                instance.provideViewModelFactory(viewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
