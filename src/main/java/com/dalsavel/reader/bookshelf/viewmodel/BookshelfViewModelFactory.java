/*
 * Registers one creator for BookshelfViewModel that returns the instance passed to the
 * constructor, so every request for that class through this factory gets that same object rather
 * than a new one.
 */
package com.dalsavel.reader.bookshelf.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.support.v4.util.ArrayMap;

import com.dalsavel.reader.base.viewmodel.BaseViewModelFactory;

import java.util.concurrent.Callable;

public class BookshelfViewModelFactory extends BaseViewModelFactory {
    public BookshelfViewModelFactory(final BookshelfViewModel bookshelfViewModel) {
        this.creators = new ArrayMap();
        this.creators.put(BookshelfViewModel.class, new Callable<ViewModel>() {
            @Override // java.util.concurrent.Callable
            public ViewModel call() throws Exception {
                return bookshelfViewModel;
            }
        });
    }
}
