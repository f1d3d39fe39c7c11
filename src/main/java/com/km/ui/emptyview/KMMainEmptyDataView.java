/*
 * Builds a vertical, centered placeholder in code from an icon, a gray 14 sp message and a hidden
 * KMMainButton. Callers change the message, show the button by giving it text, and attach click
 * handling through getEmptyDataButton.
 */
package com.km.ui.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.km.ui.button.KMMainButton;

/**
 * 无数据 / 出错时的占位：图标、提示文字和一个按钮（默认隐藏）
 */
public class KMMainEmptyDataView extends LinearLayout {

    private final ImageView imageView;
    private final TextView textView;
    private final KMMainButton button;

    public KMMainEmptyDataView(Context context) {
        this(context, null);
    }

    public KMMainEmptyDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Sizes below are in dp, converted with the screen density: the 140 by 40 dp button is 420
        // by 120 px at density 3.
        float density = getResources().getDisplayMetrics().density;
        imageView = new ImageView(context);
        imageView.setImageResource(com.km.ui.R.drawable.empty_remind_ic_network_error);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF999999);
        textView.setGravity(Gravity.CENTER);
        textView.setText("暂无数据");
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (16 * density);
        addView(textView, textParams);
        button = new KMMainButton(context);
        // Hidden until setEmptyDataButton gets non-empty text.
        button.setVisibility(GONE);
        LayoutParams buttonParams = new LayoutParams((int) (140 * density), (int) (40 * density));
        buttonParams.topMargin = (int) (20 * density);
        addView(button, buttonParams);
    }

    public void setEmptyDataText(String text) {
        textView.setText(text);
    }

    public void setEmptyDataTipsText(String text) {
        setEmptyDataText(text);
    }

    /** 设置按钮文字并显示按钮；文字为空时隐藏 */
    public void setEmptyDataButton(String text) {
        button.setText(text);
        // Null or empty text hides the button; the text is still set first, so a null clears its
        // label.
        button.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public KMMainButton getEmptyDataButton() {
        return button;
    }
}
