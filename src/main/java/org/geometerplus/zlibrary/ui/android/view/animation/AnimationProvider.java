/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.ui.android.view.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.geometerplus.zlibrary.core.view.ZLViewEnums;

/** Moves between the page bitmaps while the finger drags or the turn animates. */
public abstract class AnimationProvider {
    /**
     * Auto is true for the two animated modes, in which the provider moves on its own instead of
     * following the finger.
     */
    public enum Mode {
        NoScrolling(false),
        ManualScrolling(false),
        AnimatedScrollingForward(true),
        AnimatedScrollingBackward(true);

        public final boolean Auto;

        Mode(boolean auto) {
            Auto = auto;
        }
    }

    /**
     * Source of the previous, current and next page bitmaps; the provider only fetches them and
     * never creates them.
     */
    private final BitmapManager myBitmapManager;
    /**
     * Starts idle. The start methods change the mode, and terminate returns it to this state.
     */
    protected Mode myMode = Mode.NoScrolling;
    /**
     * Null until a subclass or the index-based start sets it.
     */
    protected ZLViewEnums.Direction myDirection;
    protected int myStartX;
    protected int myStartY;
    protected int myEndX;
    protected int myEndY;
    protected int myWidth;
    protected int myHeight;
    /**
     * The sign carries the target: negative when turning to the next page, positive otherwise. The
     * magnitude is at least 1.
     */
    protected float mySpeed;

    protected AnimationProvider(BitmapManager bitmapManager) {
        myBitmapManager = bitmapManager;
    }

    public Mode getMode() {
        return myMode;
    }

    public ZLViewEnums.Direction getDirection() {
        return myDirection;
    }

    public void terminate() {
        myMode = Mode.NoScrolling;
    }

    public void setSize(int width, int height) {
        myWidth = width;
        myHeight = height;
    }

    public void startInitManuallyDown(int x, int y) {
        myMode = Mode.ManualScrolling;
        // Start and end are both set to the touch point, so a drag has zero length until scrollTo
        // moves the end.
        myStartX = myEndX = x;
        myStartY = myEndY = y;
    }

    public void scrollTo(int x, int y) {
        // Moves are ignored unless a drag is in progress, for example after terminate or during an
        // animation.
        if (myMode == Mode.ManualScrolling) {
            myEndX = x;
            myEndY = y;
        }
    }

    /** The finger is lifted at (x, y): finish the turn it started, or go back. */
    public void startAnimatedScrolling(int x, int y, int speed) {
        // A lift without an earlier startInitManuallyDown is ignored.
        if (myMode != Mode.ManualScrolling) {
            return;
        }
        myEndX = x;
        myEndY = y;
        final ZLViewEnums.PageIndex index = getPageToScrollTo(x, y);
        // Releasing over the current page stops at once. Otherwise the mode is always
        // AnimatedScrollingForward, even when going back, and the sign of mySpeed says which page
        // is the target.
        myMode = index == ZLViewEnums.PageIndex.current ? Mode.NoScrolling : Mode.AnimatedScrollingForward;
        // Speed 0 toward the next page gives mySpeed -1; speed 5 toward the previous page gives 5.
        mySpeed = index == ZLViewEnums.PageIndex.next ? -Math.max(speed, 1) : Math.max(speed, 1);
    }

    /** Turns to pageIndex by itself, from (x, y) or from the edge. */
    public void startAnimatedScrolling(ZLViewEnums.PageIndex pageIndex, Integer x, Integer y, int speed) {
        if (pageIndex == ZLViewEnums.PageIndex.current) {
            return;
        }
        final boolean forward = pageIndex == ZLViewEnums.PageIndex.next;
        // Without coordinates, a turn to next starts at (myWidth, myHeight) and a turn to previous
        // starts at (0, 0). For example, after setSize(1080, 1920), next starts at (1080, 1920).
        // Before setSize, both bounds are 0.
        myStartX = x != null ? x : forward ? myWidth : 0;
        myStartY = y != null ? y : forward ? myHeight : 0;
        myEndX = myStartX;
        myEndY = myStartY;
        // Keeps any direction already set; only a null one becomes leftToRight.
        myDirection = myDirection != null ? myDirection : ZLViewEnums.Direction.leftToRight;
        // The mode is AnimatedScrollingBackward for both next and previous; mySpeed's sign tells
        // them apart.
        myMode = Mode.AnimatedScrollingBackward;
        mySpeed = forward ? -Math.max(speed, 1) : Math.max(speed, 1);
    }

    public abstract void doStep();

    /**
     * final, so subclasses change drawing only through drawInternal.
     */
    public final void draw(Canvas canvas) {
        drawInternal(canvas);
    }

    protected abstract void drawInternal(Canvas canvas);

    public ZLViewEnums.PageIndex getPageToScrollTo() {
        // Uses the last recorded end point: where the finger was lifted, last moved, or the start
        // point of an index-based turn.
        return getPageToScrollTo(myEndX, myEndY);
    }

    public abstract ZLViewEnums.PageIndex getPageToScrollTo(int x, int y);

    protected Bitmap getBitmapCurrent() {
        // Each getter asks the bitmap manager for its slot on every call instead of holding a
        // bitmap.
        return myBitmapManager.getBitmap(ZLViewEnums.PageIndex.current);
    }

    protected Bitmap getBitmapPrevious() {
        return myBitmapManager.getBitmap(ZLViewEnums.PageIndex.previous);
    }

    protected Bitmap getBitmapNext() {
        return myBitmapManager.getBitmap(ZLViewEnums.PageIndex.next);
    }
}
