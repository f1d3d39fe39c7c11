/*
 * Shows a splash ad drawn by the Baidu SDK inside the shared splash container, and passes the
 * SDK's callbacks on to the app's AdEventListener. start() checks the gate, hides the view's own
 * image and skip views, then constructs the SDK SplashAd; the inner BaiduAdListener drives
 * everything after that. BaiduAdListener counts shows, marks the view ready, records statistics
 * events and forwards each SDK event to the AdEventListener under the style "3". stop, resume,
 * pause and destroy do nothing, so once the SDK object is created it alone owns the ad's
 * lifecycle.
 */
package com.dalsavel.reader.ad.ui.baidu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.AdErrorInfo;
import com.dalsavel.reader.ad.AdEventListener;
import com.dalsavel.reader.ad.AdManager;
import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.ad.ui.SplashAdView;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.loading.ui.LoadingActivity;

/**
 * 百度sdk开屏广告ui
 *
 */

public class BaiduSplashAd extends SplashAdView {
    /**
     * Makes the skip statistic fire at most once per instance, however many touch events arrive.
     */
    private boolean skipClicked = false;

    public BaiduSplashAd(Activity activity, ViewGroup container, AdData adData, AdEventListener listener) {
        super(activity, container, adData, listener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void start() {
        // When the gate refuses, the listener gets an error with style "3" and no SDK request is
        // made, so no request statistic is sent either.
        if (!isAdAllowed()) {
            if (listener != null) {
                listener.onAdError("3", new AdErrorInfo());
            }
            return;
        }

        super.start();

        container.setBackground(activity.getResources().getDrawable(R.color.transparent));

        container.setVisibility(View.VISIBLE);
        // The SDK draws into splashContainer, so the view's own skip text and image stay hidden
        // but keep their layout space.
        skipView.setVisibility(View.INVISIBLE);
        adImage.setVisibility(View.INVISIBLE);

        skipView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (!skipClicked) {
                    skipClicked = true;
                    CommonMethod.reportClickEvent(activity, "launchimage_skip");
                }
                // Returning false leaves the event unconsumed, so the view's normal touch and
                // click handling still runs.
                return false;
            }
        });
        // 创建广告
        try {
            // The constructor alone starts the request; the object is not kept, and its results
            // arrive only through BaiduAdListener.
            new SplashAd(this.activity, this.splashContainer,
                    new BaiduAdListener(listener, "3"), this.adData.getPlacementId(), true);
        } catch (Exception e) {
            // A construction failure is only logged and never reaches the listener.
            LogUtil.error("SplashADHelperTwo", e.toString());
        }
        CommonMethod.reportClickEvent(activity, "launchimage_baidu_request");
    }

    @Override
    public void stop() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public View getView() {
        return null;
    }

    // sdk广告回调
    public class BaiduAdListener implements SplashAdListener {
        protected AdEventListener listener;
        String adStyle;

        public BaiduAdListener(AdEventListener listener, String style) {
            this.adStyle = style;
            this.listener = listener;
        }

        @Override
        public void onAdPresent() {
            LogUtil.infoFormat("SplashAd", "onADPresent");
            // Counter "2" always rises on a show; counter "5" rises only when the ad data's
            // adShowTotal is positive.
            AdManager.getInstance().updateTodayShowTimes("2");
            //启动页总展示率
            if (adData.getAdShowTotal() > 0)
                AdManager.getInstance().updateTodayShowTimes("5");

            // Sets the inherited ready flag once the SDK has put the ad on screen.
            ready = true;

            if (listener != null) {
                listener.onAdClick(adStyle);
            }

            CommonMethod.reportClickEvent(activity, "launchimage_baidu_show");
            if (activity instanceof LoadingActivity) {
                ((LoadingActivity) activity).showBottomAdLayout();
            }

        }

        @Override
        public void onAdDismissed() {
            if (listener != null) {
                // onAdShow is the signal the splash classes send when the splash ends, as
                // LaunchImageAd does on timeout or skip.
                listener.onAdShow(adStyle);
            }

            LogUtil.infoFormat("SplashAd", "onADDismissed");
        }

        @Override
        public void onAdFailed(String reason) {
            if (listener != null) {
                listener.onAdError(adStyle, new AdErrorInfo(0, reason));
            }
            LogUtil.infoFormat("SplashAd", reason);
            CommonMethod.reportClickEvent(activity, "launchimage_baidu_requestfail");
        }

        @Override
        public void onAdClick() {
            if (listener != null) {
                listener.onAdClose(adStyle);
            }

            CommonMethod.reportClickEvent(activity, "launchimage_baidu_click");
            CommonMethod.reportClickEvent(activity, "launchimage_totaladclicks");
        }

    }
}
