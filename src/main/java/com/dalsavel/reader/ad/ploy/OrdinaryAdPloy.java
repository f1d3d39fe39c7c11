/*
 * Strategy that shows a single ad view. register() subscribes to the lifecycle, builds a view from
 * adData through the matching factory and starts it; lifecycle callbacks then forward resume,
 * pause and destroy to that view. stopAd lets a caller stop it directly.
 */
package com.dalsavel.reader.ad.ploy;

import android.app.Activity;

import com.dalsavel.reader.ad.ui.AdViewFactory;
import com.dalsavel.reader.ad.ui.BaseAdView;

public class OrdinaryAdPloy extends BaseAdPloy {

    private BaseAdView adView;

    public OrdinaryAdPloy(Activity activity) {
        super(activity);
    }

    @Override
    public void register() {
        super.register();
        // adData must be set before register(), because createAdView reads its advertiser code. An
        // unknown code creates and starts nothing.
        AdViewFactory adViewFactory = createAdView(adData);
        if (adViewFactory != null) {
            // A view left from an earlier register() is destroyed before it is replaced, so only
            // one ad view is active.
            if (adView != null) {
                adView.destroy();
            }
            adView = adViewFactory.create(activity, container, adData, listener);
            adView.start();
        }
    }

    public void stopAd() {
        if (adView != null) {
            adView.stop();
        }
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    @Override public void onPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    @Override public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
    }
}
