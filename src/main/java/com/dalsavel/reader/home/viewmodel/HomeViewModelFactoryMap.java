/*
 * Registers a single creator under HomeViewModel.class that hands back the one HomeViewModel
 * passed in. Every lookup through this factory therefore yields that same instance instead of
 * building a new one.
 */
package com.dalsavel.reader.home.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.support.v4.util.ArrayMap;

import com.dalsavel.reader.base.viewmodel.BaseViewModelFactory;

import java.util.concurrent.Callable;

public class HomeViewModelFactoryMap extends BaseViewModelFactory {

    public HomeViewModelFactoryMap(final HomeViewModel homeViewModel) {
        creators = new ArrayMap<>();
        creators.put(HomeViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return homeViewModel;
            }
        });
    }
}
