/*
 * Supplies the ViewModelProvider.Factory by building a ViewModelComponent and passing it to
 * ViewModelProviderMap.
 */
package com.dalsavel.reader.taskcenter.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.taskcenter.viewmodel.ViewModelProviderMap;

import dagger.Module;
import dagger.Provides;

@Module(subcomponents = ViewModelComponent.class)
public class ViewModelModule {

    @Provides
    ViewModelProvider.Factory provideViewModelFactory(ViewModelComponent.Builder viewModelComponentBuilder) {
        // Every call builds a new subcomponent, and nothing in this module caches it.
        return new ViewModelProviderMap(viewModelComponentBuilder.build());
    }
}
