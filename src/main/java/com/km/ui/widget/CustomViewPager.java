/*
 * A ViewPager whose finger paging can be switched off, while page changes made in code keep
 * working.
 */
package com.km.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭左右滑动的 ViewPager
 */
public class CustomViewPager extends ViewPager {

    private boolean scrollLeftRight = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** false 时手指不能滑动翻页，只能由代码切换 */
    public void setScrollLeftRight(boolean scrollLeftRight) {
        this.scrollLeftRight = scrollLeftRight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the pager neither intercepts nor handles touches, so the events stay with
        // the pages' children and the pager never drags. The short-circuit skips the superclass
        // call entirely.
        return scrollLeftRight && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollLeftRight && super.onTouchEvent(ev);
    }
}
