/*
 * Registers the reader's ViewModels with BaseViewModelFactory as a map from ViewModel class to a
 * Callable that asks ViewModelComponent for an instance. The constructor builds nothing itself;
 * each Callable runs only when it is invoked for its class.
 */
package com.dalsavel.reader.reader.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.support.v4.util.ArrayMap;

import com.dalsavel.reader.base.viewmodel.BaseViewModelFactory;
import com.dalsavel.reader.reader.model.inject.ViewModelComponent;

import java.util.concurrent.Callable;

/**
 *
 * 阅读器VM factory
 */

public class ReadViewModelFactory extends BaseViewModelFactory {

    public ReadViewModelFactory(final ViewModelComponent component) {
        //阅读器 viewmodel 都在这里注册
        creators = new ArrayMap<>();
        creators.put(ReadSettingViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return component.readSettingModel();
            }
        });
        creators.put(ReadCatalogChapterViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return component.readCatalogChapterViewModel();
            }
        });
        creators.put(ReadBookmarkViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return component.readBookmarkViewModel();
            }
        });
        creators.put(ReadFontSettingViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return component.readFontSettingViewModel();
            }
        });
    }

}
