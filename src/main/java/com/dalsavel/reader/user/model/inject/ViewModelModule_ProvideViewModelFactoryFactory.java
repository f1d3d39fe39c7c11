/*
 * Adapts ViewModelModule's provider method to Dagger's Factory interface. Each call to get takes a
 * ViewModelComponent.Builder from the stored Provider and passes it to the module, which builds a
 * subcomponent and wraps it in a UserViewModelMap. The static proxy does the same with a builder
 * the caller supplies.
 */
package com.dalsavel.reader.user.model.inject;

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
    // A null from the module is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideViewModelFactory(builderProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only captures the module and the builder provider; no component is built until get runs.
   */
  public static ViewModelModule_ProvideViewModelFactoryFactory create(ViewModelModule module, Provider<ViewModelComponent.Builder> builderProvider) {  
    return new ViewModelModule_ProvideViewModelFactoryFactory(module, builderProvider);
  }

  /** Proxies {@link ViewModelModule#provideViewModelFactory(ViewModelComponent.Builder)}. */
  public static ViewModelProvider.Factory proxyProvideViewModelFactory(ViewModelModule instance, ViewModelComponent.Builder viewModelBuilder) {  
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(viewModelBuilder), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
