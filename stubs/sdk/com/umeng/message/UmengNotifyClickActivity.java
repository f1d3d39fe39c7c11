// Stand-in for the Umeng push SDK's UmengNotifyClickActivity, the screen a vendor-channel
// notification click opens: it hands the intent it was started with (the message JSON in the
// "body" extra) to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    public void onMessage(Intent intent) {
    }
}
