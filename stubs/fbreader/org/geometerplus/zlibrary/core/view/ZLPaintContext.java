/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.core.view;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;

import org.geometerplus.zlibrary.core.util.ZLColor;

/** Draws a page. The text paint measures what it draws, so layout and painting agree. */
public abstract class ZLPaintContext {
    /** A paint that carries a vertical offset for its baseline. */
    public static class CustomPaint extends Paint {
        public float mYOffset;

        public CustomPaint() {
            super(Paint.ANTI_ALIAS_FLAG);
        }
    }

    protected final Paint myTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CustomPaint myTitlePaint = new CustomPaint();
    private final CustomPaint myBookNamePaint = new CustomPaint();
    private final CustomPaint myAuthorPaint = new CustomPaint();
    private final CustomPaint myCopyRightPaint = new CustomPaint();

    protected ZLPaintContext() {
        myTitlePaint.setFakeBoldText(true);
        myBookNamePaint.setFakeBoldText(true);
        // the cover page draws these lines at its centre x
        for (CustomPaint paint : new CustomPaint[] { myBookNamePaint, myAuthorPaint, myCopyRightPaint }) {
            paint.setTextAlign(Paint.Align.CENTER);
        }
    }

    public Paint getTitlePaint() {
        return myTitlePaint;
    }

    public Paint getBookNamePaint() {
        return myBookNamePaint;
    }

    public Paint getAuthorPaint() {
        return myAuthorPaint;
    }

    public Paint getCopyRightPaint() {
        return myCopyRightPaint;
    }

    /** Font (null: the default one), size in pixels, and text colour of the page text and titles. */
    public void setFont(Typeface typeface, float size, ZLColor color) {
        // One call sets the font, size and colour of the text and title paints; FBReader's
        // ZLPaintContext instead takes font entries with bold, italic, underline and
        // strike-through flags, and sets the text colour separately through setTextColor.
        final Typeface face = typeface != null ? typeface : Typeface.DEFAULT;
        final int argb = 0xFF000000 | color.intValue();
        myTextPaint.setTypeface(face);
        myTextPaint.setTextSize(size);
        myTextPaint.setColor(argb);
        for (CustomPaint paint : new CustomPaint[] { myTitlePaint, myBookNamePaint, myAuthorPaint, myCopyRightPaint }) {
            paint.setTypeface(face);
            paint.setColor(argb);
        }
        myTitlePaint.setTextSize(size * 1.3f);
        myBookNamePaint.setTextSize(size * 1.5f);
        myAuthorPaint.setTextSize(size);
        myCopyRightPaint.setTextSize(size * 0.8f);
    }

    /** How many chars of text[start, end) fit in maxWidth pixels. */
    public int breakText(String text, int start, int end, float maxWidth) {
        return myTextPaint.breakText(text, start, end, true, maxWidth, null);
    }

    public float getStringWidth(String text, int start, int end) {
        return myTextPaint.measureText(text, start, end);
    }

    /** Height of one line of text, ascent to descent. */
    public int getStringHeight() {
        final Paint.FontMetricsInt metrics = myTextPaint.getFontMetricsInt();
        return metrics.descent - metrics.ascent;
    }

    public int getDescent() {
        return myTextPaint.getFontMetricsInt().descent;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    /** Fills the page with the colour, then with the wallpaper if there is one. */
    public abstract void clear(ZLColor color, Bitmap wallpaper);

    /** Draws text[start, end) with its baseline at y. */
    public abstract void drawString(float x, float y, String text, int start, int end);

    public abstract void drawString(float x, float y, String text, Paint paint);
}
