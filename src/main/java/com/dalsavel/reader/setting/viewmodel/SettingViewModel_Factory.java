/*
 * Dagger factory for SettingViewModel: get and createSettingViewModel both build a new view model
 * around the model fetched from the provider at that moment, so two get calls give two distinct
 * instances. create is the static entry point.
 */
package com.dalsavel.reader.setting.viewmodel;

import com.dalsavel.reader.setting.model.SettingModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<SettingModel> settingModelProvider;

  public SettingViewModel_Factory(Provider<SettingModel> settingModelProvider) {
    this.settingModelProvider = settingModelProvider;
  }

  @Override
  public SettingViewModel get() {
    return createSettingViewModel();
  }

  public SettingViewModel createSettingViewModel() {
    return new SettingViewModel(settingModelProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<SettingModel> settingModelProvider) {
    return new SettingViewModel_Factory(settingModelProvider);
  }
}
