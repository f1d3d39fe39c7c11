// Stand-in for the Umeng push SDK's UmengMessageHandler. Push services are not rebuilt: nothing
// delivers messages here; the defaults show nothing and leave the default notification style.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithNotificationMessage(Context context, UMessage message) {
    }

    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    public Notification getNotification(Context context, UMessage message) {
        return null;
    }
}
