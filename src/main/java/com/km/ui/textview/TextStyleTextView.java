package com.km.ui.textview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class TextStyleTextView extends TextView {

    public TextStyleTextView(Context context) {
        super(context);
    }

    public TextStyleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextStyleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextStyleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The stroke width is halved on the shared TextPaint before every draw and restored afterwards,
     * so each redraw uses half of the configured stroke. Any stroke set on this paint stays the same
     * over repeated invalidations.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 获得当前的TextPaint
        TextPaint tp = super.getPaint();
        float strokeWidth = tp.getStrokeWidth();
        // 线宽减半
        tp.setStrokeWidth(strokeWidth / 2);
        super.onDraw(canvas);
        tp.setStrokeWidth(strokeWidth);
    }

}
