/*
 * Adds a shadow to KMImageView through view elevation, set in every constructor.
 */
package com.km.ui.imageview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

/**
 * 带阴影的封面图：在 KMImageView 之上加一层投影
 */
public class KMShadowImageView extends KMImageView {

    public KMShadowImageView(Context context) {
        super(context);
        initShadow();
    }

    public KMShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShadow();
    }

    public KMShadowImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initShadow();
    }

    private void initShadow() {
        // Elevation exists only from API 21, so on older versions no shadow is drawn; 4 dp is 12
        // px at density 3.
        if (Build.VERSION.SDK_INT >= 21) {
            setElevation(4 * getResources().getDisplayMetrics().density);
        }
    }
}
