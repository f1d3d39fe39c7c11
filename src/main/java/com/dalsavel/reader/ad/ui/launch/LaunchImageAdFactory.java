/*
 * Builds a LaunchImageAd for any ad data and never returns null; unlike the Baidu factory, it does
 * not check adv_style.
 */
package com.dalsavel.reader.ad.ui.launch;

import android.app.Activity;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.AdEventListener;
import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.ad.ui.AdViewFactory;
import com.dalsavel.reader.ad.ui.BaseAdView;

public class LaunchImageAdFactory implements AdViewFactory {

    @Override
    public BaseAdView create(Activity activity, ViewGroup container, AdData adData, AdEventListener listener) {

        return new LaunchImageAd(activity, container, adData, listener);
    }
}
