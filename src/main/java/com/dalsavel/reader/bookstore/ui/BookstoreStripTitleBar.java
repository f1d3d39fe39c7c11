/*
 * Title bar for the bookstore, holding a tab strip, a search icon and a view that covers the
 * status bar area. It inflates its layout into itself at construction. On attaching to a window,
 * it grows its own height to cover the status bar and makes that area transparent. The strip and
 * the search icon are exposed through getters so the hosting fragment can wire them up.
 */
package com.dalsavel.reader.bookstore.ui;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.util.DensityUtil;
import com.km.ui.util.StatusBarUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.widget.KMTabStripLayout;

public class BookstoreStripTitleBar extends LinearLayout {
    @BindView(R.id.book_store_strip_layout)
    KMTabStripLayout mBookStoreStripLayout;
    @BindView(R.id.book_store_strip_title_search)
    ImageView mBookStoreStripTitleSearch;
    @BindView(R.id.book_store_status_bar)
    View statusBarView;
    private int statusHeight;

    public BookstoreStripTitleBar(Context context) {
        this(context, null);
    }

    public BookstoreStripTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookstoreStripTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View topView = layoutInflater.inflate(R.layout.bookstore_strip_title_bar, this);
        ButterKnife.bind(this, topView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The context must be an Activity, otherwise this cast throws a ClassCastException.
        Activity activity = (Activity) this.getContext();
        statusHeight = StatusBarUtils.fitStatusBarHeight(activity, statusBarView);

        ViewGroup.LayoutParams params = this.getLayoutParams();
        // Height is 56dp plus the status bar height; at 3 pixels per dp with a 72 pixel status
        // bar, that gives 168 + 72 = 240 pixels. getLayoutParams must be non-null here, which
        // holds once a parent has added this view.
        params.height = DensityUtil.dp2px(getContext(), 56f) + statusHeight;

        this.setLayoutParams(params);
        StatusBarUtils.setStatusBarColor(activity, statusBarView, activity.getResources().getColor(android.R.color.transparent));
    }

    public ImageView getBookStoreStripTitleSearch() {
        return mBookStoreStripTitleSearch;
    }

    public KMTabStripLayout getBookStoreStripLayout() {
        return mBookStoreStripLayout;
    }

}
