/*
 * Draws one straight line from the element's top-left corner to its bottom-right corner, using a
 * black anti-aliased paint. The end points, and the size and bounds derived from them, are fixed
 * at construction. Only the color can be changed later.
 */
package com.dalsavel.reader.reader.draw2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.dalsavel.reader.reader.draw.LayoutElement;

/**
*@Description 画line
*/
public class LineDraw extends LayoutElement {
    private static final int PADDING = 5;
    protected float startX;
    protected float startY;
    protected float endX;
    protected float endY;
    protected int width3;
    protected int height3;
    protected RectF bounds3;
    private Paint paint;

    public LineDraw(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
        this.bounds3 = new RectF();
        this.init();
    }

    private void init() {
        this.initPaint();
        this.initCoords();
    }

    private void initPaint() {
        this.paint = new Paint();
        this.paint.setColor(0xff000000);//颜色
        this.paint.setTextSize(10.0F);
        this.paint.setAntiAlias(true);
    }

    private void initCoords() {
        // Equal top and bottom give a horizontal line; different values give a diagonal.
        this.startX = (float)this.left;
        this.startY = (float)this.top;
        this.endX = (float)this.right;
        this.endY = (float)this.bottom;
        this.width3 = (int)(this.endX - this.startX);
        this.height3 = (int)(this.endY - this.startY);
        this.bounds3.set(this.startX, this.startY, this.endX, this.endY);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.drawLine(this.startX, this.startY, this.endX, this.endY, this.paint);
    }

    public void applyPaint(Paint paint) {
        // Copies only the color; the other settings of the given paint are not used.
        this.paint.setColor(paint.getColor());
    }
}
