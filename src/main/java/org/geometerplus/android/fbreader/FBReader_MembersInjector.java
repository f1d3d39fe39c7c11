/*
 * Fills FBReader's injected fields from Dagger providers. The constructor, or create, stores one
 * Provider per dependency. injectMembers asks each provider for a value with get() and writes it
 * into the activity. Each static inject method writes a single field and needs no injector
 * instance. Because the fields are assigned directly, they must be non-private members of FBReader
 * visible in this package.
 */
package org.geometerplus.android.fbreader;

import android.support.v4.app.Fragment;

import com.km.network.NetworkDetector;
import com.dalsavel.reader.ad.newad.ad.zhike.ZhiKeAdManager;
import com.dalsavel.reader.base.injection.FragmentInjectorFactory;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FBReader_MembersInjector implements MembersInjector<FBReader> {
  /**
   * Supplies the Fragment DispatchingAndroidInjector that is handed to
   * FragmentInjectorFactory.inject rather than written to a field here.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ICacheManager> mCacheManagerProvider;

  private final Provider<BookProxyManager> mBookProxyManagerProvider;

  private final Provider<ZhiKeAdManager> mZKAdManagerProvider;

  private final Provider<NetworkDetector> mNetworkDetectorProvider;

  /**
   * Providers are only held here; nothing is fetched until injectMembers runs.
   */
  public FBReader_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ICacheManager> mCacheManagerProvider,
      Provider<BookProxyManager> mBookProxyManagerProvider,
      Provider<ZhiKeAdManager> mZKAdManagerProvider,
      Provider<NetworkDetector> mNetworkDetectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mBookProxyManagerProvider = mBookProxyManagerProvider;
    this.mZKAdManagerProvider = mZKAdManagerProvider;
    this.mNetworkDetectorProvider = mNetworkDetectorProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<FBReader> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ICacheManager> mCacheManagerProvider,
      Provider<BookProxyManager> mBookProxyManagerProvider,
      Provider<ZhiKeAdManager> mZKAdManagerProvider,
      Provider<NetworkDetector> mNetworkDetectorProvider) {
    return new FBReader_MembersInjector(
        fragmentInjectorProvider,
        mCacheManagerProvider,
        mBookProxyManagerProvider,
        mZKAdManagerProvider,
        mNetworkDetectorProvider);
  }

  @Override
  public void injectMembers(FBReader instance) {
    // Runs in a fixed order: the fragment injector first, then mCacheManager, mBookProxyManager,
    // mZKAdManager and mNetworkDetector. Each get() runs at injection time, so a provider that
    // throws stops the sequence before the later fields are set.
    FragmentInjectorFactory.inject(instance, fragmentInjectorProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMBookProxyManager(instance, mBookProxyManagerProvider.get());
    injectMZKAdManager(instance, mZKAdManagerProvider.get());
    injectMNetworkDetector(instance, mNetworkDetectorProvider.get());
  }

  /**
   * A plain field write with no null check; passing null leaves the field null.
   */
  public static void injectMCacheManager(FBReader instance, ICacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMBookProxyManager(FBReader instance, BookProxyManager mBookProxyManager) {
    instance.mBookProxyManager = mBookProxyManager;
  }

  public static void injectMZKAdManager(FBReader instance, ZhiKeAdManager mZKAdManager) {
    instance.mZKAdManager = mZKAdManager;
  }

  public static void injectMNetworkDetector(FBReader instance,
      NetworkDetector mNetworkDetector) {
    instance.mNetworkDetector = mNetworkDetector;
  }
}
