/*
 * Reacts to incoming push messages by checking their extra key-value pairs and raising an in-app
 * reminder through CommonMethod.showRemind. Notification messages keep the library's default
 * handling and remind on a friend, wallet or exchange key. Custom messages remind only on
 * exchangefail.
 */
package com.dalsavel.reader.umengpush;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.dalsavel.reader.util.CommonMethod;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class UmengMessageHandle extends UmengMessageHandler {
    @Override
    public void dealWithNotificationMessage(Context context, UMessage uMessage) {
        // The default handling runs first, and it still runs when the extras are missing or empty.
        super.dealWithNotificationMessage(context, uMessage);
        if (uMessage == null || uMessage.extra == null || uMessage.extra.size() == 0) {
            return;
        }
        // The else-if chain calls showRemind at most once, even when several of these keys are
        // set.
        if (!TextUtils.isEmpty(uMessage.extra.get("myfriend"))) {
            CommonMethod.showRemind();
        } else if (!TextUtils.isEmpty(uMessage.extra.get("mywallet"))) {
            CommonMethod.showRemind();
        } else if (!TextUtils.isEmpty(uMessage.extra.get("exchange"))) {
            CommonMethod.showRemind();
        }
    }

    @Override
    public void dealWithCustomMessage(Context context, UMessage uMessage) {
        if (uMessage == null || uMessage.extra == null || uMessage.extra.size() == 0) {
            return;
        }
        if (!TextUtils.isEmpty(uMessage.extra.get("exchangefail"))) {
            CommonMethod.showRemind();
        }
    }

    @Override
    public Notification getNotification(Context context, UMessage uMessage) {
        return super.getNotification(context, uMessage);
    }
}
