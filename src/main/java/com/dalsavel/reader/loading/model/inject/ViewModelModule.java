/*
 * A Dagger module that registers ViewModelComponent as a subcomponent, which makes its Builder
 * injectable. It supplies the view-model factory by building that component.
 */
package com.dalsavel.reader.loading.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.loading.viewmodel.LoadingViewModelFactory;

import dagger.Module;
import dagger.Provides;

@Module(
        subcomponents = {ViewModelComponent.class}
)
public class ViewModelModule {

    @Provides
    ViewModelProvider.Factory provideViewModelFactory(ViewModelComponent.Builder viewModelComponentBuilder) {
        // Every call builds a new ViewModelComponent and wraps it in a new
        // LoadingViewModelFactory.
        return new LoadingViewModelFactory(viewModelComponentBuilder.build());
    }
}
