/*
 * Holds the touch and animation state shared by every page-turn style. A gesture starts with
 * onTouchDown; tryStartScroll or onTouchMoved then classifies it as horizontal, vertical or not
 * yet decided. onTouchReleased picks the animated state and starts the Scroller toward a full turn
 * or back to the current page. Subclasses read downX and currentX in scrollToTarget and
 * scrollToEnd to place the page views, and stepAnimation copies the Scroller position into
 * currentX. A new touch during an animation jumps it to its end and reports the page change to the
 * host before the new gesture starts.
 */
package com.dalsavel.reader.readerad.animation;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.dalsavel.reader.readerad.ReaderAdViewManager;

public abstract class AnimationProvider {
    private static final int MIN_VERTICAL_DRAG_DISTANCE = 10;
    private static final float VERTICAL_SLOPE_RATIO = 2.48f;
    private static final String TAG = "AnimationProvider";
    /**
     * This is the same 2.48 slope as VERTICAL_SLOPE_RATIO; detectScrollState uses it to set steep
     * drags aside.
     */
    private static final float SLOPE_RATIO = 2.48f;
    private static final int MIN_DRAG_DISTANCE = 10;
    protected static final int ANIMATION_DURATION = 500;
    protected static final int INVALID_INDEX = -1;
    protected static final int FLING_FACTOR = 2;
    protected static final int ZERO_OFFSET = 0;
    /**
     * A synthetic turn releases one pixel from its start, so onTouchReleased sees a drag, not a
     * tap.
     */
    protected static final int ONE_PAGE_STEP = 1;
    /**
     * Static, so one value is shared by every provider instance; reset sets it back to 0.
     */
    @ScrollFlag
    protected static int scrollFlag = ZERO_OFFSET;

    protected ReaderAdViewManager pageHost;

    protected ReaderAdViewManager.PagePosition pageDirection = null;

    protected ScrollState scrollState = ScrollState.NoScrolling;

    private int anchorY = 0;

    /**
     * Furthest x reached in the current drag direction. 0 means unset, and reset clears it.
     */
    private int anchorX = 0;

    protected View currentView = null;

    protected int downX;

    protected int downY;

    protected int lastTouchX;

    protected int lastTouchY;

    protected int currentX;

    protected int currentY;

    protected Scroller scroller;

    protected long startTime;

    public AnimationProvider(ReaderAdViewManager readerBase) {
        pageHost = readerBase;
        scroller = new Scroller(this.pageHost.getContext(), new DecelerateInterpolator());
    }

    public ScrollState getScrollState() {
        return this.scrollState;
    }

    public ReaderAdViewManager.PagePosition getCurrentDirection() {
        return computeHorizontalDirection(currentX, currentY);
    }

    /**
     * During a vertical drag, upward means the next page and downward the previous page; otherwise
     * the horizontal rule decides.
     */
    public ReaderAdViewManager.PagePosition resolveDirection(int x, int y) {

        if (isVerticalManualScrolling()) {
            if (scrollState == ScrollState.VerticalUpManualScrolling) {
                return ReaderAdViewManager.PagePosition.PAGE_NEXT;
            } else if (scrollState == ScrollState.VerticalDownManualScrolling) {
                return ReaderAdViewManager.PagePosition.PAGE_PREVIOUS;
            }
            return ReaderAdViewManager.PagePosition.PAGE_CURRENT;
        } else {
            return computeHorizontalDirection(x, y);
        }
    }

    /**
     * Moving left turns to the next page unless the finger has come back, from the furthest point
     * reached, by more than half the remaining drag distance; that cancels to the current page.
     * Moving right mirrors this. Example: downX 800 with the finger at 600 gives anchor 600 and
     * threshold 100 + 600 = 700, so the next page; returning to 680 gives threshold 60 + 600 =
     * 660, so the current page. With no movement, the half of the view that was touched decides.
     */
    public ReaderAdViewManager.PagePosition computeHorizontalDirection(int x, int y) {

        if (downX - x > 0) { //向左滑动
            if (anchorX == 0) {
                anchorX = downX;
            }
            if (x < anchorX) {
                anchorX = x;
            }
            if (x > (downX - x) / 2 + anchorX) {
                pageDirection = ReaderAdViewManager.PagePosition.PAGE_CURRENT;
            } else {
                pageDirection = ReaderAdViewManager.PagePosition.PAGE_NEXT;
            }
        } else if (downX - x < 0) {
            if (anchorX == 0) {
                anchorX = downX;
            }
            if (x > anchorX) {
                anchorX = x;
            }
            if (x < (downX - x) / 2 + anchorX) {
                pageDirection = ReaderAdViewManager.PagePosition.PAGE_CURRENT;
            } else {
                pageDirection = ReaderAdViewManager.PagePosition.PAGE_PREVIOUS;
            }
        } else {
            if (x > pageHost.getViewWidth() / 2) {
                pageDirection = ReaderAdViewManager.PagePosition.PAGE_NEXT;
            } else {
                pageDirection = ReaderAdViewManager.PagePosition.PAGE_PREVIOUS;
            }
        }

        return pageDirection;
    }

