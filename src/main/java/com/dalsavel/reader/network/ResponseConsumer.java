/*
 * Handles a parsed server response. A response without an error block goes to onSuccess; one with
 * an error block is sorted by code. Five groups of codes each send an event-bus message and stop
 * there, calling neither onSuccess nor onErrors. Any other error may show its title as a toast and
 * then always reaches onErrors.
 */
package com.dalsavel.reader.network;

import android.text.TextUtils;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.util.ToastUtil;

public abstract class ResponseConsumer<T extends BaseResponse> implements io.reactivex.functions.Consumer<T> {
    public abstract void onSuccess(T data);

    public abstract void onErrors(T data);

    @Override
    public void accept(T response) throws Exception {
        // Success is decided only by a null error block, not by any status field.
        if (response.getErrors() != null) {
            /* 按错误码发送对应事件*/
            if (ErrorCodes.ERROR_LOGIN_REQUIRED == response.getErrors().getCode()) {
                EventBusManager.sendEventBus(EventBusManager.USER_EVENTBUS_CODE_OFFLINE_NOTIFICATION, null);
            } else if (ErrorCodes.ERROR_TOKEN_INVALID == response.getErrors().getCode()) {
                EventBusManager.sendEventBus(EventBusManager.USER_EVENTBUS_CODE_FOUCE_VERSION_UPDATE, null);
            } else if (ErrorCodes.ERROR_44010110 == response.getErrors().getCode()) {
                EventBusManager.sendEventBus(EventBusManager.USER_EVENTBUS_CODE_ACCOUNT_ABNORMAL, response.getErrors().title);
            } else if (ErrorCodes.ERROR_44010109 == response.getErrors().getCode()
                    || ErrorCodes.ERROR_44010118 == response.getErrors().getCode()) {
                EventBusManager.sendEventBus(EventBusManager.USER_EVENTBUS_CODE_TOKEN_INVALID, null);
            } else if (ErrorCodes.ERROR_44010112 == response.getErrors().getCode()
                    || ErrorCodes.ERROR_44010114 == response.getErrors().getCode()) {
                EventBusManager.sendEventBus(EventBusManager.USER_EVENTBUS_CODE_ACCOUNT_FORBID_LOGIN, response.getErrors().title);
            } else {
                // The toast is skipped when the title is empty or the code is 11010106, 11010110,
                // 12010101 or 44010108; onErrors still runs in those cases.
                if (response.errors != null && !TextUtils.isEmpty(response.errors.title) &&
                        ErrorCodes.ERROR_11010106 != response.errors.code &&
                        ErrorCodes.ERROR_11010110 != response.errors.code &&
                        ErrorCodes.ERROR_12010101 != response.errors.code &&
                        ErrorCodes.ERROR_44010108 != response.errors.code) {
                    ToastUtil.showText(response.errors.title);
                }
                onErrors(response);
            }
        } else {
            onSuccess(response);
        }
    }
}
