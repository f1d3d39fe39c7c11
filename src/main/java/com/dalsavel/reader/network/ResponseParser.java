/*
 * Key resolver that inspects each raw response only for ERROR_TOKEN_INVALID, sending
 * USER_EVENTBUS_CODE_FOUCE_VERSION_UPDATE when it matches. It parses the JSON with the application
 * component's Gson. Any exception during parsing or the code check is swallowed.
 */
package com.dalsavel.reader.network;

import com.km.network.KeyResolver;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.util.LogUtil;

public class ResponseParser implements KeyResolver {
    @Override
    public String resolve(String responseJson) {
        LogUtil.debugObject(responseJson);
        //只检查错误码，始终返回null
        try {
            BaseResponse tokenResponse = MainApplication.mApplicationComponent.gson().fromJson(responseJson, BaseResponse.class);
            if (tokenResponse != null) {
                if (ErrorCodes.ERROR_TOKEN_INVALID == tokenResponse.getErrors().getCode()){
                    EventBusManager.sendEventBus(EventBusManager.USER_EVENTBUS_CODE_FOUCE_VERSION_UPDATE, null);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
