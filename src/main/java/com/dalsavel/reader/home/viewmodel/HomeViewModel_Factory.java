/*
 * Dagger Factory that builds a new HomeViewModel on each get(), taking a HomeModel from the
 * provider at that moment; create() is only a static shortcut to the constructor.
 */
package com.dalsavel.reader.home.viewmodel;

import com.dalsavel.reader.home.model.HomeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
    private final Provider<HomeModel> modelProvider;

    public HomeViewModel_Factory(Provider<HomeModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public HomeViewModel get() {
        return new HomeViewModel(modelProvider.get());
    }

    public static HomeViewModel_Factory create(Provider<HomeModel> modelProvider) {
        return new HomeViewModel_Factory(modelProvider);
    }
}
