/*
 * Injects RankingRightFragment with four provider-backed dependencies: the fragment injector, a
 * RankingApiConnect, an ApiConnect and a view-model factory. injectFragment runs the base-class
 * step through BaseFragmentMembersInjector first. It then sets the remaining three fields through
 * the static helpers, which assign the fragment's package-visible fields directly.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.bookstore.model.api.RankingApiConnect;
import com.dalsavel.reader.network.ApiConnect;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RankingRightFragmentMembersInjector implements MembersInjector<RankingRightFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<RankingApiConnect> apiConnect;

  private final Provider<ApiConnect> networkClient;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  public RankingRightFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<RankingApiConnect> apiConnect, Provider<ApiConnect> networkClient,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.fragmentInjector = fragmentInjector;
    this.apiConnect = apiConnect;
    this.networkClient = networkClient;
    this.viewModelFactory = viewModelFactory;
  }

  public static MembersInjector<RankingRightFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<RankingApiConnect> apiConnect, Provider<ApiConnect> networkClient,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    return new RankingRightFragmentMembersInjector(fragmentInjector, apiConnect, networkClient, viewModelFactory);
  }

  @Override
  public void injectMembers(RankingRightFragment instance) {
    injectFragment(instance);
  }

  /**
   * Each provider is asked once per injection, in the order shown. A provider that throws leaves
   * every later field unset.
   */
  public void injectFragment(RankingRightFragment instance) {
    BaseFragmentMembersInjector.inject(instance, fragmentInjector.get());
    injectApiConnect(instance, apiConnect.get());
    injectNetworkClient(instance, networkClient.get());
    injectViewModelFactory(instance, viewModelFactory.get());
  }

  public static void injectApiConnect(RankingRightFragment instance, RankingApiConnect apiConnect) {
    instance.apiConnect = apiConnect;
  }

  /**
   * Unlike the LatestUpdateFragment injector, this one stores the ApiConnect in a field named
   * networkClient.
   */
  public static void injectNetworkClient(RankingRightFragment instance, ApiConnect networkClient) {
    instance.networkClient = networkClient;
  }

  public static void injectViewModelFactory(RankingRightFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
