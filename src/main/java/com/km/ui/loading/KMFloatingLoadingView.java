/*
 * Shows an indeterminate spinner centered over whatever lies beneath it; controlAnimation is the
 * only switch, and it shows or hides the frame and its spinner together.
 */
package com.km.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 浮在内容上的加载圈
 */
public class KMFloatingLoadingView extends FrameLayout {

    private final ProgressBar progressBar;

    public KMFloatingLoadingView(Context context) {
        this(context, null);
    }

    public KMFloatingLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KMFloatingLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // The spinner is 40 dp converted to pixels by the screen density and truncated, so at
        // density 3.0 it is 120 by 120 px.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
    }

    /** true 显示并转动，false 停止并隐藏 */
    public void controlAnimation(boolean start) {
        progressBar.setVisibility(start ? VISIBLE : GONE);
        setVisibility(start ? VISIBLE : GONE);
    }
}
