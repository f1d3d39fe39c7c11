/*
 * Reader page widget that paints the current ViewData over its full size. A bitmap is scaled into
 * the view bounds and a colour fills them, while missing or invalid data draws nothing.
 */
package com.dalsavel.reader.readerad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dalsavel.reader.readerad.viewholder.ViewData;

public class MoveSlideWidget extends ReaderWidget {

    private final Paint paint = new Paint();

    public MoveSlideWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MoveSlideWidget(Context context) {
        this(context, null);
    }

    public MoveSlideWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void drawInternal(Canvas canvas) {
        // mViewData and mRectF come from ReaderWidget. The rect is reset on every draw, so a size
        // change is picked up without extra bookkeeping.
        if (mViewData != null && mViewData.isValid()) {
            mRectF.set(0, 0, getWidth(), getHeight());
            if (mViewData.type == ViewData.TYPE_BITMAP) {
                // A null source rect draws the whole bitmap, stretched to the view's width and
                // height without keeping its aspect ratio.
                canvas.drawBitmap(mViewData.bitmap, null, mRectF, null);
            } else if (mViewData.type == ViewData.TYPE_COLOR) {
                paint.setColor(mViewData.color);
                canvas.drawRect(mRectF, paint);
            }
        }
    }

}
