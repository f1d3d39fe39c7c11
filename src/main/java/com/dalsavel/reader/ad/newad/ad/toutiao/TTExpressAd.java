/*
 * Loads bytedance feed ads. init builds a loader and a slot asking for the entity's ad count at a
 * 640 by 280 image size, and onLoad sends the request. The inner listener stores the result for
 * getAds and reports it through callback. On success it also fetches the first image of the first
 * ad ahead of time.
 */
package com.dalsavel.reader.ad.newad.ad.toutiao;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.facebook.fresco.util.FrescoUtils;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.LogUtil;

import java.util.List;

/**
 * 穿山甲Feed广告
 */

public class TTExpressAd extends TTAd {
    private TTAdNative adNative;
    private List<TTFeedAd> feedAds;
    private FeedAdLoadListener feedListener;

    public TTExpressAd(@NonNull Activity activity, @NonNull ViewGroup placeHolder, @NonNull AdDataEntity entity) {
        super(activity, placeHolder, entity);
    }

    @Override
    protected void init() {
        super.init();
        adSlot = new AdSlot.Builder()
                .setCodeId(entity.getPlacementId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 280)
                .setAdCount(entity.getAdCount())
                .build();

        adNative = getAdManager().createAdNative(MainApplication.getContext());
        feedListener = new FeedAdLoadListener();
    }

    @Override
    protected void onLoad() {
        // Relies on init having created adNative and adSlot; if it runs before init, the call
        // fails on a null adNative.
        adNative.loadFeedAd(adSlot, feedListener);
    }

    @Override
    public List<TTFeedAd> getAds() {
        // Null before any load finishes and after an error; otherwise the list from the last
        // successful load.
        return feedAds;
    }

    @Override
    protected void onShow() {

    }

    private class FeedAdLoadListener implements TTAdNative.FeedAdListener {

        @Override
        public void onError(int i, String s) {
            LogUtil.debugObject("onError >>>" + s);
            // Clearing the list makes getAds return null after a failed load instead of an older
            // result.
            feedAds = null;
            if (callback != null) {
                callback.onEmpty();
            }
        }

        @Override
        public void onFeedAdLoad(List<TTFeedAd> list) {
            LogUtil.debugObject("onFeedAdLoad >>>" + list.size());
            feedAds = list;
            // An empty list is stored but reported neither as loaded nor as empty, so the caller
            // hears nothing.
            if (callback != null && !list.isEmpty()) {
                callback.onLoaded(list);
            }
            if (list.size() > 0) {
                // 预先缓存第一条广告的首张图片
                List<TTImage> images = list.get(0).getImageList();
                if (images != null && !images.isEmpty()) {
                    FrescoUtils.saveImageFromUrl(images.get(0).getImageUrl(), activity);
                }
            }
        }
    }
}
