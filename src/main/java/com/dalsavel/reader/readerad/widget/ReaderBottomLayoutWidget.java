/*
 * Bottom strip of the reader page that shows either a slogan image or an ad container. It paints
 * its background and the slogan's tint to match the reading-background index kept in the general
 * cache. init reads bg_index and registers a listener so later changes recolour the view, and
 * onDetachedFromWindow unregisters it. The slogan and the ad container are taken from the first
 * two children at layout time, so display calls made before the first layout leave them untouched.
 */
package com.dalsavel.reader.readerad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.CommonMethod;

public class ReaderBottomLayoutWidget extends RelativeLayout {

    /**
     * Kept so that the same listener instance can be unregistered on detach.
     */
    private BackgroundChangeListener mBackgroundChangeListener;

    private View mCloseAdView;

    private ImageView mSloganView;

    private FrameLayout mADFrameLayout;

    /**
     * initBackground refreshes both colours together. mBackgroundColor fills the canvas, and
     * mFilterColor tints the slogan image.
     */
    @ColorInt
    int mBackgroundColor;

    @ColorInt
    int mFilterColor;

    private int mBackgroundIndex;

    public ReaderBottomLayoutWidget(@NonNull Context context) {
        this(context, null);
    }

    public ReaderBottomLayoutWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderBottomLayoutWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The children are expected in the order slogan image, then ad container; other types at
        // those slots would throw ClassCastException on the cast. With fewer than two children,
        // the references keep their previous values, which are null at first.
        if (getChildCount() >= 2) {
            mSloganView = (ImageView) getChildAt(0);
            mADFrameLayout = (FrameLayout) getChildAt(1);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The background is painted before the children so it sits beneath them. The slogan tint
        // is reapplied on each draw, so a new filter colour shows after invalidate.
        canvas.drawColor(mBackgroundColor);
        if (mSloganView != null) {
            mSloganView.setColorFilter(mFilterColor);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mBackgroundChangeListener != null) {
            MainApplication.mApplicationComponent.generalCacheManager().unRegisterCacheChangeListener(mBackgroundChangeListener);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the slogan is visible, every touch is intercepted here, so the ad views underneath
        // receive none.
        if (mSloganView != null && mSloganView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void displayAD() {
        if (mSloganView != null) {
            mSloganView.setVisibility(View.GONE);
        }
        if (mADFrameLayout != null) {
            // Alpha is forced back to 1 because displaySlogan hides the ad container by alpha
            // rather than by visibility.
            mADFrameLayout.setVisibility(VISIBLE);
            mADFrameLayout.setAlpha(1f);
        }
        if (mCloseAdView != null) {
            mCloseAdView.setVisibility(VISIBLE);
        }
        this.setVisibility(View.VISIBLE);
    }

    public void displaySlogan() {
        // Does nothing while the widget itself is not visible. The ad container is hidden with
        // alpha 0, so it keeps its layout space while the slogan takes over.
        if (this.getVisibility() == View.VISIBLE) {
            if (mADFrameLayout != null) {
                mADFrameLayout.setAlpha(0f);
            }
            if (mCloseAdView != null) {
                mCloseAdView.setVisibility(View.GONE);
            }
            if (mSloganView != null) {
                mSloganView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * The close view is a separate view handed in through setCloseAdView, so it is hidden
     * explicitly rather than relying on this widget's visibility.
     */
    public void hide() {
        setVisibility(View.GONE);
        if (mCloseAdView != null) {
            mCloseAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Only this widget becomes visible; its children keep whatever displayAD or displaySlogan last
     * set.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * closeView must be non-null, since a listener is attached to it immediately. A click opens
     * the VIP pay route with an empty second argument and reports the reader_bottomad_close click
     * event.
     */
    public void setCloseAdView(View closeView) {
        this.mCloseAdView = closeView;
        this.mCloseAdView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {//关闭按钮点击
                Router.startVipPay(v.getContext(), "");
                CommonMethod.reportClickEvent(v.getContext(), "reader_bottomad_close");
            }
        });
    }

    private void init() {
        ICacheManager cacheManager = MainApplication.mApplicationComponent.generalCacheManager();
        // When bg_index has never been stored, index 0 is used.
        int backgroundIndex = cacheManager.getInt("bg_index", 0);
        mBackgroundIndex = backgroundIndex;
        initBackground();
        mBackgroundChangeListener = new BackgroundChangeListener();
        // Registration happens only here, once per instance, while onDetachedFromWindow removes
        // it. After a detach, the widget no longer follows bg_index changes.
        cacheManager.registerCacheChangeListener(mBackgroundChangeListener);
    }

    private void initBackground() {
        // Indexes 0 through 6 each select a background and slogan-filter colour pair. Any other
        // value, including a negative one, falls back to the same pair as index 0.
        switch (mBackgroundIndex) {
            case 0:
                mBackgroundColor = getContext().getResources().getColor(R.color.reader_bottom_bg_parchment);
                mFilterColor = getContext().getResources().getColor(R.color.reader_bottom_bg_parchment_filter);
                break;
            case 1:
                mBackgroundColor = getContext().getResources().getColor(R.color.reader_bottom_bg_eye);
                mFilterColor = getContext().getResources().getColor(R.color.reader_bottom_bg_eye_filter);
                break;
            case 2:
                mBackgroundColor = getContext().getResources().getColor(R.color.reader_bottom_bg_fresh);
                mFilterColor = getContext().getResources().getColor(R.color.reader_bottom_bg_fresh_filter);
                break;
            case 3:
                mBackgroundColor = getContext().getResources().getColor(R.color.reader_bottom_bg_night);
                mFilterColor = getContext().getResources().getColor(R.color.reader_bottom_bg_night_filter);
                break;
            case 4:
                mBackgroundColor = getContext().getResources().getColor(R.color.reader_bottom_bg_yellow);
                mFilterColor = getContext().getResources().getColor(R.color.reader_bottom_bg_yellow_filter);
                break;
            case 5:
                mBackgroundColor = getContext().getResources().getColor(R.color.reader_bottom_bg_brown);
                mFilterColor = getContext().getResources().getColor(R.color.reader_bottom_bg_brown_filter);
                break;
            case 6:
                mBackgroundColor = getContext().getResources().getColor(R.color.reader_bottom_bg_dark);
                mFilterColor = getContext().getResources().getColor(R.color.reader_bottom_bg_dark_filter);
                break;
            default:
                mBackgroundColor = getContext().getResources().getColor(R.color.reader_bottom_bg_parchment);
                mFilterColor = getContext().getResources().getColor(R.color.reader_bottom_bg_parchment_filter);
                break;
        }
    }

    private class BackgroundChangeListener implements ICacheManager.CacheListener {
        @Override
        public void onCacheChanged(ICacheManager source, String key) {
            // Only bg_index changes matter; changes to any other key are ignored.
            if ("bg_index".equals(key)) {
                int i = source.getInt("bg_index", 0);
                // An unchanged index skips the reload and redraw. Moving from 0 to 3, for example,
                // loads the reader_bottom_bg_night pair and then invalidates the view.
                if (mBackgroundIndex != i) {
                    mBackgroundIndex = i;
                    initBackground();
                    invalidate();
                }
            }
        }
    }
}
