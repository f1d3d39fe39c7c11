/*
 * Injectable holder for the main service interface, built by Dagger through the empty constructor.
 */
package com.dalsavel.reader.setting.model.api;

import com.dalsavel.reader.network.ApiService;
import com.dalsavel.reader.network.BaseApiHolder;

import javax.inject.Inject;

/**
 * 设置页用的接口持有者; 设置页的请求(检查更新)走应用主接口 ApiService
 */
public class SettingApiConnect extends BaseApiHolder<ApiService> {

    @Inject
    public SettingApiConnect() {
    }
}
