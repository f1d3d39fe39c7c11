/*
 * Dagger subcomponent that builds a SettingViewModel. Its builder takes no arguments, so every
 * dependency comes from the parent component.
 */
package com.dalsavel.reader.setting.model.inject;

import com.dalsavel.reader.setting.viewmodel.SettingViewModel;

import dagger.Subcomponent;

@Subcomponent
public interface ViewModelComponent {

    SettingViewModel settingViewModel();

    @Subcomponent.Builder
    interface Builder {
        ViewModelComponent build();
    }
}
