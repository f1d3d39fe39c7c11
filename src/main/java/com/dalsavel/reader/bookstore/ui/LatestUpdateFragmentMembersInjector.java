/*
 * Injects LatestUpdateFragment with four dependencies held as providers: the fragment injector, a
 * LatestUpdateApiConnect, an ApiConnect and a view-model factory. injectFragment first hands the
 * fragment injector to BaseFragmentMembersInjector. It then writes the other three values straight
 * into the fragment's fields through the static inject helpers. Because those helpers assign
 * fields directly, the target fields must stay visible to this package.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.injection.BaseFragmentMembersInjector;
import com.dalsavel.reader.bookstore.model.api.LatestUpdateApiConnect;
import com.dalsavel.reader.network.ApiConnect;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LatestUpdateFragmentMembersInjector implements MembersInjector<LatestUpdateFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<LatestUpdateApiConnect> apiConnect;

  private final Provider<ApiConnect> networkClient;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  public LatestUpdateFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<LatestUpdateApiConnect> apiConnect, Provider<ApiConnect> networkClient,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.fragmentInjector = fragmentInjector;
    this.apiConnect = apiConnect;
    this.networkClient = networkClient;
    this.viewModelFactory = viewModelFactory;
  }

  public static MembersInjector<LatestUpdateFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<LatestUpdateApiConnect> apiConnect, Provider<ApiConnect> networkClient,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    return new LatestUpdateFragmentMembersInjector(fragmentInjector, apiConnect, networkClient, viewModelFactory);
  }

  @Override
  public void injectMembers(LatestUpdateFragment instance) {
    injectFragment(instance);
  }

  /**
   * The base-class step runs first, then the three fields in the order shown, with one get per
   * provider per injection. If a provider throws, the fields after it stay unset.
   */
  public void injectFragment(LatestUpdateFragment instance) {
    BaseFragmentMembersInjector.inject(instance, fragmentInjector.get());
    injectApiConnect(instance, apiConnect.get());
    injectNetworkClient(instance, networkClient.get());
    injectViewModelFactory(instance, viewModelFactory.get());
  }

  public static void injectApiConnect(LatestUpdateFragment instance, LatestUpdateApiConnect apiConnect){
    instance.apiConnect = apiConnect;
  }

  /**
   * The ApiConnect value lands in the fragment's networkHelper field, not in a field named
   * networkClient.
   */
  public static void injectNetworkClient(LatestUpdateFragment instance, ApiConnect networkClient){
    instance.networkHelper = networkClient;
  }

  public static void injectViewModelFactory(LatestUpdateFragment instance, ViewModelProvider.Factory viewModelFactory){
    instance.viewModelFactory = viewModelFactory;
  }
}
