/*
 * Installs ViewModelComponent as a subcomponent and exposes a ViewModelProvider.Factory that is
 * backed by it.
 */
package com.dalsavel.reader.reader.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.reader.viewmodel.ReadViewModelFactory;

import dagger.Module;
import dagger.Provides;

@Module(subcomponents = ViewModelComponent.class)
public class ViewModelModule {
    @Provides
    ViewModelProvider.Factory provideViewModelFactory(ViewModelComponent.Builder builder){
       return new ReadViewModelFactory(builder.build());
    }
}
