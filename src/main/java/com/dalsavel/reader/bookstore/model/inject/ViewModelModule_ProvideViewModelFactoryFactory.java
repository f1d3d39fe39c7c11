/*
 * Adapts ViewModelModule.provideViewModelFactory to Dagger's Factory interface. It keeps the
 * module and a Provider of ViewModelComponent.Builder. On get(), it fetches a builder, lets the
 * module build and wrap the component, then null-checks the factory.
 */
package com.dalsavel.reader.bookstore.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final ViewModelModule module;
    private final Provider<ViewModelComponent.Builder> builderProvider;

    public ViewModelModule_ProvideViewModelFactoryFactory(ViewModelModule module, Provider<ViewModelComponent.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Nothing is cached: each call obtains a builder and builds a new component. A null
        // factory raises a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideViewModelFactory(this.builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ViewModelModule_ProvideViewModelFactoryFactory create(ViewModelModule module, Provider<ViewModelComponent.Builder> provider) {
        return new ViewModelModule_ProvideViewModelFactoryFactory(module, provider);
    }

    /**
     * Static path for callers that already hold a module and a builder, bypassing the Provider.
     */
    public static ViewModelProvider.Factory proxyProvideViewModelFactory(ViewModelModule module, ViewModelComponent.Builder builder) {
        return Preconditions.checkNotNull(module.provideViewModelFactory(builder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
