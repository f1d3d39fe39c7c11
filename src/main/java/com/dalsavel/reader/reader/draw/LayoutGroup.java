/*
 * Layout node holding child elements: it draws them in insertion order over its own content and
 * routes each hit test to the first child whose bounds contain the point.
 */
package com.dalsavel.reader.reader.draw;

import android.graphics.Canvas;

import java.util.ArrayList;

public class LayoutGroup extends LayoutElement {
    private ArrayList<LayoutElement> children = new ArrayList<>();

    public LayoutGroup(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    /**
     * With children, the first child in insertion order whose bounds contain the point decides
     * alone, even when it returns false; a point outside every child gives false without asking
     * the group's own listener. Example: with overlapping children A then B, a point in both goes
     * only to A.
     */
    @Override
    public boolean hitTest(float x, float y) {
        if (children == null || children.isEmpty()) {
            return hitTestSelf(x, y);
        }

        for (LayoutElement child : children) {
            if (child.getBounds().contains(x, y)) {
                return child.hitTest(x, y);
            }
        }

        return false;
    }

    @Override
    public boolean hitTestSelf(float x, float y) {
        return super.hitTestSelf(x, y);
    }

    @Override
    protected void drawOverlay(Canvas canvas) {
        // Children are drawn as the overlay, so they paint over the group's content, and later
        // children paint over earlier ones.
        if (children == null || children.isEmpty()) {
            return;
        }

        for (LayoutElement child : children) {
            child.draw(canvas);
        }
    }

    public void addChild(LayoutElement child) {
        // Null children are ignored; adding the same child twice stores it twice, and it is then
        // drawn twice.
        if (child != null) {
            children.add(child);
        }
    }

    public int getChildCount() {
        return children == null || children.isEmpty() ? 0 : children.size();
    }

    /**
     * Returns the live list, so elements added through it also take part in drawing and hit
     * testing.
     */
    public ArrayList<LayoutElement> getChildren() {
        return children;
    }
}
