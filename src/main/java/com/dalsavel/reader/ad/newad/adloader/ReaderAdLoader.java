/*
 * Shows express ads inside the reader through a single ExpressAdChain. The chain is built on the
 * first showAds and reused afterwards, and each load is posted with a short delay. attachAdView
 * measures the chain's express view against the screen width and an optional height limit, and
 * inserts the view only if it fits. isAdReady reports readiness and starts a load when the ad is
 * not ready. loadAds skips the base lifecycle registration, and showAds replaces the base version,
 * so there is no refresh timer or EventBus subscription.
 */
package com.dalsavel.reader.ad.newad.adloader;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.ad.newad.BaseAd;
import com.dalsavel.reader.ad.newad.AdFactory;
import com.dalsavel.reader.ad.newad.chain.ExpressAdChain;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.app.MainApplication;

import java.util.List;

public class ReaderAdLoader extends BaseAdLoader {
    protected ExpressAdChain readerAdapter;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this loader.
     */
    private Handler handler = new Handler();

    public ReaderAdLoader(Activity activity, ViewGroup container, List<AdDataEntity> entities) {
        super(activity, container, entities);
    }

    @Override
    public void setLifecycleEnabled(boolean lifecycleEnabled) {
        super.setLifecycleEnabled(lifecycleEnabled);
    }

    @Override
    public void loadAds() {
        showAds(activity, adDataList, container);
    }

    @Override
    protected void showAds(Activity activity, List<AdDataEntity> entities, ViewGroup container) {
        // The chain is built only once; later calls ignore the entity list passed in and just
        // schedule another load.
        if (readerAdapter == null) {
            List<BaseAd> baseAds = AdFactory.createAds(activity, entities, container);
            if (baseAds == null || baseAds.isEmpty()) {
                return;
            }

            readerAdapter = new ExpressAdChain(baseAds);
        }

        if (handler == null)
            handler = new Handler();
        // The load runs 350 ms after this call on the handler's thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                readerAdapter.load();
            }
        }, 350);
    }

    public void attachAdView(ViewGroup layout, @Nullable RectF maxSize) {
        if (readerAdapter != null) {
            FrameLayout adLayout = readerAdapter.getExpressAdView(layout);
            if (adLayout != null) {
                // The width is the screen width minus 30 dp; on a 1080 px screen at density 3,
                // that is 1080 - 90 = 990 px.
                int width = DensityUtil.getScreenWidth(MainApplication.getContext()) - DensityUtil.dpToPx(MainApplication.getContext(), 30.0F);
                int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                // AT_MOST with (1 << 30) - 1, the largest value a MeasureSpec size can hold,
                // leaves the height effectively unbounded.
                int heightSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
                adLayout.measure(widthSpec, heightSpec);
                // With a limit of top 100 and bottom 700, the allowed height is 600; an ad
                // measuring 650, or 0, is not attached, and the early return also skips the reload
                // below.
                if (maxSize != null) {
                    final int height = (int) (maxSize.bottom - maxSize.top);
                    int adHeight = adLayout.getMeasuredHeight();
                    if (adHeight > height || adHeight == 0) {
                        return;
                    }
                }
                if (layout.getChildCount() > 0)
                    layout.removeAllViews();
                layout.addView(adLayout);

            }
            // After the view is attached, or when the chain had no view to give, another load is
            // started for the next display.
            readerAdapter.load();
        }
    }

    /**
     * Besides returning readiness, this starts a load on the existing chain when the ad is not
     * ready; before the first showAds it returns false.
     */
    public boolean isAdReady() {
        boolean isExpressAdReady = false;
        if (readerAdapter != null) {
            isExpressAdReady = readerAdapter.isExpressAdReady();
            if (!isExpressAdReady) {
                readerAdapter.load();
            }
        }
        return isExpressAdReady;
    }
}
