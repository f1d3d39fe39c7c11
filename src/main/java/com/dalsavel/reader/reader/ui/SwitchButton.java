/*
 * A SwitchCompat that can also set its checked state without animating, which is used when showing
 * a stored setting on screen open.
 */
package com.dalsavel.reader.reader.ui;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * 设置页与阅读设置页的开关：点击切换选中状态。
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 不播放动画直接设置状态
     */
    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
        // Jumping the drawables to their current state skips the transition that setChecked would
        // otherwise play.
        jumpDrawablesToCurrentState();
    }
}
