/*
 * Shows bookshelf feed ads through a BookshelfAdChain in place of the base timer-driven chain.
 * showAds builds the chain, hands it the view listener and loads it. Later, bindAdViews takes the
 * chain's current ad object and data and wires them into caller views. This wiring covers exposure
 * and click reporting for each supported ad SDK type.
 */
package com.dalsavel.reader.ad.newad.adloader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.NativeResponse;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.dalsavel.reader.ad.newad.BaseAd;
import com.dalsavel.reader.ad.newad.AdFactory;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.chain.BookshelfAdChain;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.ad.newad.entity.AdViewEntity;
import com.dalsavel.reader.util.LogUtil;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class BookshelfAdLoader extends BaseAdLoader {
    private BookshelfAdChain feedAdapter;
    /**
     * Must be set before loadAds, because showAds passes the current value to the chain when it
     * creates it.
     */
    private AdViewListener adViewListener;

    public BookshelfAdLoader(Activity activity, ViewGroup container, List<AdDataEntity> entities) {
        super(activity, container, entities);
    }

    public void setAdViewListener(AdViewListener adViewListener) {
        this.adViewListener = adViewListener;
    }

    /**
     * Does nothing until showAds has built a chain from a non-empty ad list.
     */
    public void bindAdViews(ViewGroup top, ViewGroup container) {
        if (feedAdapter != null) {
            bindAdView(top, container, feedAdapter.getAdObject(), feedAdapter.getAdData());
        }
    }

    @Override
    public void loadAds() {
        // The base version registers the lifecycle observer and then calls the overridden showAds,
        // so no refresh timer or EventBus registration is set up here.
        super.loadAds();
    }

    @Override
    protected void showAds(Activity activity, List<AdDataEntity> entities, ViewGroup container) {
        List<BaseAd> baseAds = AdFactory.createAds(activity, entities, container);
        if (baseAds == null || baseAds.isEmpty()) {
            return;
        }

        // Each showAds call replaces the chain, and bindAdViews then uses the newest one.
        feedAdapter = new BookshelfAdChain(baseAds);
        feedAdapter.setCallback(adViewListener);
        feedAdapter.load();
    }

    private void bindAdView(final ViewGroup layout, ViewGroup host, final Object adObject, final AdDataEntity entity) {
        // Dispatches on the runtime type of the ad object; an object matching none of the branches
        // leaves the view untouched.
        if (adObject instanceof NativeADDataRef) {
            ((NativeADDataRef) adObject).onExposured(layout);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NativeADDataRef) adObject).onClicked(layout);
                    AdReporter.reportClick(entity);
                    LogUtil.debug("XK - QQ", entity.getAdvertiser());
                }
            });

            // The show is reported as soon as the view is bound, not when the click listener
            // fires.
            AdReporter.reportShow(entity);
        } else if (adObject instanceof TTFeedAd) {
            AdReporter.registerFeedView((TTFeedAd) adObject, layout, layout, entity);
            AdReporter.reportShow(entity);
        } else if (adObject instanceof NativeResponse) {
            // No reportShow call is made here; this branch relies on bindBaiduAd alone.
            AdReporter.bindBaiduAd((NativeResponse) adObject, layout, entity);
        } else if (adObject instanceof NativeUnifiedADData && layout instanceof NativeAdContainer && host != null) {
            AdReporter.bindGdtAd(layout.getContext(), (NativeUnifiedADData) adObject, (NativeAdContainer) layout, host, entity);
        }

    }


    public interface AdViewListener {
        void onAdViewReady(AdViewEntity adViewEntity);
    }

}
