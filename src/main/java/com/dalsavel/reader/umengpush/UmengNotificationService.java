/*
 * Handles push messages delivered to this service. The body extra is parsed as JSON into PushInfo,
 * and a reminder is shown when its extras carry a non-empty exchangefail value, the same key the
 * custom-message handler checks.
 */
package com.dalsavel.reader.umengpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalsavel.reader.util.CommonMethod;
import com.umeng.message.UmengMessageService;

import java.util.Map;

/**
 *消息通知的实现类
*/
public class UmengNotificationService extends UmengMessageService {
    @Override
    public void onMessage(Context context, Intent intent) {
        String message = intent.getStringExtra("body");
        PushInfo pushInfo = new Gson().fromJson(message,PushInfo.class);
        Map<String,String> map = pushInfo.extra;
        // Missing or empty extras end handling with no reminder.
        if (map == null || map.size() == 0) {
            return;
        }
        if (!TextUtils.isEmpty(map.get("exchangefail"))) {
            CommonMethod.showRemind();
        }
    }
}
