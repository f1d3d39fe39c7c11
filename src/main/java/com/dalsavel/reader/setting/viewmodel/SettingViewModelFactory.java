/*
 * Registers how the base factory's creators map builds SettingViewModel. The single entry, keyed
 * by SettingViewModel.class, defers to the component, so each request runs
 * viewModelComponent.settingViewModel() only when the callable is called. No other class has an
 * entry.
 */
package com.dalsavel.reader.setting.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.support.v4.util.ArrayMap;

import com.dalsavel.reader.base.viewmodel.BaseViewModelFactory;
import com.dalsavel.reader.setting.model.inject.ViewModelComponent;

import java.util.concurrent.Callable;

public class SettingViewModelFactory extends BaseViewModelFactory {

    public SettingViewModelFactory(final ViewModelComponent viewModelComponent) {
        creators = new ArrayMap<>();
        creators.put(SettingViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return viewModelComponent.settingViewModel();
            }
        });
    }
}
