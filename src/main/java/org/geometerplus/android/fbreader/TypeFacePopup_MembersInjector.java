/*
 * Dagger members injector for TypeFacePopup: create wraps a provider of ICacheManager, and
 * injectMembers takes one instance from it and assigns it to the popup's package-visible
 * mCacheManager field.
 */
package org.geometerplus.android.fbreader;

import com.dalsavel.reader.data.model.cache.ICacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypeFacePopup_MembersInjector implements MembersInjector<TypeFacePopup> {

  private final Provider<ICacheManager> mCacheManagerProvider;

  public TypeFacePopup_MembersInjector(Provider<ICacheManager> mCacheManagerProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  public static MembersInjector<TypeFacePopup> create(Provider<ICacheManager> mCacheManagerProvider) {
    return new TypeFacePopup_MembersInjector(mCacheManagerProvider);
  }

  @Override
  public void injectMembers(TypeFacePopup instance) {
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  /**
   * Plain field assignment, so the field must not be private.
   */
  public static void injectMCacheManager(TypeFacePopup instance, ICacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
