/*
 * Adapts ViewModelModule's provider method to Dagger's Factory. get() obtains a
 * ViewModelComponent.Builder from its provider and passes it to the module, and
 * proxyProvideViewModelFactory does the same with a builder passed in directly. A null factory
 * from the module raises a NullPointerException with the shown message.
 */
package com.dalsavel.reader.reader.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideViewModelFactoryFactory
implements Factory<ViewModelProvider.Factory> {
  private final ViewModelModule module;
  private final Provider<ViewModelComponent.Builder> builderProvider;

  public ViewModelModule_ProvideViewModelFactoryFactory(
      ViewModelModule module, Provider<ViewModelComponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Nothing is cached here, so the module method runs on every get().
    return Preconditions.checkNotNull(module.provideViewModelFactory(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModelModule_ProvideViewModelFactoryFactory
  create(ViewModelModule module, Provider<ViewModelComponent.Builder> builderProvider) {
    return new ViewModelModule_ProvideViewModelFactoryFactory(module, builderProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(
      ViewModelModule instance, ViewModelComponent.Builder builder) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
