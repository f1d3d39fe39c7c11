/*
 * Dagger members injector for GoldCoinFloatViewController. It holds one Provider per @Inject
 * field, and on injectMembers it asks each provider once and writes the result straight into the
 * target's field. The static inject methods assign package-private fields directly, so those
 * fields must stay non-private and this class must stay in the same package.
 */
package com.dalsavel.reader.reader.model.reward;

import android.content.Context;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoldCoinFloatViewController_MembersInjector implements MembersInjector<GoldCoinFloatViewController> {
  private final Provider<ApiConnect> mApiConnectProvider;

  private final Provider<FBReaderApiConnect> mFBReaderApiConnectProvider;

  private final Provider<Context> mContextProvider;

  public GoldCoinFloatViewController_MembersInjector(
      Provider<ApiConnect> mApiConnectProvider, Provider<FBReaderApiConnect> mFBReaderApiConnectProvider, Provider<Context> mContextProvider) {
    this.mApiConnectProvider = mApiConnectProvider;
    this.mFBReaderApiConnectProvider = mFBReaderApiConnectProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * Factory used in place of the constructor; it keeps the providers without calling get, so no
   * dependency is built until injectMembers runs.
   */
  public static MembersInjector<GoldCoinFloatViewController> create(
      Provider<ApiConnect> mApiConnectProvider, Provider<FBReaderApiConnect> mFBReaderApiConnectProvider, Provider<Context> mContextProvider) {
    return new GoldCoinFloatViewController_MembersInjector(mApiConnectProvider, mFBReaderApiConnectProvider, mContextProvider);
  }

  @Override
  public void injectMembers(GoldCoinFloatViewController instance) {
    // Calls get on each provider for every injection, so whether instances are shared depends on
    // the providers, not on this class.
    injectMApiConnect(instance, mApiConnectProvider.get());
    injectMFBReaderApiConnect(instance, mFBReaderApiConnectProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMApiConnect(GoldCoinFloatViewController instance, ApiConnect mApiConnect) {
    instance.mApiConnect = mApiConnect;
  }

  public static void injectMFBReaderApiConnect(GoldCoinFloatViewController instance, FBReaderApiConnect mFBReaderApiConnect) {
    instance.mFBReaderApiConnect = mFBReaderApiConnect;
  }

  public static void injectMContext(GoldCoinFloatViewController instance, Context mContext) {
    instance.mContext = mContext;
  }
}
