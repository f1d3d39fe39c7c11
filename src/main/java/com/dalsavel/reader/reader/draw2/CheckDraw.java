/*
 * Draws a check-box icon at the left edge of the element with its label to the right, both
 * centered vertically. The icon is decoded from app resources for the current checked state. Its
 * square rect is either a fixed size or follows the text height when auto-size is on. updateLayout
 * places the text after the icon's width plus a gap, so the icon size has to be updated before the
 * text is laid out again.
 */
package com.dalsavel.reader.reader.draw2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;

public class CheckDraw extends TextDraw {
	
    private static final int DEFAULT_SIZE = 25;
    private static final int SIZE = 25;    
    private static final int GAP = 15;
    
    private int width2 = DEFAULT_SIZE;
    private int height2 = DEFAULT_SIZE;
    private boolean checked;
    private boolean autoSize;
    private Bitmap bitmap;
    private Paint checkPaint;
    private RectF rect;

    public CheckDraw(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    @Override
    protected void init() {
        this.rect = new RectF();
        int top = this.top + this.height / 2 - this.height2 / 2;
        this.rect.set((float)this.left, (float)top, (float)(this.left + this.width2), (float)(top + this.height2));
        this.loadBitmap();
        super.init();
    }

    @Override
    protected void initPaint() {
        super.initPaint();
        this.checkPaint = new Paint();
        this.checkPaint.setAntiAlias(true);
    }

    @Override
    protected void updateLayout() {
        super.updateLayout();
        // Example: left 10 and icon width 25 put the text at 10 + 25 + 15 = 50.
        left2 = this.left + this.width2 + GAP;
        top2 = this.top + this.height / 2 + measureLineHeight(this.paint) / 2.0F - this.paint.descent();
        right2 = left2 + this.textWidth;
        bottom2 = top2 + this.textHeight;
        bounds2.set(left2, top2, left2 + this.textWidth, top2 + this.textHeight);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // A null source rect scales the whole bitmap into rect.
        canvas.drawBitmap(this.bitmap, null, this.rect, this.checkPaint);
        super.drawContent(canvas);
    }

    @Override
    public void applyPaint(Paint paint) {
        // Resizes the icon first, so that the relayout done by super.applyPaint() uses the new
        // width2.
        this.updateSize();
        super.applyPaint(paint);
    }

    public void setBitmap(Bitmap bitmap) {
        // A null bitmap is ignored and the current icon stays.
        if(bitmap != null) {
            this.bitmap = bitmap;
        }

    }

    private void loadBitmap() {
        Resources res = MainApplication.getContext().getResources();
        // Each call decodes a new bitmap from resources; setChecked calls this only when the state
        // actually changes.
        if(this.checked) {
            this.bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_choice_check_wode);
        } else {
            this.bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_choice_uncheck_wode);
        }

    }

    private void updateSize() {
        int top;
        if(this.autoSize) {
            float size = measureText(this.paint);
            // The icon becomes a square as tall as the text from ascent to descent; for example,
            // ascent -23.2 and descent 6.1 give 29.3, stored as 29.
            this.width2 = (int)size;
            this.height2 = (int)size;
            top = (int)((float)(this.top + this.height / 2) - size / 2.0F);
            this.rect.set((float)this.left, (float)top, (float)this.left + size, (float)top + size);
        } else {
            // Fixed 25 px square; width2 and height2 keep their earlier values.
            top = this.top + this.height / 2 - SIZE / 2;
            this.rect.set((float)this.left, (float)top, (float)(this.left + SIZE), (float)(top + SIZE));
        }

    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        if(checked != this.checked) {
            this.checked = checked;
            this.loadBitmap();
        }

    }

    public void setAutoSize(boolean autoSize) {
        if(autoSize != this.autoSize) {
            this.autoSize = autoSize;
            this.updateSize();
        }

    }

    private float measureText(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }
}
