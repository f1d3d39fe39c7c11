/*
 * Registers the two ViewModel types this screen can create, LoadingViewModel and AdViewModel, in
 * the inherited creators map keyed by class. Each entry is a Callable that asks the Dagger
 * component for an instance only when invoked, so no view model is built while the factory itself
 * is being constructed.
 */
package com.dalsavel.reader.loading.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.support.v4.util.ArrayMap;

import com.dalsavel.reader.ad.viewmodel.AdViewModel;
import com.dalsavel.reader.base.viewmodel.BaseViewModelFactory;
import com.dalsavel.reader.loading.model.inject.ViewModelComponent;

import java.util.concurrent.Callable;

public class LoadingViewModelFactory extends BaseViewModelFactory{

    public LoadingViewModelFactory(final ViewModelComponent component) {
        creators = new ArrayMap<>();
        creators.put(LoadingViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return component.loadingViewModel();
            }
        });

        creators.put(AdViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return component.adViewModel();
            }
        });
    }
}
