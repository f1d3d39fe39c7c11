/*
 * Supplies the Gson configured in AppModule.provideGson. The factory takes no other inputs, and
 * every get() builds a new Gson with the same settings.
 */
package com.dalsavel.reader.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModule_ProvideGsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return
        Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideGsonFactory create(AppModule module) {
    return new AppModule_ProvideGsonFactory(module);
  }

  /** Proxies {@link AppModule#provideGson()}. */
  public static Gson proxyProvideGson(AppModule instance) {
    return
        Preconditions.checkNotNull(
            instance.provideGson(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
