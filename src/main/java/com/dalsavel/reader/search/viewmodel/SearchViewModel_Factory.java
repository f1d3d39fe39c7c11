/*
 * Dagger factory that builds a SearchViewModel from whatever SearchModel the provider returns.
 */
package com.dalsavel.reader.search.viewmodel;

import com.dalsavel.reader.search.model.SearchModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory {
   private final Provider<SearchModel> searchModelProvider;

   public SearchViewModel_Factory(Provider<SearchModel> searchModelProvider) {
      this.searchModelProvider = searchModelProvider;
   }

   @Override
   public SearchViewModel get() {
      // Each call asks the provider for a model and constructs a new SearchViewModel around it.
      return new SearchViewModel(this.searchModelProvider.get());
   }

   public static SearchViewModel_Factory create(Provider<SearchModel> provider) {
      // Static entry point that wraps the provider in a new factory.
      return new SearchViewModel_Factory(provider);
   }
}
