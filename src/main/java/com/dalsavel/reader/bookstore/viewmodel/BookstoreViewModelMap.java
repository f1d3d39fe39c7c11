/*
 * A view model factory that has exactly one entry, mapping BookstoreViewModel to the instance
 * injected into the constructor.
 */
package com.dalsavel.reader.bookstore.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.support.v4.util.ArrayMap;

import com.dalsavel.reader.base.viewmodel.BaseViewModelFactory;

import java.util.concurrent.Callable;

import javax.inject.Inject;

public class BookstoreViewModelMap extends BaseViewModelFactory {

    @Inject
    public BookstoreViewModelMap(final BookstoreViewModel bookstoreViewModel) {
        super();
        // Replaces the base class's creators map with a new ArrayMap that holds only the entry
        // added below.
        this.creators = new ArrayMap<>();

        // The Callable returns the same injected object every time rather than building a new one.
        creators.put(BookstoreViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return bookstoreViewModel;
            }
        });
    }
}
