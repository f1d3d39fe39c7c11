/*
 * Creates the Baidu splash view only for ad data whose adv_style is "4"; for any other style it
 * returns null, which callers must handle.
 */
package com.dalsavel.reader.ad.ui.baidu;

import android.app.Activity;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.AdEventListener;
import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.ad.ui.AdViewFactory;
import com.dalsavel.reader.ad.ui.BaseAdView;

public class BaiduSplashAdFactory implements AdViewFactory {

    @Override
    public BaseAdView create(Activity activity, ViewGroup container, AdData adData, AdEventListener listener) {

        if ("4".equals(adData.getAdv_style())) {
            return new BaiduSplashAd(activity, container, adData, listener);
        }

        return null;
    }
}
