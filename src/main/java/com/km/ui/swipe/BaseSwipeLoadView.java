/*
 * Abstract base for a swipe-to-refresh indicator built on FrameLayout. Each constructor chains
 * into the three-argument one, which calls initView once, so subclasses build their child views
 * there. The remaining hooks set the label, run the animation, follow pull progress and show the
 * refresh result.
 */
package com.km.ui.swipe;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseSwipeLoadView extends FrameLayout {


    public BaseSwipeLoadView(@NonNull Context context) {
        this(context, null);
    }

    public BaseSwipeLoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSwipeLoadView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs inside the superclass constructor, before any subclass field initializers. A
        // subclass field assigned in initView must not also have an initializer, or the
        // initializer would overwrite it.
        initView();
    }


    abstract void initView();

    abstract void setLoadText(String loadText);

    abstract void resetLoadText();

    abstract void startAnimation();

    abstract void stopAnimation();

    abstract void setProgressValue(float scale);

    abstract int setRefreshResult(String result);

}
