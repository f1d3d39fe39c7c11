/*
 * A full-width placeholder bar that inflates km_ui_title_bar_place_holder into itself and, once
 * attached, colors its status-bar view white through StatusBarUtils. The constructor chain ends in
 * onInitView, which sets the layout params, inflates and binds mStatusBar, so the field is set
 * before onAttachedToWindow reads it.
 */
package com.km.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.R;
import com.km.ui.util.StatusBarUtils;

public class KMPlaceholderTitleBar extends LinearLayout {

    @BindView(R.color.material_deep_teal_500)
    View mStatusBar;


    public KMPlaceholderTitleBar(Context context) {
        this(context, null);
    }

    public KMPlaceholderTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KMPlaceholderTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onInitView(context);
    }

    protected void onInitView(Context context) {
        // A parent that adds this view with its own LayoutParams replaces these.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View view = LayoutInflater.from(context).inflate(R.layout.km_ui_title_bar_place_holder, this);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The cast requires an Activity context; any other context throws ClassCastException here.
        Activity activity = (Activity) getContext();
        StatusBarUtils.setStatusBarColor(activity, mStatusBar, activity.getResources().getColor(android.R.color.white));
    }

}
