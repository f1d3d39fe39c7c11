/*
 * Holds the click listener and the forwarding shared by all title bars. Subclasses build their
 * views in onInit, which the constructor calls, and route their left and right clicks through
 * onLeftClick and onRightClick, which drop the event when no listener is set.
 * setSupportTextTypeFace walks the whole view tree and switches every TextView between bold and
 * regular.
 */
package com.km.ui.titlebar;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏基类：子类在 onInit 中建立自己的视图，左右点击经 onLeftClick / onRightClick 交给监听器
 */
public abstract class KMBaseTitleBar extends LinearLayout {

    /**
     * 标题栏点击；右侧点击有空的默认实现
     */
    public interface TitleBarClickListener {
        void onLeftClick(View v);

        default void onRightClick(View v, int index) {
        }
    }

    /**
     * Same listener as {@link TitleBarClickListener}, under the name some callers use. Inside a
     * title bar it hides View.OnClickListener, so subclasses name that one in full.
     */
    public interface OnClickListener extends TitleBarClickListener {
    }

    /**
     * The listener is null until setOnClickListener is called, and clicks before then go nowhere.
     */
    protected TitleBarClickListener mListener;

    public KMBaseTitleBar(Context context) {
        this(context, null);
    }

    public KMBaseTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KMBaseTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // onInit runs inside the superclass constructor. Subclass fields with initializers are
        // assigned only after it returns, and that would overwrite anything onInit had set on
        // them.
        onInit(context);
    }

    /** 建立视图，在构造时调用 */
    public abstract void onInit(Context context);

    public abstract void setTitleBarName(String name);

    public abstract void setIsRemind(boolean isRemind);

    /**
     * This overload takes the title bar listener; View's own setOnClickListener remains a separate
     * method and is not touched.
     */
    public void setOnClickListener(TitleBarClickListener listener) {
        this.mListener = listener;
    }

    protected void onLeftClick(View view) {
        if (mListener != null) {
            mListener.onLeftClick(view);
        }
    }

    protected void onRightClick(View view, int index) {
        if (mListener != null) {
            mListener.onRightClick(view, index);
        }
    }

    /** true 时标题栏文字用粗体，false 时用常规字体 */
    public void setSupportTextTypeFace(boolean support) {
        applyTypeface(this, support ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * The walk is recursive. TextViews, including buttons derived from TextView, get the typeface;
     * other groups are descended into; image buttons and plain views are skipped.
     */
    private static void applyTypeface(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypeface(group.getChildAt(i), typeface);
            }
        }
    }
}
