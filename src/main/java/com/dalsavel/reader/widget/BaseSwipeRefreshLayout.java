/*
 * A SwipeRefreshLayout with no added behaviour; both constructors pass straight through, and the
 * AttributeSet one serves XML inflation.
 */
package com.dalsavel.reader.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 书架、我的、任务中心与网页共用的下拉刷新布局。
 */
public class BaseSwipeRefreshLayout extends SwipeRefreshLayout {

    public BaseSwipeRefreshLayout(Context context) {
        super(context);
    }

    public BaseSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
