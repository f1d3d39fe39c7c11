/*
 * Pull-to-refresh header driven by LoadStateCallback state changes. It inflates the shared loading
 * layout, places a frame-by-frame AnimationDrawable in the image view, and changes the label text
 * for each state. The refreshing state starts the frame animation, and refreshComplete and
 * releaseToRefresh stop it. pullProgress fades the loading row.
 */
package com.km.ui.swipe;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.km.ui.R;

public class KMSwipeLoadingView extends FrameLayout implements LoadStateCallback {

    protected TextView loadTextView;
    protected LinearLayout loadingView;
    protected ImageView lottieAnimationView;
    /**
     * Shared by refreshing, refreshComplete and releaseToRefresh. Their isRunning checks mean
     * start is only called when the animation is stopped, and stop only when it is running.
     */
    private AnimationDrawable animationDrawable;


    public KMSwipeLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public KMSwipeLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KMSwipeLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    protected void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.km_ui_loading_view, this);
        loadTextView = (TextView) view.findViewById(R.id.load_text);
        loadingView = (LinearLayout) view.findViewById(R.id.loading_view);
        lottieAnimationView = (ImageView) view.findViewById(R.id.animation_view);
        // The cast requires this resource to be an animation-list drawable; any other drawable
        // type throws ClassCastException while the view is being constructed.
        animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.km_ui_loading_animations);
        lottieAnimationView.setImageDrawable(animationDrawable);
    }

    @Override
    public void reset() {
        // Sets the idle label and leaves the animation state untouched.
        loadTextView.setText("下拉刷新");
    }

    @Override
    public void refreshing() {
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        // The label is set on every call, even when the animation was already running.
        loadTextView.setText("正在刷新");
    }

    @Override
    public void refreshComplete() {
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    @Override
    public void pullToRefresh() {
        loadTextView.setText("松开刷新");
    }

    @Override
    public void releaseToRefresh() {
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        loadTextView.setText("下拉刷新");
    }

    @Override
    public void pullProgress(float loadViewHeight, float scale) {
        // The scale is used directly as the row's alpha, matching setProgressValue in the other
        // indicator.
        loadingView.setAlpha(scale);
    }


}
