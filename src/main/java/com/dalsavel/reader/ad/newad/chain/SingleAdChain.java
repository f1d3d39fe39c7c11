/*
 * Chains callback handlers instead of load handlers and passes events to the listener given at
 * construction; it never places ad views itself.
 */
package com.dalsavel.reader.ad.newad.chain;

import android.support.annotation.NonNull;

import com.dalsavel.reader.ad.newad.AdListener;
import com.dalsavel.reader.ad.newad.BaseAd;

import java.util.ArrayList;
import java.util.List;

public class SingleAdChain extends AdChain {

    public SingleAdChain(@NonNull List<BaseAd> ads, AdListener listener) {
        super(ads);
        // Set after the superclass constructor has built the handlers, which is enough because
        // handlers read the listener only when a callback fires.
        this.listener = listener;
    }

    @Override
    public void setupHandlers(boolean backup) {
        handlers = new ArrayList<>();
        int size = ads.size();
        for (int i = 0; i < size; i++) {
            BaseAd ad = ads.get(i);
            AdHandler handler = new AdCallbackHandler(this, ad);
            handlers.add(handler);
            if (i > 0) {
                handlers.get(i - 1).setNext(handler);
            }
        }
    }

    public void loadFirstAd() {
        if (!ads.isEmpty()) {
            for (int i = 0; i < ads.size(); i++) {
                BaseAd baseAd = ads.get(i);
                if (!adCache.hasCache(baseAd)) {
                    continue;
                } else {
                    // Destroys the first source that has cached items and drops one of its items,
                    // then stops.
                    baseAd.onDestroy2();
                    adCache.poll2(baseAd);
                    break;
                }
            }
        }
    }

    @Override
    public boolean isAdValid(Object o) {
        return true;
    }

    @Override
    public void showAd(BaseAd ad) {

    }
}
