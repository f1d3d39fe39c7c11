/*
 * Dagger module that builds the bookshelf screen's ViewModelProvider.Factory by wrapping the
 * injected BookshelfViewModel in a BookshelfViewModelFactory.
 */
package com.dalsavel.reader.bookshelf.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.bookshelf.viewmodel.BookshelfViewModel;
import com.dalsavel.reader.bookshelf.viewmodel.BookshelfViewModelFactory;

import dagger.Module;
import dagger.Provides;

@Module
public class BookshelfModule {

    @Provides
    /* package */ViewModelProvider.Factory provideViewModelFactory(BookshelfViewModel viewModel) {
        return new BookshelfViewModelFactory(viewModel);
    }
}
