/*
 * Dagger module that exposes the injected HomeViewModel as a ViewModelProvider.Factory by wrapping
 * it in HomeViewModelFactoryMap.
 */
package com.dalsavel.reader.home.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.home.viewmodel.HomeViewModel;
import com.dalsavel.reader.home.viewmodel.HomeViewModelFactoryMap;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeActivityModule {

    /**
     * Carries no scope annotation, so each request builds a new wrapper.
     */
    @Provides
    ViewModelProvider.Factory provideViewModelFactory(HomeViewModel homeViewModel) {
        return new HomeViewModelFactoryMap(homeViewModel);
    }
}
