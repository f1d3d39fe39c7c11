/*
 * Supplies the host string by calling AppModule.provideBaseHost each time get() runs, and turns a
 * null result into a NullPointerException with the message shown.
 */
package com.dalsavel.reader.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBaseHostFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideBaseHostFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return
        Preconditions.checkNotNull(
            module.provideBaseHost(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideBaseHostFactory create(AppModule module) {
    return new AppModule_ProvideBaseHostFactory(module);
  }

  /** Proxies {@link AppModule#provideBaseHost()}. */
  public static String proxyProvideBaseHost(AppModule instance) {
    return
        Preconditions.checkNotNull(
            instance.provideBaseHost(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
