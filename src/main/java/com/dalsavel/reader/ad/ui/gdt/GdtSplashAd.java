/*
 * Shows a full-screen splash ad from the GDT SDK and turns its callbacks into AdEventListener
 * calls and click-event reports. start() first rejects certain devices, and ads that isAdAllowed()
 * refuses, by sending an error with type "2" and returning before any view work. Otherwise it
 * prepares the inherited container and skip view, fills in a default app id, and constructs a
 * SplashAD with an inner GdtSplashListener. That listener reads and writes the outer activity,
 * adData, skipView and ready fields as the SDK calls back. The stop, resume, pause and destroy
 * hooks do nothing here.
 */
package com.dalsavel.reader.ad.ui.gdt;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.km.util.device.info.DeviceInfo;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.AdErrorInfo;
import com.dalsavel.reader.ad.AdEventListener;
import com.dalsavel.reader.ad.AdManager;
import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.ad.ui.SplashAdView;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.loading.ui.LoadingActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * gdt splash ad
 */

public class GdtSplashAd extends SplashAdView {

    /**
     * Set on the first touch of the skip view, so the skip event is reported once per instance
     * however many touches follow.
     */
    private boolean skipped = false;

    public GdtSplashAd(Activity activity, ViewGroup container, AdData adData, AdEventListener
            listener) {
        super(activity, container, adData, listener);
    }

    @Override
    public void start() {
        // Devices matching this exact brand, model and OS version string never send a request: the
        // listener gets an error with type "2" and no view is touched.
        if ("google".equals(DeviceInfo.getBrand()) && "Pixel".equals(DeviceInfo.getModel()) && "P".equals(DeviceInfo.getOsVersion())) {
            //不显示
            LogUtil.debugObject("Google piexl广点通报错");
            if (listener != null) {
                listener.onAdError("2",
                        new AdErrorInfo());
            }
            return;
        }

        // Same early exit for GiONEE devices below API level 21; the device name check ignores
        // case.
        if ("GiONEE".equalsIgnoreCase(Build.DEVICE) && Build.VERSION.SDK_INT < 21) {
            if (listener != null) {
                listener.onAdError("2",
                        new AdErrorInfo());
            }
            return;
        }

        if (!isAdAllowed()) {
            if (listener != null) {
                listener.onAdError("2",
                        new AdErrorInfo());
            }
            return;
        }

        // Parent setup runs before the inherited container, skip view and image are adjusted
        // below.
        super.start();
        container.setBackground(activity.getResources().getDrawable(R.color.transparent));
        container.setVisibility(View.VISIBLE);
        // The skip view stays hidden until the first countdown tick in onADTick makes it visible.
        skipView.setVisibility(View.INVISIBLE);
        adImage.setVisibility(View.INVISIBLE);

        skipView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (!skipped) {
                    skipped = true;
                    CommonMethod.reportClickEvent(activity, "launchimage_skip");
                }

                // Returning false leaves the touch unconsumed, so the view's own touch and click
                // handling still runs.
                return false;
            }
        });
        //未配置appId时使用默认值
        if (TextUtils.isEmpty(adData.getAppid())) {
            // Writes the fallback into the shared AdData itself, so any later getAppid() on the
            // same object returns it too.
            adData.setAppid(GdtAdFactory.gdtAppId);
        }
        try {
            // Only construction happens here; the SDK object is not kept, and results arrive
            // through GdtSplashListener with type "2".
            SplashAD splashAD = new SplashAD(activity, splashContainer, skipView, adData.getAppid(), adData.getPlacementId(), new
                    GdtSplashListener(listener, "2"), 0);
        } catch (Exception ex) {
            // Construction failures are only logged: no listener error is sent, and the request
            // event below is still reported.
            LogUtil.error("SplashADHelperTwo", ex.toString());
        }
        CommonMethod.reportClickEvent(activity, "launchimage_gdt_request");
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

    /**
     * As an inner class its callbacks use the outer activity, adData, skipView and ready directly;
     * adType is passed on to every listener call.
     */
    public class GdtSplashListener implements SplashADListener {

        protected AdEventListener listener;
        String adType;

        public GdtSplashListener(AdEventListener listener, String type) {
            adType = type;
            this.listener = listener;
        }

        @Override
        public void onADDismissed() {
            if (listener != null) {
                // Dismissal is forwarded through the listener's onAdShow with the stored type.
                listener.onAdShow(adType);
            }
            LogUtil.infoFormat("SplashAd", "onADDismissed");
        }

        @Override
        public void onNoAD(AdError adError) {
            if (listener != null) {
                // A null SDK error becomes a default AdErrorInfo, so a present listener always
                // receives an object.
                listener.onAdError(adType, adError != null ? new AdErrorInfo(adError.getErrorCode(), adError
                        .getErrorMsg()) : new AdErrorInfo());
            }
            if (adError != null) {
                LogUtil.infoFormat("SplashAd", adError.getErrorMsg());
                // An empty message gives a code-only name through reportClickEvent; otherwise code
                // and message are joined, e.g. code 12 with message m gives
                // launchimage_gdt_requestfail_12_m through reportWlbClickEvent.
                if (TextUtils.isEmpty(adError.getErrorMsg())) {
                    CommonMethod.reportClickEvent(activity, "launchimage_gdt_requestfail_" +
                            adError.getErrorCode());
                } else {
                    CommonMethod.reportWlbClickEvent(activity, "launchimage_gdt_requestfail_" + adError.getErrorCode() +
                            "_" + adError.getErrorMsg());
                }

            }
        }

        @Override
        public void onADPresent() {
            LogUtil.infoFormat("SplashAd", "onADPresent");
            // Each presentation adds to today's count for type "2", and also for "5" when the ad
            // data has a positive show total.
            AdManager.getInstance().updateTodayShowTimes("2");
            if (adData.getAdShowTotal() > 0) {
                AdManager.getInstance().updateTodayShowTimes("5");
            }
            ready = true;
            if (listener != null) {
                listener.onAdClick(adType);
            }
            CommonMethod.reportClickEvent(activity, "launchimage_gdt_show");
            if (activity instanceof LoadingActivity) {
                ((LoadingActivity) activity).showBottomAdLayout();
            }
        }

        @Override
        public void onADClicked() {
            if (listener != null) {
                listener.onAdClose(adType);
            }
            CommonMethod.reportClickEvent(activity, "launchimage_gdt_click");
            CommonMethod.reportClickEvent(activity, "launchimage_totaladclicks");
        }

        @Override
        public void onADTick(long millisUntilFinished) {
            LogUtil.doNothing();
            if (listener != null) {
                listener.onCountdownTick(millisUntilFinished);
            }

            if (skipView.getVisibility() != View.VISIBLE) {
                skipView.setVisibility(View.VISIBLE);
            }
            // Remaining milliseconds are rounded to whole seconds for the label, e.g. 2600 ms
            // gives 2.6 and rounds to 3, while 400 ms rounds to 0.
            skipView.setText(String.format(activity.getResources().getString(R.string.jump),
                    Math.round(millisUntilFinished / 1000f)));
        }

        @Override
        public void onADExposure() {
            LogUtil.doNothing();
        }
    }
}
