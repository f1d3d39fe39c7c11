/*
 * Screen-off starts a transition on the shared ScreenTimeoutState. Only USER_PRESENT, sent once
 * the keyguard is dismissed, posts the home event USER_EVENTBUS_CODE_INIT_OTHER with no payload.
 * Screen-on alone and any other action do nothing.
 */
package com.dalsavel.reader.ad.ui.luomi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalsavel.reader.app.ScreenTimeoutState;
import com.dalsavel.reader.eventbus.EventBusManager;

/**
 * HomeActivity 动态注册：关屏时记录锁屏过渡，解锁后通知首页刷新当前 tab 的悬浮广告。
 */
public class ScreenOnOffReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            ScreenTimeoutState.getInstance().startTransition();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            EventBusManager.sendHomeEvent(EventBusManager.HomeEvent.USER_EVENTBUS_CODE_INIT_OTHER, null);
        }
    }
}
