/*
 * Dagger module that supplies the local-import screen's ViewModelProvider.Factory by wrapping the
 * injected LocalImportViewModel in its nested ViewModelFactory.
 */
package com.dalsavel.reader.bookshelf.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.bookshelf.viewmodel.LocalImportViewModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LocalImportModule {
    @Provides
    /* package */ ViewModelProvider.Factory provideViewModelFactory(LocalImportViewModel viewModel) {
        return new LocalImportViewModel.ViewModelFactory(viewModel);
    }
}
