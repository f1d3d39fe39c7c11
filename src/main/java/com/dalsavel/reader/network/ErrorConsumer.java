/*
 * RxJava error handler that reacts to server errors and then passes every throwable on to the
 * subclass's onError. For an ApiException it picks one event-bus message by error code. For any
 * other code it shows the error title as a toast, unless the title is empty or the code is one of
 * four silenced codes. Throwables that are not ApiException skip all of this and go straight to
 * onError.
 */
package com.dalsavel.reader.network;

import android.text.TextUtils;

import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.util.ToastUtil;

public abstract class ErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        handleError(throwable);
    }

    public void handleError(Throwable t) throws Exception {
        if (t instanceof ApiException) {
            ApiException exception = (ApiException) t;
            /* 按错误码发送对应事件*/
            if (ErrorCodes.ERROR_LOGIN_REQUIRED == exception.getErrors().getCode()) {
                EventBusManager.sendEventBus(EventBusManager.USER_EVENTBUS_CODE_OFFLINE_NOTIFICATION, null);
            } else if (ErrorCodes.ERROR_TOKEN_INVALID == exception.getErrors().getCode()) {
                EventBusManager.sendEventBus(EventBusManager.USER_EVENTBUS_CODE_FOUCE_VERSION_UPDATE, null);
            } else if (ErrorCodes.ERROR_44010110 == exception.getErrors().getCode()) {
                EventBusManager.sendEventBus(EventBusManager.USER_EVENTBUS_CODE_ACCOUNT_ABNORMAL, exception.getErrors().title);
            } else if (ErrorCodes.ERROR_44010109 == exception.getErrors().getCode()
                    || ErrorCodes.ERROR_44010118 == exception.getErrors().getCode()) {
                EventBusManager.sendEventBus(EventBusManager.USER_EVENTBUS_CODE_TOKEN_INVALID, null);
            } else if (ErrorCodes.ERROR_44010112 == exception.getErrors().getCode()
                    || ErrorCodes.ERROR_44010114 == exception.getErrors().getCode()) {
                EventBusManager.sendEventBus(EventBusManager.USER_EVENTBUS_CODE_ACCOUNT_FORBID_LOGIN, exception.getErrors().title);
            } else {
                // Example: code 11010106 with title "x" shows no toast, while an unlisted code
                // with the same title shows "x".
                if (exception.errors != null && !TextUtils.isEmpty(exception.errors.title) &&
                        ErrorCodes.ERROR_11010106 != exception.errors.code &&
                        ErrorCodes.ERROR_11010110 != exception.errors.code &&
                        ErrorCodes.ERROR_12010101 != exception.errors.code &&
                        ErrorCodes.ERROR_44010108 != exception.errors.code) {

                    ToastUtil.showText(exception.errors.title);

                }
            }
        }
        // Runs after any event or toast, including for the codes routed to the event bus.
        onError(t);
    }

    protected abstract void onError(Throwable throwable);
}
