/*
 * Adds a small remind dot at the right of the second-level bar. onInit builds the views with the
 * remind dot included and constructs the matching binding, and setIsRemind shows or hides the dot.
 */
package com.km.ui.titlebar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.km.ui.R;

/**
 * 二级标题栏，右上角可显示提醒红点
 */
public class KMRemindTitleBar extends KMSubPrimaryTitleBar {

    TextView mRightRemind;

    public KMRemindTitleBar(Context context) {
        super(context);
    }

    public KMRemindTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KMRemindTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {
        // This replaces the parent's onInit entirely, so the parent's binding class is not
        // constructed here.
        TitleBarViews.build(this, R.id.tb_navi_back, false, true);
        new KMRemindTitleBar_ViewBinding(this, this);
    }

    @Override
    public void setIsRemind(boolean isRemind) {
        // The dot starts GONE from the builder, so it shows only after setIsRemind(true).
        mRightRemind.setVisibility(isRemind ? VISIBLE : GONE);
    }
}
