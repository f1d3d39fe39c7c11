// Stand-in for the Baidu mobads SDK's SplashAd, whose constructor loads and shows a launch ad. Ad
// services are not rebuilt: it answers "no ad" through onAdFailed on the main thread, so that the
// launch screen's own fallback runs.
package com.baidu.mobads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {

    /**
     * Nothing is added to container here, while the SDK fills it with the ad.
     */
    public SplashAd(Activity activity, ViewGroup container, final SplashAdListener listener, String placeId,
                    boolean canClick) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no ad");
            }
        });
    }
}
