/*
 * Adapts HomeActivityModule.provideViewModelFactory to Dagger's Factory interface. On each get()
 * it pulls a HomeViewModel from its provider, passes it to the module method and rejects a null
 * result. Both the module instance and the view-model provider are fixed at construction.
 */
package com.dalsavel.reader.home.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.home.viewmodel.HomeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final HomeActivityModule module;

    private final Provider<HomeViewModel> homeViewModelProvider;

    public HomeActivityModule_ProvideViewModelFactoryFactory(HomeActivityModule module, Provider<HomeViewModel> homeViewModelProvider) {
        this.module = module;
        this.homeViewModelProvider = homeViewModelProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, since the binding is not marked @Nullable.
        return Preconditions.checkNotNull(module.provideViewModelFactory(homeViewModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HomeActivityModule_ProvideViewModelFactoryFactory create(HomeActivityModule module, Provider<HomeViewModel> homeViewModelProvider) {
        return new HomeActivityModule_ProvideViewModelFactoryFactory(module, homeViewModelProvider);
    }

    /**
     * Performs the same null-checked call for a caller that already holds both objects and needs
     * no providers.
     */
    public static ViewModelProvider.Factory proxyProvideViewModelFactory(HomeActivityModule instance, HomeViewModel homeViewModel) {
        return Preconditions.checkNotNull(instance.provideViewModelFactory(homeViewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
