/*
 * Adapts BookstoreModule.provideViewModelFactory to Dagger's Factory interface. The module
 * instance and a Provider of BookstoreViewModel are captured at construction. Each get() pulls a
 * value from that Provider, passes it to the module and null-checks the result. Nothing is cached
 * here, so repeated get() calls run the whole chain again.
 */
package com.dalsavel.reader.bookstore.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.bookstore.viewmodel.BookstoreViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookstoreModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final BookstoreModule module;
    private final Provider<BookstoreViewModel> bookstoreViewModelProvider;

    public BookstoreModule_ProvideViewModelFactoryFactory(BookstoreModule module, Provider<BookstoreViewModel> bookstoreViewModelProvider){
        this.module = module;
        this.bookstoreViewModelProvider = bookstoreViewModelProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message if the
        // module returns null.
        return Preconditions.checkNotNull(this.module.provideViewModelFactory(this.bookstoreViewModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BookstoreModule_ProvideViewModelFactoryFactory create(BookstoreModule module, Provider<BookstoreViewModel> bookstoreViewModelProvider){
        return new BookstoreModule_ProvideViewModelFactoryFactory(module, bookstoreViewModelProvider);
    }

    /**
     * Static path that skips the Provider: the caller supplies both the module and the view model
     * directly.
     */
    public static ViewModelProvider.Factory proxyProvideViewModelFactory(BookstoreModule instance, BookstoreViewModel bookstoreViewModel){
        return Preconditions.checkNotNull(instance.provideViewModelFactory(bookstoreViewModel), "Cannot return null from a non-@Nullable @Provides method");
    }

}
