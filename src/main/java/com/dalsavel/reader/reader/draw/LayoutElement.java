/*
 * Base node of the reader's drawn layout tree: a rectangle with cached width, height and RectF
 * bounds, a two-stage draw and click hit testing. Subclasses override drawContent and drawOverlay.
 * hitTest succeeds only inside the bounds, and only when a listener is set and accepts the point.
 */
package com.dalsavel.reader.reader.draw;

import android.graphics.Canvas;
import android.graphics.RectF;

public class LayoutElement {
    protected int left, top, right, bottom, width, height;
    /**
     * The same RectF serves for the element's lifetime; setBounds updates it in place, so a
     * reference from getBounds sees later changes.
     */
    protected RectF bounds;
    private LayoutClickListener listener;

    public LayoutElement(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        width = this.right - this.left;
        height = this.bottom - this.top;
        bounds = new RectF(this.left, this.top, this.right, this.bottom);
    }

    public void setBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        width = this.right - this.left;
        height = this.bottom - this.top;
        bounds.set(this.left, this.top, this.right, this.bottom);
    }

    /**
     * The overlay is drawn after the content, so it paints over it.
     */
    protected void draw(Canvas canvas) {
        drawContent(canvas);
        drawOverlay(canvas);
    }

    protected void drawContent(Canvas canvas) {}

    protected void drawOverlay(Canvas canvas) {}

    public boolean hitTest(float x, float y) {
        return hitTestSelf(x, y);
    }

    public boolean hitTestSelf(float x, float y) {
        // All three conditions must hold: without a listener every point misses, and the listener
        // can still reject a point inside the bounds.
        return bounds.contains(x, y) && listener != null && listener.onHit(x, y);
    }

    /**
     * Returns the live RectF rather than a copy; writing into it changes hit testing without
     * updating the int fields.
     */
    public RectF getBounds() {
        return bounds;
    }

    public void setClickListener(LayoutClickListener listener) {
        this.listener = listener;
    }

    public interface LayoutClickListener {
        boolean onHit(float x, float y);
    }
}
