/*
 * Adapts ReadingRecordModule's provider method to Dagger's Factory interface. Each call to get
 * asks the stored Provider for a ReadingRecordViewModel and hands it to the module, so every call
 * returns a new ReadingRecordViewModelMap. The static proxy does the same with a view model the
 * caller already holds.
 */
package com.dalsavel.reader.user.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.user.viewmodel.ReadingRecordViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadingRecordModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ReadingRecordModule module;

  private final Provider<ReadingRecordViewModel> readingRecordViewModelProvider;

  public ReadingRecordModule_ProvideViewModelFactoryFactory(ReadingRecordModule module, Provider<ReadingRecordViewModel> readingRecordViewModelProvider) {  
    this.module = module;
    this.readingRecordViewModelProvider = readingRecordViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {  
    // A null from the module is turned into an immediate NullPointerException carrying this
    // message, so it fails here rather than later inside ViewModel lookup.
    return Preconditions.checkNotNull(
        module.provideViewModelFactory(readingRecordViewModelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and the provider; nothing is resolved until get is called.
   */
  public static ReadingRecordModule_ProvideViewModelFactoryFactory create(ReadingRecordModule module, Provider<ReadingRecordViewModel> readingRecordViewModelProvider) {  
    return new ReadingRecordModule_ProvideViewModelFactoryFactory(module, readingRecordViewModelProvider);
  }

  /** Proxies {@link ReadingRecordModule#provideViewModelFactory(ReadingRecordViewModel)}. */
  public static ViewModelProvider.Factory proxyProvideViewModelFactory(ReadingRecordModule instance, ReadingRecordViewModel readingRecordViewModel) {  
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(readingRecordViewModel), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
