// Stand-in for the Xiaomi push SDK's PushMessageReceiver. Push services are not rebuilt: it
// ignores what it receives.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
