/*
 * A plain AppCompatCheckBox subclass that adds no behaviour; its three constructors pass straight
 * to the superclass, so it can be created in code or inflated from XML with a style attribute.
 */
package com.km.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/**
 * 列表编辑模式下的选择框
 */
public class KMCheckBox extends AppCompatCheckBox {

    public KMCheckBox(Context context) {
        super(context);
    }

    public KMCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KMCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