    /**
     * Only NoScrolling and PreManualScrolling count as idle; the manual, vertical and animated
     * states all count as scrolling.
     */
    public boolean isScrolling() {
        switch (this.scrollState) {
            case NoScrolling:
            case PreManualScrolling:
                return false;
            default:
                return true;
        }
    }

    public boolean isVerticalManualScrolling() {
        switch (scrollState) {
            case VerticalUpManualScrolling:
            case VerticalDownManualScrolling:
                return true;
            default:
                return false;
        }
    }

    /**
     * After finishAnimation resets the state, the second check lets the new gesture start at once.
     */
    public void onTouchDown(int x, int y) {

        if (scrollState.animating) {
            finishAnimation();
        }
        if (!scrollState.animating) {
            scrollState = ScrollState.PreManualScrolling;
            downX = x;
            currentX = x;
            downY = y;
            currentY = y;
        }
    }

    public void onTouchMoved(int x, int y) {
        lastTouchX = x;
        lastTouchY = y;
        currentX = x;
        currentY = y;

        // Classification happens only while the gesture is undecided; once a state is chosen, it
        // holds until release.
        switch (scrollState) {
            case PreManualScrolling:
                scrollState = detectScrollState();
                return;
            default:
        }
    }

    /**
     * A vertical drag becomes a synthetic full turn. Otherwise dX is the Scroller distance that
     * leaves downX - currentX at plus or minus the view width for a turn, or at 0 for staying.
     * Example: downX 800, currentX 600, width 1080 and PAGE_NEXT give 200 - 1080 = -880, ending at
     * currentX -280. A tap moves a whole width.
     */
    public void onTouchReleased(int x, int y) {
        currentX = x;
        currentY = y;
        if (isVerticalManualScrolling()) {
            final ScrollState prevState = scrollState;
            scrollState = ScrollState.ManualScrolling;
            if (prevState == ScrollState.VerticalUpManualScrolling) {
                startPageTurn(pageHost.getViewWidth(), 0, 0, 0);
            } else if (prevState == ScrollState.VerticalDownManualScrolling) {
                startPageTurn(0, 0, pageHost.getViewWidth(), 0);
            }
            return;
        }
        int dX = 0;
        if (downX - currentX > 0) {
            dX = downX - currentX;
            if (pageDirection != ReaderAdViewManager.PagePosition.PAGE_CURRENT) {
                dX -= pageHost.getViewWidth();
            }
        } else if (downX - currentX < 0) {
            dX = downX - currentX;
            if (pageDirection != ReaderAdViewManager.PagePosition.PAGE_CURRENT) {
                dX += pageHost.getViewWidth();
            }
        } else if (downX - currentX == 0) {
            int middleX = pageHost.getViewWidth() / 2;
            if (currentX > middleX) {
                dX = -pageHost.getViewWidth();
            } else {
                dX = pageHost.getViewWidth();
            }
        }
        // A null or PAGE_CURRENT direction animates back to the current page.
        if (pageDirection == ReaderAdViewManager.PagePosition.PAGE_NEXT) {
            this.scrollState = ScrollState.AnimatedScrollingForward;
        } else if (pageDirection == ReaderAdViewManager.PagePosition.PAGE_PREVIOUS) {
            this.scrollState = ScrollState.AnimatedScrollingBackward;
        } else {
            this.scrollState = ScrollState.AnimatedScrollingCurrent;
        }
        // A full width takes 500 ms and shorter distances take proportionally less, with a minimum
        // of 1 ms. Example: 880 px of 1080 gives 407 ms.
        int duration = Math.abs(dX) * ANIMATION_DURATION / pageHost.getViewWidth();
        if (duration == 0) {
            duration = 1;
        }
        scroller.startScroll(currentX, 0, dX, 0, duration);
    }

