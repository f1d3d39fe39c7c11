/*
 * Supplies the ViewModelProvider.Factory for the bookstore graph by wrapping the injected
 * BookstoreViewModel in a BookstoreViewModelMap, and builds a new wrapper on each provision.
 */
package com.dalsavel.reader.bookstore.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.bookstore.viewmodel.BookstoreViewModel;
import com.dalsavel.reader.bookstore.viewmodel.BookstoreViewModelMap;

import dagger.Module;
import dagger.Provides;

/**
 * 书城转化provide
 *
 */
@Module
public class BookstoreModule {

    @Provides
    ViewModelProvider.Factory provideViewModelFactory(BookstoreViewModel bookstoreViewModel){
        return new BookstoreViewModelMap(bookstoreViewModel);
    }

}
