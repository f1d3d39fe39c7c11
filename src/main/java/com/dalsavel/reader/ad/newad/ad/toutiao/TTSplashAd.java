/*
 * Splash ad type that inherits SDK setup from TTAd.init while its load and show hooks do nothing,
 * so getAds returns the inherited adList untouched.
 */
package com.dalsavel.reader.ad.newad.ad.toutiao;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.newad.entity.AdDataEntity;

/**
 * 穿山甲开屏广告
 */

public class TTSplashAd extends TTAd {
    public TTSplashAd(@NonNull Activity activity, @NonNull ViewGroup placeHolder, @NonNull AdDataEntity entity) {
        super(activity, placeHolder, entity);
    }

    @Override
    protected void onLoad() {

    }

    @Override
    protected void onShow() {

    }
}
