/*
 * Dims the view's background drawable while a finger is down and restores full opacity when the
 * touch ends or is cancelled, which gives press feedback without a state-list drawable.
 * onTouchEvent consumes every event and calls performClick only on ACTION_UP, so click listeners
 * run after release. mColor is kept with a plain getter and setter.
 */
package com.km.ui.textview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class ThumbnailTextView extends TextView {

    private int mColor = Color.GRAY;

    public ThumbnailTextView(Context context) {
        super(context);
    }

    public ThumbnailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbnailTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ThumbnailTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public int getmColor() {
        return mColor;
    }

    public void setmColor(int mColor) {
        this.mColor = mColor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A view with no background gets no feedback, because setFilter and clearFilter
                // skip a null drawable.
                setFilter();
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                // falls through to restore the background
            case MotionEvent.ACTION_CANCEL:
                clearFilter();
                break;
            default:
                break;
        }
        // Returning true for every action keeps this view the target of the whole gesture, so the
        // UP or CANCEL that restores the alpha is delivered here.
        return true;
    }

    private void setFilter() {
        Drawable d = getBackground();
        if (d != null) {
            // 204 of 255 is about 80 percent opacity.
            d.setAlpha(204);
        }
    }

    private void clearFilter() {
        Drawable d = getBackground();
        if (d != null) {
            d.setAlpha(255);
        }
    }
}
