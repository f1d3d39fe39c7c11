/*
 * Draws a label on a filled rounded rectangle that is centered within the element's bounds. init
 * builds the rectangle before calling super.init(), because TextDraw's init reaches the overridden
 * updateLayout, which centers the text inside it. The rectangle also limits hit testing.
 * setCenteredSize resizes the rectangle and centers the text again.
 */
package com.dalsavel.reader.reader.draw2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.dalsavel.reader.util.LogUtil;

public class ButtonDraw extends TextDraw {
	
	private static final String TAG = "ButtonDraw";
    /**
     * Preferred button size. It is used only when the element is at least this wide or tall;
     * otherwise that axis spans the full bounds.
     */
    private static final int WIDTH = 350;
    private static final int HEIGHT = 70;
    private static final int DEFAULT_RADIUS = 60;

    private int radius;
    private RectF buttonRect;
    private Paint buttonPaint;

    public ButtonDraw(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
        this.radius = DEFAULT_RADIUS;
    }

    @Override
    protected void init() {
        this.buttonRect = new RectF();

        int left = this.left;
        int right;
        if (this.width >= WIDTH) {
            // Example: left 0 and width 500 give left 0 + 250 - 175 = 75 and right 425.
            left += this.width / 2 - WIDTH / 2;
            right = left + WIDTH;
        } else {
            right = this.right;
        }

        int top = this.top;
        int bottom;
        if (this.height >= HEIGHT) {
            top += this.height / 2 - HEIGHT / 2;
            bottom = top + HEIGHT;
        } else {
            bottom = this.bottom;
        }

        buttonRect.set(left, top, right, bottom);
        super.init();
    }

    @Override
    protected void initPaint() {
        super.initPaint();
        this.buttonPaint = new Paint();
        this.buttonPaint.setAntiAlias(true);
        this.buttonPaint.setColor(0xff000000);
    }

    /**
     * 布局变化的时候调用
     */
    @Override
    protected void updateLayout() {
        super.updateLayout();
        // Centers the text horizontally in the button and centers the font's full line height
        // vertically, replacing the position that setGravity chose in super.updateLayout().
        left2 = this.buttonRect.left + buttonRect.width() / 2 - this.textWidth / 2;
        top2 = this.buttonRect.top + (this.buttonRect.bottom - this.buttonRect.top) / 2 + measureLineHeight(this.paint) / 2 - this.paint.descent();
        right2 = left2+ this.textWidth;
        bottom2 = top2 + this.textHeight;
        bounds2.set(left2, top2, left2 + this.textWidth, top2 + this.textHeight);
    }

    @Override
    protected void drawContent(Canvas canvas) {
    	LogUtil.info( TAG, "left：" + buttonRect.left + "top：" + buttonRect.top + " right：" + buttonRect.right + " bottom：" + buttonRect.bottom);
        canvas.drawRoundRect(this.buttonRect, (float)this.radius, (float)this.radius, this.buttonPaint);
        super.drawContent(canvas);
    }

    @Override
    public boolean hitTestSelf(float x, float y) {
        // A point counts only if it lies inside the button and also passes the base text hit test.
        return this.buttonRect.contains(x, y) ? super.hitTestSelf(x, y) : false;
    }

    public void setPaint(Paint paint) {
        this.buttonPaint = paint;
    }

    /**
     * Centers a w by h button in the element; for example, width 400 and w 200 put the button 100
     * from the left edge.
     */
    public void setCenteredSize(int w, int h) {
        int left = this.left + (this.width / 2 - w / 2);
        int top = this.top + (this.height / 2 - h / 2);
        this.buttonRect.set(left, top, left + w, top + h);
        this.updateLayout();
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
