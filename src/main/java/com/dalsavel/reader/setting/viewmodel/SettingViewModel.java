/*
 * View model for settings that passes its SettingModel to BaseViewModel and also keeps it in a
 * package-visible field.
 */
package com.dalsavel.reader.setting.viewmodel;

import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.setting.model.SettingModel;

import javax.inject.Inject;

public class SettingViewModel extends BaseViewModel  {
    SettingModel model;

    @Inject
    public SettingViewModel(SettingModel model) {
        super(model);
        this.model=model;
    }
}
