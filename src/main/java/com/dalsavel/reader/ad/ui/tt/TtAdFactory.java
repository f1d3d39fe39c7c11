/*
 * Builds splash views for the TT SDK and initializes that SDK on demand. create returns a
 * TtSplashAd only for adv_style "4" and null otherwise. initAndGetAdManager runs SDK init with the
 * given or default app id on every call, then returns the SDK's ad manager.
 */
package com.dalsavel.reader.ad.ui.tt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.AdEventListener;
import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.ad.ui.AdViewFactory;
import com.dalsavel.reader.ad.ui.BaseAdView;

/**
 * 头条广告工厂类
 */

public class TtAdFactory implements AdViewFactory {

    /**
     * Default app id that initSdk uses whenever the ad data supplies an empty or null one.
     */
    public static String ttAppId = "YOUR_TT_APP_ID";

    @Override
    public BaseAdView create(Activity activity, ViewGroup container, AdData adData, AdEventListener listener) {

        if ("4".equals(adData.getAdv_style())) {
            //开屏
            return new TtSplashAd(activity, container, adData, listener);
        } else {
            return null;
        }
    }

    /**
     * 初始化并获取AdManager
     */
    protected static TTAdManager initAndGetAdManager(Context context, String appid) {
        //初始化，设置广告请求者
        initSdk(context, appid);
        return TTAdSdk.getAdManager();
    }

    private static void initSdk(Context context, String appid) {
        if (TextUtils.isEmpty(appid)) {
            appid = ttAppId;
        }
        // Init repeats on each call, with a config built from the app name resource, notifications
        // allowed and multi-process support on.
        TTAdSdk.init(
                context,
                new TTAdConfig.Builder()
                        .appId(appid)                   //appid
                        .appName(context.getString(R.string.app_name))       //appname
                        .titleBarTheme(0)             //落地页主题
                        .allowShowNotify(true)          //是否允许sdk展示通知栏提示
                        .directDownloadNetworkType(4)//允许直接下载的网络状态集合
                        .supportMultiProcess(true)      //是否支持多进程
                        .build());
    }
}