    /**
     * Simulates a touch at mid-height and a release one pixel away in the turn's direction, so the
     * normal release path animates the rest. Example: width 1080 and startX 1080 for a forward
     * turn give dX 1 - 1080 = -1079 and a duration of 499 ms.
     */
    public void startPageTurn(int startX, int startY, int endX, int endY) {
        int xFactor = 0;
        int yFactor = 0;
        onTouchDown(startX, pageHost.getViewHeight() / 2);

        if (startX - endX > 0) {
            pageDirection = ReaderAdViewManager.PagePosition.PAGE_NEXT;
            xFactor = -1;
            onTouchReleased(startX + xFactor * ONE_PAGE_STEP, pageHost.getViewHeight() / 2 + yFactor);
        } else {
            pageDirection = ReaderAdViewManager.PagePosition.PAGE_PREVIOUS;
            xFactor = 1;
            onTouchReleased(startX + xFactor * ONE_PAGE_STEP, pageHost.getViewHeight() / 2 + yFactor);
        }
    }

    public boolean isSlideEnabled() {
        return false;
    }

    /**
     * Jumps the views to their final layout, tells the host which page is now shown, stops the
     * Scroller and clears the gesture state.
     */
    private void finishAnimation() {
        this.scrollToEnd();
        switch (scrollState) {
            case AnimatedScrollingForward:
                this.pageHost.onPageChanged(ReaderAdViewManager.PagePosition.PAGE_NEXT);
                break;
            case AnimatedScrollingBackward:
                this.pageHost.onPageChanged(ReaderAdViewManager.PagePosition.PAGE_PREVIOUS);
                break;
            case AnimatedScrollingCurrent:
                this.pageHost.onPageChanged(ReaderAdViewManager.PagePosition.PAGE_CURRENT);
                break;
            default:
                break;
        }
        scroller.abortAnimation();
        reset();
    }

    public void refreshScroll() {
        this.scrollToTarget();
    }


    /**
     * Subclasses here place the page views for the live offset downX - currentX.
     */
    abstract public void scrollToTarget();

    /**
     * Places the page views where a completed turn leaves them.
     */
    abstract public void scrollToEnd();


    public abstract void stepAnimation();

    public void onDetach() {

    }

    /**
     * A steep drag over 10 px (dY > 2.48 * dX) returns NoScrolling, so tryStartScroll goes on to
     * test it as vertical. A drag of more than 10 px sideways is horizontal, and anything smaller
     * stays undecided. Examples: dX 5 and dY 20 give NoScrolling; dX 15 and dY 5 give
     * ManualScrolling.
     */
    private ScrollState detectScrollState() {
        final int dX = Math.abs(downX - currentX);
        final int dY = Math.abs(downY - currentY);

        if (dY > MIN_VERTICAL_DRAG_DISTANCE && dY > dX * SLOPE_RATIO) {
            return ScrollState.NoScrolling;
        }

        if (dX > MIN_DRAG_DISTANCE) {
            return ScrollState.ManualScrolling;
        }

        return ScrollState.PreManualScrolling;
    }

    private ScrollState detectVerticalState() {
        final int dX = Math.abs(downX - currentX);
        final int dY = Math.abs(downY - currentY);
        // Any vertical drag over 10px counts as vertical scrolling, up or down by its direction,
        // when the finger did not move right. It also counts when the drag is steep enough.
        if (dY > MIN_VERTICAL_DRAG_DISTANCE && (downX - currentX >= 0 || dY > dX * VERTICAL_SLOPE_RATIO)) {
            if (currentY > downY) {
                return ScrollState.VerticalDownManualScrolling;
            }
            return ScrollState.VerticalUpManualScrolling;
        }
        return ScrollState.PreManualScrolling;
    }

    /**
     * A scroll that is already running returns true at once. Horizontal detection runs first, so
     * the vertical states are tried only when the drag is not horizontal.
     */
    public boolean tryStartScroll(int x, int y) {
        if (isScrolling()) {
            return true;
        }
        currentX = x;
        currentY = y;
        scrollState = detectScrollState();

        if (isScrolling()) {
            return true;
        }
        scrollState = detectVerticalState();

        if (isScrolling()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Clears the direction and the anchor so the next gesture starts fresh. The state set here is
     * not animating, so stepAnimation stops.
     */
    public void reset() {
        this.scrollState = ScrollState.NoScrolling;
        scrollFlag = 0;
        pageDirection = null;
        currentView = null;
        anchorX = 0;
        anchorY = 0;
    }

    public View getCurrentView() {
        return this.currentView;
    }

    public @interface ScrollFlag {
    }

    /**
     * animating is true only for the three states set on release, which is what onTouchDown and
     * stepAnimation check.
     */
    public enum ScrollState {
        NoScrolling(false),
        PreManualScrolling(false),
        ManualScrolling(false),
        VerticalUpManualScrolling(false),
        VerticalDownManualScrolling(false),
        AnimatedScrollingForward(true),
        AnimatedScrollingBackward(true),
        AnimatedScrollingCurrent(true);

        public final boolean animating;

        ScrollState(boolean animating) {
            this.animating = animating;
        }
    }
}
