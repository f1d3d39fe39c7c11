/*
 * Keeps a cache of ready ads filled in the background and hands out views on demand instead of
 * showing them on load. The chain is built with backup on, so every handler loads off the caller's
 * thread, and load enables the cache first. loadFirst and isAdValid share one fill rule, so a
 * handler keeps reloading its source until its cache meets that rule. Callers check
 * isExpressAdReady and then take a view with getExpressAdView.
 */
package com.dalsavel.reader.ad.newad.chain;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.ad.newad.BaseAd;
import com.dalsavel.reader.app.MainApplication;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public class ExpressAdChain extends AdChain {

    public ExpressAdChain(List<BaseAd> ads) {
        super(ads, true);
    }

    @Override
    public void load() {
        adCache.setEnabled(true);
        super.load();
    }

    public boolean isExpressAdReady() {
        // Only the first ad with cached items decides the result; later sources are not examined.
        if (!ads.isEmpty()) {
            for (int i = 0; i < ads.size(); i++) {
                BaseAd baseAd = ads.get(i);
                if (!adCache.hasCache(baseAd)) {
                    continue;
                } else {
                    if ("2".equals(baseAd.getEntity().getAdvertiser()) && "3".equals(baseAd.getEntity().getAdvStyle())) {
                        Object ad = adCache.pollOrPeek(baseAd, false);
                        if (ad instanceof NativeExpressADView) {
                            NativeExpressADView ttNativeExpressAd = (NativeExpressADView) ad;
                            // Width is exactly the screen width less 30dp, so 1080px at density 3
                            // gives 990px; height is capped at (1<<30)-1, the largest size a
                            // MeasureSpec can hold.
                            ttNativeExpressAd.measure(View.MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(MainApplication.getContext()) - DensityUtil.dp2px(MainApplication.getContext(), 30f), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST));
                            if (ttNativeExpressAd.getMeasuredHeight() > 0) {
                                return true;
                            }
                            return false;
                        } else {
                            // The cached item is discarded and the ad is reported as not ready.
                            adCache.removeFirst(baseAd);
                            return false;
                        }
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public FrameLayout getExpressAdView(ViewGroup container) {
        if (!ads.isEmpty()) {
            for (int i = 0; i < ads.size(); i++) {
                BaseAd baseAd = ads.get(i);
                if (!adCache.hasCache(baseAd)) {
                    continue;
                } else {
                    baseAd.setContainer(container);
                    Object ad = adCache.poll2(baseAd);
                    View view = viewCreator.createAdView(baseAd, ad);
                    // Throws ClassCastException if the factory returns a view that is not a
                    // FrameLayout; null is returned when no source has cached items.
                    return (FrameLayout) view;
                }
            }
        }
        return null;
    }

    @Override
    protected void loadFirst() {
        BaseAd baseAd = ads.get(0);
        if ("5".equals(baseAd.getEntity().getAdvertiser())) {
            // For advertiser "5" one cached item is enough; other sources keep loading until their
            // cache is full.
            if (!adCache.hasEnough(baseAd, 1)) {
                super.loadFirst();
            }
        } else {
            if (!adCache.isFull(baseAd)) {
                super.loadFirst();
            }
        }
    }

    @Override
    public boolean isAdValid(Object baseAd) {
        if ("5".equals(((BaseAd) baseAd).getEntity().getAdvertiser())) {
            return adCache.hasEnough(baseAd, 1);
        } else {
            return adCache.isFull(baseAd);
        }
    }

    @Override
    public void showAd(BaseAd ad) {
    }
}
