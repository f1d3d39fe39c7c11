/*
 * Loads a TT SDK splash ad, places its view into the container, and turns SDK callbacks into
 * AdEventListener calls and click-event reports using type "4". start() returns early with an
 * error when isAdAllowed() fails. Otherwise it hides the container and skip view, builds a slot
 * sized to the screen and requests a splash with a 3000 ms timeout. TtSplashListener then either
 * reports an error or, on a loaded ad, counts the show, reveals the container and attaches
 * interaction and download listeners. The clicked flag links the click callback to resume(), which
 * moves a LoadingActivity on to the main screen.
 */
package com.dalsavel.reader.ad.ui.tt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.ad.AdErrorInfo;
import com.dalsavel.reader.ad.AdEventListener;
import com.dalsavel.reader.ad.AdManager;
import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.ad.ui.SplashAdView;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.loading.ui.LoadingActivity;

/**
 * 头条splash广告
 */

public class TtSplashAd extends SplashAdView {

    /**
     * Set when the splash is clicked, and read by resume() once the activity comes back.
     */
    private boolean clicked;

    public TtSplashAd(Activity activity, ViewGroup container, AdData
            adData, AdEventListener listener) {
        super(activity, container, adData, listener);
    }

    @Override
    public void start() {
        if (!isAdAllowed()) {
            if (listener != null) {
                listener.onAdError("4",
                        new AdErrorInfo());
            }
            return;
        }
        super.start();
        if (container != null) {
            // Hidden until onSplashAdLoad receives an ad and makes it visible again.
            container.setVisibility(View.INVISIBLE);
        }
        if (skipView != null) {
            skipView.setVisibility(View.INVISIBLE);
        }

        // 创建ad slot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adData.getPlacementId()) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(DensityUtil.getScreenWidth(activity), DensityUtil.getScreenHeight(activity))
                .build();

        // create ad manager object
        TTAdNative mTTAdNative = TtAdFactory.initAndGetAdManager(MainApplication.getContext(), adData.getAppid()).createAdNative
                (MainApplication.getContext());
        // 3000 is the timeout in milliseconds handed to the SDK; results arrive through
        // TtSplashListener with type "4".
        mTTAdNative.loadSplashAd(adSlot, new TtSplashListener(listener, "4"), 3000);
        CommonMethod.reportClickEvent(activity, "launchimage_csj_request");

    }

    @Override
    public void stop() {

    }

    @Override
    public void resume() {
        super.resume();
        // After a click, the next resume moves a LoadingActivity on through proceedToMain(); other
        // activities are left alone.
        if (clicked && activity instanceof LoadingActivity) {
            ((LoadingActivity) activity).proceedToMain();
        }
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void destroy() {

    }

    @Override
    public View getView() {
        return null;
    }

    /**
     * As an inner class it uses the outer activity, adData, container and clicked directly; adType
     * is passed to every listener call it makes.
     */
    public class TtSplashListener implements TTAdNative.SplashAdListener {
        protected AdEventListener listener;
        String adType;

        public TtSplashListener(AdEventListener listener, String type) {
            adType = type;
            this.listener = listener;
        }

        @Override
        public void onError(int code, String message) {
            if (listener != null) {
                listener.onAdError(adType, new AdErrorInfo(code, message));
            }
            // Only the numeric code goes into the report name, e.g. code 40001 gives
            // launchimage_csj_requestfail_40001.
            CommonMethod.reportClickEvent(activity, "launchimage_csj_requestfail_" + code);
        }

        @Override
        public void onTimeout() {
            if (listener != null) {
                // Timeouts reach the listener with code 0, but no click-event report is sent.
                listener.onAdError(adType, new AdErrorInfo(0, "load ad time out"));
            }
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ad) {
            // A load callback without an ad is reported as an error with code 0 before any count
            // or view change.
            if (ad == null) {
                if (listener != null) {
                    listener.onAdError(adType, new AdErrorInfo(0, "onSplashAdLoad but ad is null"));
                }
                return;
            }
            ready = true;
            // Counts today's show under "4", and also under "5" when the ad data's show total is
            // positive.
            AdManager.getInstance().updateTodayShowTimes("4");
            if (adData.getAdShowTotal() > 0) {
                AdManager.getInstance().updateTodayShowTimes("5");
            }
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            //获取SplashView
            View view = ad.getSplashView();
            // Clearing the container first leaves the splash view as its only child.
            container.removeAllViews();
            //把SplashView 添加到ViewGroup中
            container.addView(view);
            if (activity instanceof LoadingActivity) {
                ((LoadingActivity) activity).showBottomAdLayout();
            }
            // Interaction callbacks map onto the listener this way: a click goes to onAdClose, a
            // show to onAdClick, and both skip and time-over to onAdShow.
            ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    LogUtil.debugObject("onAdClicked");
                    // Recorded so that the next resume() calls proceedToMain().
                    clicked = true;
                    if (listener != null) {
                        listener.onAdClose(adType);
                    }
                    CommonMethod.reportClickEvent(activity, "launchimage_csj_click");
                    CommonMethod.reportClickEvent(activity, "launchimage_totaladclicks");
                }

                @Override
                public void onAdShow(View view, int type) {
                    LogUtil.debugObject("onAdShow");
                    if (listener != null) {
                        listener.onAdClick(adType);
                    }
                    CommonMethod.reportClickEvent(activity, "launchimage_csj_show");
                }

                @Override
                public void onAdSkip() {
                    LogUtil.debugObject("onAdSkip");
                    CommonMethod.reportClickEvent(activity, "launchimage_skip");
                    if (listener != null) {
                        listener.onAdShow(adType);
                    }
                }

                @Override
                public void onAdTimeOver() {
                    LogUtil.debugObject("onAdTimeOver");
                    if (listener != null) {
                        listener.onAdShow(adType);
                    }
                }
            });
            // Download progress is only logged while a download is active; the other download
            // states do nothing.
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                    LogUtil.doNothing();
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    LogUtil.debugObject(totalBytes);
                    LogUtil.debugObject(currBytes);
                    LogUtil.debugObject(fileName);
                    LogUtil.debugObject(appName);
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    LogUtil.doNothing();
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    LogUtil.doNothing();
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    LogUtil.doNothing();
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    LogUtil.doNothing();
                }
            });
        }
    }
}
