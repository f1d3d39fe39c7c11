// Stand-in for the GDT (Tencent ad) SDK's SplashAD, whose constructor loads and shows a launch ad.
// Ad services are not rebuilt: it answers "no ad" through onNoAD on the main thread, so that the
// launch screen's own fallback runs.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    public SplashAD(Activity activity, ViewGroup container, View skipView, String appId, String posId,
                    final SplashADListener listener, int fetchDelay) {
        // All arguments but listener go unused, while the real SDK shows its ad in container.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(-1, "no ad"));
            }
        });
    }
}
