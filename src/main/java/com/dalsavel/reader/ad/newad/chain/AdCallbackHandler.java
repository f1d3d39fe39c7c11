/*
 * Attaches a listener to one ad that forwards its show, click, failure and close events to the
 * chain's listener, and walks the handler chain on load callbacks. When the ad reports onAdLoaded,
 * the next handler is executed; only at the end of the chain is a request failure reported and the
 * callback passed on. execute itself only sets the listener and starts no loading.
 */
package com.dalsavel.reader.ad.newad.chain;

import com.dalsavel.reader.ad.AdErrorInfo;
import com.dalsavel.reader.ad.newad.AdListener;
import com.dalsavel.reader.ad.newad.BaseAd;
import com.dalsavel.reader.util.LogUtil;
import com.km.util.helper.NetworkUtil;
import com.dalsavel.reader.ad.newad.AdReporter;

/**
 * 默认使用广告回调顺序的handler
 */
public class AdCallbackHandler extends AdHandler {

    public AdCallbackHandler(AdChain chain, BaseAd ad) {
        super(chain, ad);
    }

    @Override
    public void execute() {
        // The callbacks' String parameter is also named ad, so the BaseAd field has to be reached
        // as AdCallbackHandler.this.ad.
        ad.setListener(new AdListener() {
            @Override
            public void onShow(String ad) {
                if (chain.getListener() != null) {
                    chain.getListener().onShow(ad);
                }
            }

            @Override
            public void onAdLoaded(String ad, AdErrorInfo errorInfo) {
                LogUtil.debugObject("handleRequest onLoadError >>> " + AdCallbackHandler.this.ad.getAds() + " next >>> " + getNext());
                if (getNext() != null) {
                    getNext().execute();
                } else {
                    // The request failure is reported only while the network is up; the listener
                    // is told in either case.
                    if (NetworkUtil.isNetworkAvailable(AdCallbackHandler.this.ad.getActivity())) {
                        AdReporter.reportRequestFailed(AdCallbackHandler.this.ad.getEntity());
                    }
                    if (chain.getListener() != null) {
                        chain.getListener().onAdLoaded(ad, errorInfo);
                    }
                }
            }

            @Override
            public void onClick(String ad) {
                // Binds this ad's items into the chain's cache and asks the chain to show them
                // before the listener hears of the click.
                chain.request(AdCallbackHandler.this.ad);
                if (chain.getListener() != null) {
                    chain.getListener().onClick(ad);
                }
            }

            @Override
            public void onFailed(String ad) {
                if (chain.getListener() != null) {
                    chain.getListener().onFailed(ad);
                }
            }

            @Override
            public void onClose(String ad) {
                if (chain.getListener() != null) {
                    chain.getListener().onClose(ad);
                }
            }
        });
    }
}
