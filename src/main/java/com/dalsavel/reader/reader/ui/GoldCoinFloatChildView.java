/*
 * Draws a stroked ring arc that starts at the top and sweeps clockwise in proportion to progress
 * over capacity. Colour, radius, stroke width and capacity come from the GoldCoinFloatView
 * attributes. seek sets the progress and redraws. onLayout must run before the first draw because
 * it builds the arc's bounds.
 */
package com.dalsavel.reader.reader.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.R;

public class GoldCoinFloatChildView extends View{
    @ColorInt
    private int mOutsideFillColor;
    private float mOutsideRadius, mOutsideWidth;
    private Paint mPaint;
    private RectF mOval;
    private float mCapacity;
    private float mProgress;

    public GoldCoinFloatChildView(Context context) {
        this(context, null);
    }

    public GoldCoinFloatChildView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldCoinFloatChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GoldCoinFloatView, defStyleAttr, 0);
        mOutsideFillColor = a.getColor(0, ContextCompat.getColor(getContext(), R.color.reader_coin_reward_float_outside_circle2_color));
        mOutsideRadius = a.getDimension(2, DensityUtil.dpToPx(getContext(), 16));
        mOutsideWidth = a.getDimension(3, DensityUtil.dpToPx(getContext(), 4));
        mCapacity = a.getInt(5, 100);
        // Shrinks the radius by the stroke width and adds 1dp. With the 16dp and 4dp defaults, the
        // arc's path sits 13dp from the centre.
        mOutsideRadius = mOutsideRadius - (mOutsideWidth) + (DensityUtil.dpToPx(getContext(), 1));

        a.recycle();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mOutsideWidth);
        mPaint.setColor(mOutsideFillColor);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float cx = getMeasuredWidth() / 2f;
        float cy = getMeasuredHeight() / 2f;
        // A square with sides of twice the radius, centred in the view.
        mOval = new RectF(cx - mOutsideRadius, cy - mOutsideRadius, cx + mOutsideRadius, cy + mOutsideRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 270 degrees is the top. Progress 25 with capacity 100 sweeps 90 degrees, a quarter turn
        // clockwise.
        canvas.drawArc(mOval, 270f, mProgress / mCapacity * 360f, false, mPaint);
    }

    public void seek(int i) {
        // The value is stored unclamped and divided by mCapacity when drawn.
        mProgress = i;
        invalidate();
    }
}
