// Stand-in for the Umeng push SDK's PushAgent. Push services are not rebuilt: register answers
// with a token made on this device; a message the push service delivers goes to the registered
// message handler (deliver) and a tap on its notification to the registered click handler
// (click), as the SDK hands them on.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        // Answers at once with a new random token on each call, while the real SDK answers later,
        // after registering with the push service.
        callback.onSuccess(UUID.randomUUID().toString().replace("-", ""));
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /** The push service delivers a message. */
    public void deliver(UMessage message) {
        messageHandler.handleMessage(context, message);
    }

    /** The user taps the message's notification. */
    public void click(UMessage message) {
        clickHandler.handleMessage(context, message);
    }
}
