/*
 * Dagger factory that builds a SearchViewModelFactory from a SearchViewModel provider.
 */
package com.dalsavel.reader.search.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModelFactory_Factory implements Factory {
   private final Provider<SearchViewModel> searchViewModelProvider;

   public SearchViewModelFactory_Factory(Provider<SearchViewModel> searchViewModelProvider) {
      this.searchViewModelProvider = searchViewModelProvider;
   }

   @Override
   public SearchViewModelFactory get() {
      // The provider is queried on every get(), so whether the view model is shared or newly built
      // depends on how that provider is bound.
      return new SearchViewModelFactory(this.searchViewModelProvider.get());
   }

   /**
    * Static entry point that wraps the given provider in a new factory.
    */
   public static SearchViewModelFactory_Factory create(Provider<SearchViewModel> provider) {
      return new SearchViewModelFactory_Factory(provider);
   }
}
