/*
 * Setting model whose API connection is registered against ApiService.BASE_URL on create and
 * released on destroy.
 */
package com.dalsavel.reader.setting.model;

import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.network.ApiService;
import com.dalsavel.reader.setting.model.api.SettingApiConnect;

import javax.inject.Inject;

public class SettingModel extends BaseModel {

    /**
     * Field injection by SettingModel_MembersInjector or SettingModel_Factory; it is null until
     * that has run.
     */
    @Inject
    SettingApiConnect settingApiConnect;

    @Inject
    public SettingModel() {
        super();
    }

    @Override
    public void onCreate() {
        // Needs settingApiConnect to be injected first; calling onCreate on an uninjected instance
        // would dereference null.
        settingApiConnect.register(ApiService.BASE_URL);
    }

    @Override
    public void onDestroy() {
        settingApiConnect.unRegister();
    }

}
