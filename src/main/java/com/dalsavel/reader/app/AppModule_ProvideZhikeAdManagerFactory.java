/*
 * Supplies the ZhiKeAdManager through AppModule.provideZhikeAdManager. That method needs no
 * dependencies, so the factory holds only the module.
 */
package com.dalsavel.reader.app;

import com.dalsavel.reader.ad.newad.ad.zhike.ZhiKeAdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideZhikeAdManagerFactory implements Factory<ZhiKeAdManager> {
  private final AppModule module;

  public AppModule_ProvideZhikeAdManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ZhiKeAdManager get() {
    // Each call builds a new manager. The single instance returned by the component's
    // zhikeAdManager() comes from the singleton scope around this factory.
    return
        Preconditions.checkNotNull(
            module.provideZhikeAdManager(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideZhikeAdManagerFactory create(AppModule module) {
    return new AppModule_ProvideZhikeAdManagerFactory(module);
  }

  /** Proxies {@link AppModule#provideZhikeAdManager()}. */
  public static ZhiKeAdManager proxyProvideZhikeAdManager(AppModule instance) {
    return
        Preconditions.checkNotNull(
            instance.provideZhikeAdManager(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
