/*
 * Builds the bookshelf title bar in code and routes its button taps to one TitleBarListener.
 * onInit lays out a single horizontal row: a title that takes the spare width, then sign-in,
 * search, read history, more, and a right text button. addButton wires every button to
 * dispatchClick, which finds the tapped view by identity and calls the matching listener method.
 * switchRight flips between normal mode and manage mode. In manage mode only the right text button
 * shows.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.km.ui.titlebar.KMBaseTitleBar;

/**
 * 书架标题栏：标题、签到、搜索、阅读记录、更多；管理模式下右侧换成“完成”文字。
 */
public class BookshelfTitleBar extends KMBaseTitleBar {

    /**
     * onItemClick is part of the contract, but dispatchClick never calls it; only the five button
     * callbacks are routed.
     */
    public interface TitleBarListener extends KMBaseTitleBar.TitleBarClickListener {
        void onItemClick(View v, int position);

        void onRightClick(View v);

        void onSignInClick(View v);

        void onSearchClick(View v);

        void onReadHistoryClick(View v);

        void onMoreClick(View v);
    }

    private TextView titleView;
    private TextView signInView;
    private TextView searchView;
    private TextView historyView;
    private TextView moreView;
    private TextView rightTextView;
    /**
     * Set only through setOnClickListener; until then, taps are ignored.
     */
    private TitleBarListener listener;

    public BookshelfTitleBar(Context context) {
        super(context);
    }

    public BookshelfTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onInit(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // 12dp in pixels; for example, density 3.0 gives 36px on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        // Width 0 with weight 1 lets the title fill whatever the buttons leave over, so the
        // buttons keep their natural width on the right.
        row.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        signInView = addButton(context, row, "签到");
        // Sign-in starts hidden and only showSignInButton reveals it.
        signInView.setVisibility(GONE);
        searchView = addButton(context, row, "搜索");
        historyView = addButton(context, row, "阅读记录");
        moreView = addButton(context, row, "更多");
        rightTextView = addButton(context, row, "");
        // The right text starts empty and hidden; initRightText sets its text and switchRight(1)
        // shows it.
        rightTextView.setVisibility(GONE);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView addButton(Context context, LinearLayout row, String text) {
        final TextView button = new TextView(context);
        button.setText(text);
        // Horizontal padding only, 8dp each side, so the row's own vertical padding sets the
        // height.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(v);
            }
        });
        row.addView(button);
        return button;
    }

    private void dispatchClick(View v) {
        if (listener == null) {
            return;
        }
        // Views are matched by reference, so each button must be the one made in onInit; any other
        // view passed here is ignored.
        if (v == signInView) {
            listener.onSignInClick(v);
        } else if (v == searchView) {
            listener.onSearchClick(v);
        } else if (v == historyView) {
            listener.onReadHistoryClick(v);
        } else if (v == moreView) {
            listener.onMoreClick(v);
        } else if (v == rightTextView) {
            listener.onRightClick(v);
        }
    }

    @Override
    public void setOnClickListener(TitleBarClickListener listener) {
        // The superclass keeps its own reference first. The cast then requires a TitleBarListener,
        // and any other TitleBarClickListener throws ClassCastException here.
        super.setOnClickListener(listener);
        this.listener = (TitleBarListener) listener;
    }

    @Override
    public void setTitleBarName(String name) {
        // Valid only after onInit has built titleView; before that, titleView is null.
        titleView.setText(name);
    }

    @Override
    public void setIsRemind(boolean isRemind) {
    }

    public void showSignInButton() {
        signInView.setVisibility(VISIBLE);
    }

    public void initRightText(int resId) {
        rightTextView.setText(resId);
    }

    /**
     * “更多”按钮，菜单弹出的位置
     */
    public View getRightButton() {
        // Returns the "more" button, not rightTextView, so menus anchor to it even though it sits
        // left of the right text.
        return moreView;
    }

    /**
     * 1 为管理模式（只有右侧文字），2 为普通模式（签到、搜索、阅读记录、更多）
     */
    public void switchRight(int mode) {
        // Any value other than 1 is treated as normal mode.
        boolean manage = mode == 1;
        searchView.setVisibility(manage ? GONE : VISIBLE);
        historyView.setVisibility(manage ? GONE : VISIBLE);
        moreView.setVisibility(manage ? GONE : VISIBLE);
        rightTextView.setVisibility(manage ? VISIBLE : GONE);
        if (manage) {
            // Leaving manage mode does not bring sign-in back; it stays hidden until
            // showSignInButton is called again.
            signInView.setVisibility(GONE);
        }
    }
}
