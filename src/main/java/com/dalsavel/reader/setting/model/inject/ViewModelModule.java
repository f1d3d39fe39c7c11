/*
 * Installs the view model subcomponent and provides the settings ViewModelProvider.Factory built
 * from it.
 */
package com.dalsavel.reader.setting.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.setting.viewmodel.SettingViewModelFactory;

import dagger.Module;
import dagger.Provides;

@Module(subcomponents = ViewModelComponent.class)
public class ViewModelModule {

    @Provides
    ViewModelProvider.Factory provideViewModelFactory(ViewModelComponent.Builder viewModelComponentBuilder) {
        // A new subcomponent is built every time this provider runs, so each factory gets its own
        // subcomponent.
        return new SettingViewModelFactory(viewModelComponentBuilder.build());
    }
}
