/*
 * Root layout of a bookshelf item that can swallow touches meant for its children. While the shelf
 * is in manage mode, the flag is set so taps reach this layout, and the item's own click handling
 * toggles its selection.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 书架条目的根布局：管理模式下拦截触摸，点击由条目本身处理（选中/取消选中）。
 */
public class BookshelfLayout extends FrameLayout {

    /**
     * While true, every touch stream is taken from the children, so buttons inside the item do not
     * respond.
     */
    private boolean needInterceptTouch;

    public BookshelfLayout(Context context) {
        super(context);
    }

    public BookshelfLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedInterceptTouch(boolean needInterceptTouch) {
        this.needInterceptTouch = needInterceptTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is off, the normal FrameLayout rule decides, which leaves the children
        // working as usual.
        return needInterceptTouch || super.onInterceptTouchEvent(ev);
    }
}
