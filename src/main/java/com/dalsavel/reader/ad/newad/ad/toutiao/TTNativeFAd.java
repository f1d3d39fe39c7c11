/*
 * Loads one bytedance native ad. init builds a loader and a slot fixed to a single ad at 640 by
 * 100, and onLoad sends the request. The inner listener stores the result for getAds and tells
 * callback whether anything arrived.
 */
package com.dalsavel.reader.ad.newad.ad.toutiao;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.LogUtil;

import java.util.List;

/**
 * 穿山甲信息流广告
 */

public class TTNativeFAd extends TTAd {
    private TTAdNative adNative;
    private List<TTNativeAd> nativeAds;
    private NativeAdLoadListener nativeListener;

    public TTNativeFAd(@NonNull Activity activity, @NonNull ViewGroup placeHolder, @NonNull AdDataEntity entity) {
        super(activity, placeHolder, entity);
    }

    @Override
    protected void init() {
        super.init();
        // Unlike the feed class, the ad count here ignores the entity and is always 1.
        adSlot = new AdSlot.Builder()
                .setCodeId(entity.getPlacementId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 100)
                .setNativeAdType(1)
                .setAdCount(1)
                .build();
        adNative = getAdManager().createAdNative(MainApplication.getContext());
        nativeListener = new NativeAdLoadListener();
    }

    @Override
    public List<?> getAds() {
        return nativeAds;
    }

    @Override
    protected void onLoad() {
        // Needs init to have run first, since both adNative and adSlot are created there.
        adNative.loadNativeAd(adSlot, nativeListener);
    }

    @Override
    protected void onShow() {
    }

    private class NativeAdLoadListener implements TTAdNative.NativeAdListener {
        @Override
        public void onNativeAdLoad(List<TTNativeAd> list) {
            LogUtil.debugObject("onFeedAdLoad >>>" + list.size());
            nativeAds = list;
            // An empty result list is stored but triggers no callback at all; onEmpty fires only
            // from onError.
            if (callback != null && !list.isEmpty()) {
                callback.onLoaded(list);
            }
        }

        @Override
        public void onError(int i, String s) {
            LogUtil.debugObject("onError >>>" + s);
            // After an error, getAds returns null rather than the previous list.
            nativeAds = null;
            if (callback != null) {
                callback.onEmpty();
            }
        }
    }
}
