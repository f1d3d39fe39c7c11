/*
 * Draws a bitmap scaled into a rect inside the element's bounds. The rect starts as a 25 by 25
 * square at the left edge, centered vertically. setBounds and setCenteredSize move the rect to the
 * middle of the bounds.
 */
package com.dalsavel.reader.reader.draw2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.dalsavel.reader.reader.draw.LayoutElement;

public class ImageDraw extends LayoutElement {
    private static final int DEFAULT_WIDTH = 25;
    private static final int DEFAULT_HEIGHT = 25;
    
    private Bitmap bitmap;
    private Paint paint;
    private RectF rect;

    public ImageDraw(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
        this.init();
    }

    protected void init() {
        this.initPaint();
        this.initBounds();
    }

    protected void initPaint() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    protected void initBounds() {
        this.rect = new RectF();
        int top = this.top + this.height / 2 - DEFAULT_HEIGHT / 2;
        this.rect.set((float)this.left, (float)top, (float)(this.left + DEFAULT_WIDTH), (float)(top + DEFAULT_HEIGHT));
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Makes the rect fill the new bounds, centered using the fields that super.setBounds()
        // leaves.
        this.setCenteredSize(right - left, bottom - top);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, null, this.rect, this.paint);
    }

    public void setBitmap(Bitmap bitmap) {
        // A null bitmap is ignored and the current one is kept.
        if(bitmap != null) {
            this.bitmap = bitmap;
        }

    }

    public void setCenteredSize(int w, int h) {
        // Example: width 100 and w 40 place the rect 30 from the left edge.
        int left = this.left + (this.width / 2 - w / 2);
        int top = this.top + (this.height / 2 - h / 2);
        this.rect.set((float)left, (float)top, (float)(left + w), (float)(top + h));
    }
}
