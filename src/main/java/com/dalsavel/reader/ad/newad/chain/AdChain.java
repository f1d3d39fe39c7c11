/*
 * Holds an ordered list of ad sources and a linked chain of handlers, one per source, built at
 * construction. load runs the first handler, and each handler moves on to its successor when its
 * source gives nothing. Loaded items go into a per-ad cache through request, and showAd turns the
 * next cached item into a view inside the ad's container.
 */
package com.dalsavel.reader.ad.newad.chain;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalsavel.reader.ad.newad.AdCache;
import com.dalsavel.reader.ad.newad.AdListener;
import com.dalsavel.reader.ad.newad.AdViewFactory;
import com.dalsavel.reader.ad.newad.BaseAd;
import com.dalsavel.reader.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AdChain {
    @NonNull
    protected List<BaseAd> ads;
    protected List<AdHandler> handlers;
    protected AdListener listener;
    protected AdCache adCache;
    protected AdViewFactory viewCreator;
    @Deprecated
    int index = 0;
    private Handler handler;

    public AdChain(@NonNull List<BaseAd> ads) {
        this.ads = ads;
        adCache = new AdCache();
        viewCreator = new AdViewFactory();
        // setupHandlers can be overridden and runs here, inside the constructor, before any
        // subclass constructor body.
        setupHandlers(false);
        handler = new Handler();
    }

    public AdChain(@NonNull List<BaseAd> ads, boolean backup) {
        this.ads = ads;
        adCache = new AdCache();
        viewCreator = new AdViewFactory();
        setupHandlers(backup);
        handler = new Handler();
    }

    public void setupHandlers(boolean backup) {
        handlers = new ArrayList<>();
        int size = ads.size();
        for (int i = 0; i < size; i++) {
            BaseAd ad = ads.get(i);
            AdHandler handler = new AdLoadHandler(this, ad);
            ((AdLoadHandler) handler).loaded = backup;
            handlers.add(handler);
            // Links each handler to its predecessor: with three ads, h0 leads to h1, h1 leads to
            // h2, and h2 has no next.
            if (i > 0) {
                handlers.get(i - 1).setNext(handler);
            }
        }
    }

    public void load() {
        loadFirst();
    }

    /**
     * load the first ad
     */
    protected void loadFirst() {
        // get(0) throws on an empty ads list, so at least one source is required before load.
        AdHandler handler = handlers.get(0);
        if (handler != null) {
            handler.execute();
        }
    }

    public boolean isAdValid(Object o) {
        // true means one successful load is enough; AdLoadHandler re-executes its handler while
        // this returns false.
        return true;
    }

    public void request(BaseAd ad) {
        bindData(ad, ad.getAds());
        showAd(ad);
    }

    /**
     * show an ad immediately
     */
    public void showAd(BaseAd ad) {
        if (ad != null && ad.getContainer() != null) {
            LogUtil.debugObject("handleRequest load >>>" + ad.getContainer());
            // Clearing first keeps the container to a single ad view.
            if (ad.getContainer().getChildCount() > 0) {
                ad.getContainer().removeAllViewsInLayout();
            }
            View view = viewCreator.createAdView(ad, adCache.poll2(ad));
            ad.getContainer().addView(view);
        }
    }

    public void bindData(Object adKey, List<?> list) {
        adCache.addAll(adKey, list);
    }

    public AdListener getListener() {
        return listener;
    }
}
