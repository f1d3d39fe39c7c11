/*
 * Draws a single line of text, optionally over a stretched background bitmap, positioned inside
 * the element's bounds by gravity. Each text or paint change runs updateLayout. updateLayout
 * measures the text, truncates it through fitText when it is wider than the element, then calls
 * setGravity to set the baseline position left2/top2 and the hit area bounds2. Subclasses override
 * init, initPaint, updateLayout, onSizeChanged and fitText. init is called from the constructor,
 * so these overrides run before a subclass's own field initializers and constructor body.
 */
package com.dalsavel.reader.reader.draw2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.dalsavel.reader.reader.draw.LayoutElement;
import com.dalsavel.reader.reader.model.CustomFontManager;

public class TextDraw extends LayoutElement {
	
	
    private static final String EMPTY_TEXT = "";//设定一个没有的空的""字符
    /**
     * Extra space added above and below the text in bounds2.
     */
    private static final int VERTICAL_PADDING = 10;//上下10边框

    protected String text;//内容
    protected Paint paint;
    
    protected Bitmap background;
    protected float left2;
    protected float top2;
    protected float right2;
    protected float bottom2;
    protected int textWidth;
    protected int textHeight;
    protected boolean customFont;
    /**
     * -1 aligns left, 1 aligns right, and 0 or any other value centers.
     */
    private int gravity;//展示方式
    private Paint backgroundPaint;
    protected boolean ellipsize = true;
    protected RectF bounds2;
    private RectF backgroundRect;

    public TextDraw(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
        this.gravity = 0;
        this.bounds2 = new RectF();
        this.backgroundRect = new RectF();
        this.init();
    }

    protected void init() {
        this.initPaint();
        this.updateLayout();
    }

    protected void initPaint() {
        this.paint = new Paint();
        this.paint.setColor(0xffff0000);
        this.paint.setTextSize(25.0F);
        this.paint.setAntiAlias(true);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.setCustomFont(false);
    }

    protected void updateLayout() {
        // A null text is stored as empty so it can be measured and drawn.
        if(this.text == null) {
            this.text = "";
        }
        Rect bounds = new Rect();
        // textHeight is the ink height of these characters, not the font line height.
        this.paint.getTextBounds(this.text, 0, this.text.length(), bounds);
        this.textWidth = bounds.width();
        this.textHeight = bounds.height();
        this.onSizeChanged(this.textWidth, this.textHeight);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if(this.background != null) {
            canvas.drawBitmap(this.background, (Rect)null, this.backgroundRect, this.backgroundPaint);
        }
        
        // top2 is the baseline, not the top of the text.
        canvas.drawText(this.text, this.left2, this.top2, this.paint);
    }

    public void setShown(boolean shown) {
        // 隐藏时清空背景区域和文字
        if(!shown) {
            // Passing true does nothing; the text and background area have to be set again.
            this.backgroundRect.set(0.0F, 0.0F, 0.0F, 0.0F);
            this.setText("");
        }

    }

    public void applyPaint(Paint paint) {
        this.paint.setColor(paint.getColor());
        this.paint.setTextSize(paint.getTextSize());
        this.updateLayout();
    }

    public RectF getBounds2() {
        return this.bounds2;
    }

    public void setText(String text) {
        this.text = text;
        this.updateLayout();
    }

    public void setBackground(Bitmap bitmap) {
        if(bitmap != null) {
            this.background = bitmap;
        }

    }

    public String getText() {
        return this.text;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        // Centers the font's full line height vertically; for example, top 0, height 70, line
        // height 30 and descent 7 give a baseline at 35 + 15 - 7 = 43.
        this.top2 = (float)(this.top + this.height / 2) + measureLineHeight(this.paint) / (float)2 - this.paint.descent();
        this.right2 = this.left2 + (float)this.textWidth;
        this.bottom2 = this.top2 + (float)this.textHeight;
        switch(gravity) {
        case    -1:
            this.left2 = this.left;
            break;
        case 0:
        default:
            this.left2 = this.left + (this.width / 2 - this.textWidth / 2);
            break;
        case 1:
            this.right2 = this.right;
            this.left2 = this.right2 - (float)this.textWidth;
        }
        // The hit area runs from 10 above the baseline to textHeight plus 10 below it.
        this.bounds2.set(this.left2, this.top2 - (float)VERTICAL_PADDING, this.left2 + (float)this.textWidth, this.top2 + (float)this.textHeight + (float)VERTICAL_PADDING);
    }

    public void setEllipsize(boolean ellipsize) {
        this.ellipsize = ellipsize;
    }

    public void setCustomFont(boolean custom) {
        this.customFont = custom;
        // Turning it off keeps the current typeface, and a null typeface from the manager is
        // ignored.
        if(this.customFont) {
            Typeface tf = CustomFontManager.getInstance().getCurrentTypeFace();
            if(tf != null) {
                this.paint.setTypeface(tf);
            }
        }

    }

    public void setStrikeThrough(boolean strikeThrough) {
        if(strikeThrough) {
            // Replaces all paint flags with these two; passing false leaves the flags unchanged.
            this.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//抗齿
        }

    }

    protected float measureLineHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Uses the font's top and bottom extents, so the result is larger than ascent to descent.
        return fm.bottom - fm.top;
    }

    protected void onSizeChanged(int w, int h) {
        int maxWidth = this.width;
        int maxHeight = this.height;
        // Only text wider than the element is truncated.
        if(w > maxWidth) {
        	//改变text的封装方式
            this.fitText(this.paint, this.text, maxWidth, maxHeight);
        }

        this.setGravity(this.gravity);
    }

    /**
     * 判断并加入控件边框在容器宽度和容器高度之内
     * 最后的text会被缩短E_L_L_I_P_S_E_字串
     * 
     * @param paint 	单项绘制文字的样式和颜色信息的画笔
     * @param text		原text文本
     * @param maxWidth	可用宽度
     * @param maxHeight	可用高度
     */
    protected void fitText(Paint paint, String text, int maxWidth, int maxHeight) {
        if(paint != null && text != null && !text.isEmpty()) {
        	//只算一行字的字库字体值
            int lineHeight = (int)measureLineHeight(paint);
            if(maxWidth > 0 && lineHeight <= maxHeight) {
                // Counts how many leading characters fit in maxWidth.
                int breakIndex = paint.breakText(text, true, (float)maxWidth, null);
                //缩短E_L_L_I_P_S_E_字符具体执行...
                if(this.ellipsize) {
                	//需要预留"..."3位置
                    String temp = text.substring(0, breakIndex);
                    // Example: if 10 characters of "abcdefghijklmno" fit, the text becomes
                    // "abcdefg...", and a fitting part of 3 characters or fewer becomes "...". The
                    // shortened string replaces this.text, so getText returns it afterwards.
                    this.text = temp.length() > 3 ? temp.substring(0, temp.length() - 3) + "..." : "...";
                } else {
                    this.text = text.substring(0, breakIndex);
                }

                Rect bounds = new Rect();
                // Only the width is measured again; textHeight keeps its earlier value.
                this.paint.getTextBounds(this.text, 0, this.text.length(), bounds);
                this.textWidth = bounds.width();
            }
        }
    }

    public void setBackgroundBounds(int left, int top, int right, int bottom) {
        this.backgroundRect.set((float)left, (float)top, (float)right, (float)bottom);
    }
}
