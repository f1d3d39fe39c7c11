/*
 * Dagger module that registers ViewModelComponent as a subcomponent and supplies a
 * ViewModelProvider.Factory backed by UserViewModelMap.
 */
package com.dalsavel.reader.user.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.user.viewmodel.UserViewModelMap;

import dagger.Module;
import dagger.Provides;

@Module(
        subcomponents = ViewModelComponent.class
)
public class ViewModelModule {
    @Provides
    ViewModelProvider.Factory provideViewModelFactory(ViewModelComponent.Builder viewModelBuilder) {
        // A fresh subcomponent is built on every call of this method.
        return new UserViewModelMap(viewModelBuilder.build());
    }
}
