/*
 * Dagger module that wraps the injected SearchViewModel in a SearchViewModelFactory for the search
 * screens.
 */
package com.dalsavel.reader.search.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.search.viewmodel.SearchViewModel;
import com.dalsavel.reader.search.viewmodel.SearchViewModelFactory;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {

    @Provides
    /* package */ViewModelProvider.Factory provideViewModelFactory(SearchViewModel viewModel) {
        return new SearchViewModelFactory(viewModel);
    }
}
