// Stand-in for the Toutiao/CSJ (Pangle) ad SDK's TTAdNative, the ad loader. Ad services are not
// rebuilt: every load answers "no ad" through the listener's onError, posted to the main thread as
// the SDK's callbacks are, so that the app's fallback chains and timeouts run.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {

    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        answerNoAd(listener);
    }

    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        answerNoAd(listener);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        answerNoAd(listener);
    }

    /**
     * timeout is ignored and onTimeout never fires here, while the SDK calls onTimeout when no
     * splash ad loads within that many milliseconds.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        answerNoAd(listener);
    }

    private static void answerNoAd(final ErrorListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-1, "no ad");
            }
        });
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
