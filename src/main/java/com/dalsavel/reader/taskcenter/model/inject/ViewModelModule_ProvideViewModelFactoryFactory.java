/*
 * Dagger factory for the ViewModelProvider.Factory. It holds the module and a provider of
 * ViewModelComponent.Builder, and on each get() it passes a fresh builder to
 * ViewModelModule.provideViewModelFactory.
 */
package com.dalsavel.reader.taskcenter.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final ViewModelModule module;
    private final Provider<ViewModelComponent.Builder> builderProvider;

    public ViewModelModule_ProvideViewModelFactoryFactory(ViewModelModule module,
                                                          Provider<ViewModelComponent.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Each get() fetches a builder and ends with a new factory, so two calls return two
        // separate objects.
        return proxyProvideViewModelFactory(module, builderProvider.get());
    }

    public static ViewModelProvider.Factory proxyProvideViewModelFactory(ViewModelModule instance,
                                                                         ViewModelComponent.Builder viewModelComponentBuilder) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so get() never hands back null.
        return Preconditions.checkNotNull(instance.provideViewModelFactory(viewModelComponentBuilder),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
