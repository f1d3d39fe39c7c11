/*
 * Chooses the splash view for this ad network: adv_style "4" yields a GdtSplashAd, and any other
 * style yields null, which callers must handle.
 */
package com.dalsavel.reader.ad.ui.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.AdEventListener;
import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.ad.ui.AdViewFactory;
import com.dalsavel.reader.ad.ui.BaseAdView;

/**
 * 广点通工厂类
 */

public class GdtAdFactory implements AdViewFactory {

    /**
     * Fallback app id that GdtSplashAd writes into the ad data when it has none.
     */
    public static String gdtAppId = "YOUR_GDT_APP_ID";

    @Override
    public BaseAdView create(Activity activity, ViewGroup container, AdData adData, AdEventListener listener) {
        if ("4".equals(adData.getAdv_style())) {
            //开屏
            return new GdtSplashAd(activity, container, adData, listener);
        } else {
            return null;
        }
    }
}
