/*
 * Shared base for the ad classes built on the bytedance openadsdk. init configures and starts the
 * SDK from the entity's app id, and subclasses then build their own slot and native loader through
 * getAdManager. Subclasses fill adSlot, keep their loaded results in their own fields, and
 * override getAds to return them.
 */
package com.dalsavel.reader.ad.newad.ad.toutiao;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.BaseAd;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.CommonMethod;

import java.util.List;

/**
 * 穿山甲广告基类
 */

public abstract class TTAd extends BaseAd {
    protected AdSlot adSlot;
    protected List<?> adList;

    public TTAd(@NonNull Activity activity, @NonNull ViewGroup placeHolder, @NonNull AdDataEntity entity) {
        super(activity, placeHolder, entity);
    }

    @Override
    protected void init() {
        // Each subclass that calls super.init rebuilds this config and calls TTAdSdk.init again,
        // taking the app name from resources.
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(entity.getAppId())
                .appName(MainApplication.getContext().getString(R.string.app_name))
                .titleBarTheme(0)
                .allowShowNotify(true)
                .directDownloadNetworkType(4)
                .supportMultiProcess(true)
                .build();
        // Texture view is switched on only when CommonMethod.isNotHwp7 returns true; otherwise the
        // SDK default stays.
        if (CommonMethod.isNotHwp7()) {
            config.setUseTextureView(true);
        }

        //初始化sdk
        TTAdSdk.init(MainApplication.getContext(), config);
    }

    protected TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    @Override
    public List<?> getAds() {
        return adList;
    }
}
