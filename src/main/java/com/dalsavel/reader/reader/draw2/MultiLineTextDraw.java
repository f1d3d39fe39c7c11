/*
 * Wraps text character by character into at most maxLines lines within the element's width and
 * height, and draws each line at its own position. Every size change rebuilds the lines and
 * positions through fitText. fitText measures one character at a time and breaks on a newline or
 * when the running width passes the line limit. Baselines are spaced one and a half line heights
 * apart. When the height or line limit is reached with text still left, the last line can end in
 * an ellipsis.
 */
package com.dalsavel.reader.reader.draw2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.reader.model.CustomFontManager;

import java.util.Vector;

public class MultiLineTextDraw extends TextDraw {
	
	
    private static final int DEFAULT_MAX_LINES = 6;
    
    private Vector<String> lines;
    private Vector<PointF> linePositions;
    private int maxLines;

    public MultiLineTextDraw(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
        // Set after the base constructor, whose layout runs on empty text and so stores no lines.
        this.maxLines = DEFAULT_MAX_LINES;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // linePositions stays null until fitText lays out non-empty text, and is cleared each
        // time the size changes.
        if(this.linePositions != null && !this.linePositions.isEmpty()) {
            int count = this.linePositions.size();

            for(int i = 0; i < count; ++i) {
                canvas.drawText(this.lines.get(i), this.linePositions.get(i).x, this.linePositions.get(i).y, this.paint);
            }

        }
    }

    @Override
    public void applyPaint(Paint paint) {
        // Does not re-wrap, so the stored lines keep their old breaks until the text is set again.
        this.paint.setColor(paint.getColor());
        this.paint.setTextSize(paint.getTextSize());
    }

    @Override
    public RectF getBounds2() {
        // Returns the whole element bounds rather than the bounds of a single text line.
        return this.bounds;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        this.updateLayout();
    }

    @Override
    public String getText() {
        return this.text;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    public void setCustomFont(boolean custom) {
        this.customFont = custom;
        if(this.customFont) {
            Typeface tf = CustomFontManager.getInstance().getCurrentTypeFace();
            if(tf != null) {
                this.paint.setTypeface(tf);
            }
        }

    }

    @Override
    protected void onSizeChanged(int w, int h) {
        // Unlike the base version, this always re-wraps whatever the text width, and it does not
        // call setGravity.
        int maxWidth = this.width;
        int maxHeight = this.height;
        this.lines = null;
        this.linePositions = null;
        //改变text的封装方式
        this.fitText(this.paint, this.text, maxWidth, maxHeight);

    }
    
    @Override
    protected void fitText(Paint paint, String text, int maxWidth, int maxHeight) { 
        if(paint != null && text != null && !text.isEmpty()) {
            int lineHeight = (int)measureLineHeight(paint);
            if(lineHeight <= maxHeight) {
                this.lines = new Vector<>();
                this.linePositions = new Vector<>();
                int x = this.left;
                // The first baseline is one line height below the top.
                int y = this.top + lineHeight;
                int h = 0;
                int row = 0;
                int len = 0;
                float[] widths = new float[1];
                int startX = 0;
                int endX = maxWidth;
                int lineWidth = 0;
                
                int index = 0;
                while(index < text.length()) {
                    //到了最大高度或最大行数,就显示Ellipsize,即3个花点 
                    if((row != 0 ? lineHeight / 2 + h + lineHeight : h) > maxHeight || row >= this.maxLines) {
                        if(this.ellipsize) {
                            String lastLine = this.lines.lastElement();
                            String shortened;
                            if(lastLine.length() > 3) {
                                // Replaces the last three characters of the last line; the
                                // position list is left as it is.
                                shortened = lastLine.substring(0, lastLine.length() - 3) + "...";
                            } else {
                                shortened = "...";
                            }

                            this.lines.remove(lastLine);
                            this.lines.addElement(shortened);
                        }

                        return;
                    }

                    char c = text.charAt(index);
                    //一个一个获取text的每个字符的width
                    paint.getTextWidths(String.valueOf(c), widths);
                    // 首行缩进两个最宽字符的宽度
                    if(index == 0 || row == 0) {
                        if(widths[0] > startX) {
                            startX = (int)widths[0];
                        }
                        // Example: a widest character of 20 with max width 100 leaves 60 for the
                        // first line, which starts 40 right of left.
                        endX = maxWidth - startX - startX;
                        x = this.left + startX + startX;
                    }

                    int gap;
                    //遇到换行符,加入一行,并重新显示在一行
                    if(c == '\n') {
                        LogUtil.info("LineTextDraw", "遇到换行符：(" + len + "," + index + ")");
                        this.lines.addElement(text.substring(len, index));
                        ++row;
                        LogUtil.info("LineTextDraw", "起始坐标：(" + x + "," + y + ")");
                        this.linePositions.addElement(new PointF((float)x, (float)y));
                        gap = lineHeight / 2;
                        // Baselines advance by 1.5 line heights, for example 45 for a line height
                        // of 30.
                        y = y + gap + lineHeight;
                        h = h + gap + lineHeight;
                        // The line after a newline starts with the same indent as the first line.
                        endX = maxWidth - startX - startX;
                        x = this.left + startX + startX;
                        ++index;
                        // The newline itself is skipped and is not kept in any line.
                        len = index;
                        lineWidth = 0;
                    } else {
                    	//这段字符的总宽合并,没有换行,就把len->index中间的字符塞一起成一行,直至单行的最大极限
                        lineWidth = (int)((float)lineWidth + widths[0]);
                        if(lineWidth > endX) {
                            LogUtil.info("LineTextDraw", "超过了宽度：(" + len + "," + index + ")");
                            this.lines.addElement(text.substring(len, index));
                            ++row;
                            LogUtil.info("LineTextDraw", "起始坐标：(" + x + "," + y + ")");
                            this.linePositions.addElement(new PointF((float)x, (float)y));
                            gap = lineHeight / 2;
                            y = y + gap + lineHeight;
                            h = h + gap + lineHeight;
                            // Lines wrapped for width start at the left edge with the full width,
                            // without the indent.
                            x = this.left;
                            endX = maxWidth;
                            // 当前字符放到下一行重新计算
                            len = index;
                            lineWidth = 0;
                        } else if(index == text.length() - 1) {
                            LogUtil.info("LineTextDraw", "最后一个元素：(" + len + "," + text.length() + ")");
                            this.lines.addElement(text.substring(len, text.length()));
                            LogUtil.info("LineTextDraw", "起始坐标：(" + x + "," + y + ")");
                            this.linePositions.addElement(new PointF((float)x, (float)y));
                            ++row;
                            ++index;
                        } else {
                            ++index;
                        }
                    }
                }
            }

        }
    }

}
