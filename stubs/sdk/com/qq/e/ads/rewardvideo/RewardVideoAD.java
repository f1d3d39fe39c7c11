// Stand-in for the GDT (Tencent ad) SDK's RewardVideoAD. Ad services are not rebuilt: every load
// answers "no ad" through onError on the main thread; nothing is ever shown.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

    private final RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String appId, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new AdError(-1, "no ad"));
            }
        });
    }

    public boolean hasShown() {
        return false;
    }

    /**
     * Always 0 here, while the SDK gives the time a loaded ad expires.
     */
    public long getExpireTimestamp() {
        return 0;
    }

    public void showAD() {
    }
}
