/*
 * Loads one ad source and decides where the chain goes next. A successful load hands the ad to the
 * chain, an empty result moves on to the next handler, and the last handler reports the failure.
 */
package com.dalsavel.reader.ad.newad.chain;

import com.km.util.helper.NetworkUtil;
import com.km.util.helper.ThreadPoolUtils;
import com.dalsavel.reader.ad.newad.AdCallback;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.BaseAd;
import com.dalsavel.reader.util.LogUtil;

/**
 * 默认选择广告源顺序的handler
 */
public class AdLoadHandler extends AdHandler {

    public AdLoadHandler(AdChain chain, BaseAd ad) {
        super(chain, ad);
    }

    @Override
    public void execute() {
        // loaded is copied from the chain's backup flag; when it is true, the load starts on a
        // cached thread pool.
        if (loaded) {
            ThreadPoolUtils.executeCached(new Runnable() {
                @Override
                public void run() {
                    requestAd();
                }
            });
        } else {
            requestAd();
        }
    }

    private void requestAd() {
        ad.load(new AdCallback<Object>() {
            @Override
            public void onLoaded(Object ads) {
                LogUtil.debugObject("handleRequest onLoadSuccess >>> " + ad.getAds());
                chain.request(ad);
                // Re-runs this same handler, not the whole chain, until the chain reports enough;
                // the base chain says enough after one load.
                if (!chain.isAdValid(ad)) {
                    execute();
                }
            }

            @Override
            public void onEmpty() {
                LogUtil.debugObject("handleRequest onLoadError >>> " + ad.getAds() + " next >>> " + getNext());
                if (getNext() != null) {
                    getNext().execute();
                } else {
                    if (NetworkUtil.isNetworkAvailable(ad.getActivity())) {
                        AdReporter.reportRequestFailed(ad.getEntity());
                    }
                    // The middle-page failure is reported even without network, unlike the request
                    // failure above.
                    AdReporter.reportMiddlePageRequestFailed(ad.getEntity());
                }
            }
        });
    }
}
