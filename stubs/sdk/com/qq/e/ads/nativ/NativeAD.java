// Stand-in for the GDT (Tencent ad) SDK's NativeAD. Ad services are not rebuilt: every load
// answers "no ad" through onNoAD on the main thread, so that the app's fallback chain runs.
package com.qq.e.ads.nativ;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeAD {

    private final NativeAdListener listener;

    public NativeAD(Activity activity, String appId, String posId, NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(-1, "no ad"));
            }
        });
    }

    public interface NativeAdListener {
        void onADLoaded(List<NativeADDataRef> list);

        void onADError(NativeADDataRef ref, AdError error);

        void onNoAD(AdError error);

        void onADStatusChanged(NativeADDataRef ref);
    }
}
