/*
 * Injects MenuPopup's network detector and cache manager. The two providers are stored at
 * construction. Each provider is resolved with get() only when injectMembers runs, and the value
 * is written straight into the popup's fields through the static helpers.
 */
package org.geometerplus.android.fbreader;

import com.km.network.NetworkDetector;
import com.dalsavel.reader.data.model.cache.ICacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuPopup_MembersInjector implements MembersInjector<MenuPopup> {
  private final Provider<NetworkDetector> mNetworkDetectorProvider;

  private final Provider<ICacheManager> mCacheManagerProvider;

  public MenuPopup_MembersInjector(Provider<NetworkDetector> mNetworkDetectorProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    this.mNetworkDetectorProvider = mNetworkDetectorProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  public static MembersInjector<MenuPopup> create(
      Provider<NetworkDetector> mNetworkDetectorProvider,
      Provider<ICacheManager> mCacheManagerProvider) {
    return new MenuPopup_MembersInjector(mNetworkDetectorProvider, mCacheManagerProvider);
  }

  @Override
  public void injectMembers(MenuPopup instance) {
    // Every call resolves both providers again, so injecting two popups calls get() twice on each
    // provider. The network detector is always set before the cache manager.
    injectMNetworkDetector(instance, mNetworkDetectorProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectMNetworkDetector(MenuPopup instance,
      NetworkDetector mNetworkDetector) {
    instance.mNetworkDetector = mNetworkDetector;
  }

  public static void injectMCacheManager(MenuPopup instance, ICacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
