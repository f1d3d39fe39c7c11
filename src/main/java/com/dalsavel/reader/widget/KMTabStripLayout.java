/*
 * Subclass of KMViewPagerSlidingTabStrip exposing both standard view constructors, the
 * AttributeSet one for XML inflation.
 */
package com.dalsavel.reader.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.km.ui.widget.KMViewPagerSlidingTabStrip;

/**
 * 书城顶部的标签栏（ViewPager 标签，点击切页并回调）。
 */
public class KMTabStripLayout extends KMViewPagerSlidingTabStrip {

    /**
     * Gives callers a listener type in this package; it adds nothing to OnItemClickCallBack.
     */
    public interface OnItemClickListener extends OnItemClickCallBack {
    }

    public KMTabStripLayout(Context context) {
        super(context);
    }

    public KMTabStripLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
