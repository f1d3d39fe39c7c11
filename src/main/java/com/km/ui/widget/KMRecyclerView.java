/*
 * A RecyclerView that falls back to a vertical LinearLayoutManager, so it lays out its items even
 * when no layout manager is given.
 */
package com.km.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 默认纵向线性排列的 RecyclerView
 */
public class KMRecyclerView extends RecyclerView {

    public KMRecyclerView(Context context) {
        this(context, null);
    }

    public KMRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KMRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The super constructor may already have set a layout manager from the layout attributes;
        // the default is installed only when none exists.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
