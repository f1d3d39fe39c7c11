/*
 * Reader page widget that paints its ViewData the same way MoveSlideWidget does, then adds a
 * shadow band just past its right edge. The shadow is two left-to-right black gradients placed
 * side by side, so its darkness falls off in two steps. drawShadow runs on every draw, even when
 * there is no valid content.
 */
package com.dalsavel.reader.readerad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dalsavel.reader.readerad.viewholder.ViewData;

public class OverSlideWidget extends ReaderWidget {

    /**
     * Stage one fades from about 16% to 4% black alpha and stage two from 4% to almost none.
     * Sharing 0x0A at the joint keeps the two bands continuous.
     */
    private final int[] colors_stage1 = new int[]{0x29000000, 0x0A000000};
    private final GradientDrawable gradient_stage1 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors_stage1);
    private final int[] colors_stage2 = new int[]{0x0A000000, 0x01000000};
    private final GradientDrawable gradient_stage2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors_stage2);

    private final Paint paint = new Paint();


    public OverSlideWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other two constructors delegate here, so the gradients are configured however the
        // view is created.
        init();
    }

    public OverSlideWidget(Context context) {
        this(context, null);
    }

    public OverSlideWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    private void init() {
        gradient_stage1.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradient_stage1.setDither(true);
        gradient_stage2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradient_stage2.setDither(true);
    }

    @Override
    protected void drawInternal(Canvas canvas) {
        if (mViewData != null && mViewData.isValid()) {
            mRectF.set(0, 0, getWidth(), getHeight());
            if (mViewData.type == ViewData.TYPE_BITMAP) {
                canvas.drawBitmap(mViewData.bitmap, null, mRectF, null);
            } else if (mViewData.type == ViewData.TYPE_COLOR) {
                paint.setColor(mViewData.color);
                canvas.drawRect(mRectF, paint);
            }
        }
        // Called outside the validity check, so the shadow still appears over an empty page.
        drawShadow(canvas);
    }

    private void drawShadow(Canvas canvas) {
        // Widths are in pixels. For a 1080-wide view, stage one covers x 1080 to 1096 and stage
        // two covers 1096 to 1106, giving a 26-pixel band in total.
        float shadowWidth1 = 0, shadowWidth2 = 16, shadowWidth3 = 26;

        int width = getWidth(), height = getHeight();
        // The shadow starts at x = width, outside the view's own area, so it is visible only where
        // drawing past the right edge is not clipped.
        int bounds = (int) (width + shadowWidth1);
        gradient_stage1.setBounds(bounds, 0, (int) (width + shadowWidth1 + shadowWidth2), height);
        gradient_stage1.draw(canvas);
        gradient_stage2.setBounds(bounds + (int) shadowWidth2, 0, bounds + (int) shadowWidth3, height);
        gradient_stage2.draw(canvas);
    }
}
