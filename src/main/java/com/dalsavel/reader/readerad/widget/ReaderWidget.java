/*
 * Base view for one reader page. dispatchDraw calls the subclass's drawInternal before the
 * RelativeLayout children are drawn, so page content lies beneath them, and setViewData stores the
 * data subclasses draw from.
 */
package com.dalsavel.reader.readerad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalsavel.reader.readerad.viewholder.ViewData;

/**
 * 阅读页中绘制单页内容的自定义View
 */
public abstract class ReaderWidget extends RelativeLayout {

    protected ViewData mViewData;

    protected RectF mRectF = new RectF();
    public ReaderWidget(Context context) {
        super(context);
    }

    public ReaderWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReaderWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        drawInternal(canvas);
        super.dispatchDraw(canvas);
    }

    public void setViewData(ViewData viewData) { mViewData = viewData;}

    protected abstract void drawInternal(Canvas canvas);

    public void drawStatic() {
        // Clears any scroll offset so the page draws at its origin; subclasses may replace this.
        scrollTo(0, 0);
    }
}
