/*
 * Receives the intent from a tapped push notification, routes to the destination carried in the
 * message and then closes itself. The body extra is parsed into PushInfo. The first non-empty
 * extra value, in the map's iteration order and whatever its key, goes to WebViewUriDispatcher;
 * otherwise the loading screen starts.
 */
package com.dalsavel.reader.umengpush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.webview.dispatch.WebViewUriDispatcher;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class UmengPushActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String message = intent.getStringExtra("body");
        PushInfo pushInfo = new Gson().fromJson(message,PushInfo.class);
        if (pushInfo.extra != null){
            Map<String,String> map = pushInfo.extra;
            Set<String> keySet = map.keySet();
            Iterator<String> iterator = keySet.iterator();
            // Keys are ignored: any non-empty value is dispatched, and only one is, because the
            // method returns right after finish().
            while (iterator.hasNext()){
                String key = iterator.next();
                String pushString = map.get(key);
                if (!TextUtils.isEmpty(pushString)){
                    WebViewUriDispatcher.create(this, false, false).handle(pushString);
                    finish();
                    return;
                }
            }
            // Reached when no extra has a non-empty value. Like the branch for null extras, it
            // opens the loading screen and closes this activity, so every path through onMessage
            // ends in finish().
            Router.startLoadingActivity(this, false);
            finish();
        }else{
            Router.startLoadingActivity(this, false);
            finish();
        }
    }
}
