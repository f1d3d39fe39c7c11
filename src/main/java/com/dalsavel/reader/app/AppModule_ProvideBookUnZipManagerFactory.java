/*
 * Supplies the book unzip manager through AppModule.provideBookUnZipManager. That method takes no
 * dependencies, so the factory keeps only the module, and a null result becomes a
 * NullPointerException with a fixed message.
 */
package com.dalsavel.reader.app;

import com.dalsavel.reader.data.model.file.BookUnZipManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBookUnZipManagerFactory implements Factory<BookUnZipManager> {
  private final AppModule module;

  public AppModule_ProvideBookUnZipManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BookUnZipManager get() {
    // Nothing is cached here: each call constructs a new manager, and the single instance comes
    // from the component's singleton scope.
    return
        Preconditions.checkNotNull(
            module.provideBookUnZipManager(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideBookUnZipManagerFactory create(AppModule module) {
    return new AppModule_ProvideBookUnZipManagerFactory(module);
  }

  /** Proxies {@link AppModule#provideBookUnZipManager()}. */
  public static BookUnZipManager proxyProvideBookUnZipManager(AppModule instance) {
    return
        Preconditions.checkNotNull(
            instance.provideBookUnZipManager(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
