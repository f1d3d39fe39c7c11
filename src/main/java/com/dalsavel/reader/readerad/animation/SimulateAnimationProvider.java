/*
 * Drives a page-curl turn, in which a touch picks which corner lifts and how, and each frame turns
 * the dragged point into Bézier fold geometry for a SimulateWidget. onTouchDown sets the style and
 * cornerPoint, computeHorizontalDirection fixes pageDirection for the gesture, and onTouchReleased
 * confirms or cancels that direction before finishAnimation starts the scroller. stepAnimation
 * feeds scroller positions back into currentX/currentY. scrollToTarget rebuilds the geometry
 * through computePoints, copies it into the one shared SimulateState with applyTouchState and
 * gives that state to the curling page view, while scrollToEnd leaves the views in their settled
 * positions. The gradient colors in the same state follow the cached "bg_index" setting from
 * construction until onDetach unregisters the listener.
 */
package com.dalsavel.reader.readerad.animation;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.readerad.ReaderAdViewManager;
import com.dalsavel.reader.readerad.viewholder.BaseViewHolder;
import com.dalsavel.reader.readerad.widget.SimulateWidget;
import com.dalsavel.reader.util.LogUtil;

/**
 * 翻页动画 仿真翻页效果
 */
public class SimulateAnimationProvider extends AnimationProvider {
    private static final String TAG2 = "SimulateAnimationProvider";
    /**
     * Base turn duration for the flat right style, scaled in finishAnimation by how far the corner
     * must travel; every other style uses 500 instead.
     */
    public static final int rightScrollDuration = 400;
    /**
     * The style keys also serve as switch labels in computePoints, so they must stay compile-time
     * constants.
     */
    public static final String styleLeft = "STYLE_LEFT";
    public static final String styleRight = "STYLE_RIGHT";
    public static final String styleTopRight = "STYLE_TOP_RIGHT";
    public static final String styleLowerRight = "STYLE_LOWER_RIGHT";
    /**
     * Chosen by onTouchDown and possibly forced back to styleRight by computeHorizontalDirection;
     * it decides which edge the fold starts from, the animation's end y and its duration.
     */
    private String currentStyle = styleRight;
    /**
     * The single state object handed to the curling SimulateWidget through setSnap on each frame;
     * applyTouchState rewrites its vertices and applyColorScheme its colors.
     */
    private SimulateState vertexHolder = new SimulateState();
    /**
     * The dragged corner position; computePoints and the collapse correction in detectScrollState
     * may move it away from the raw finger position.
     */
    private FloatPoint touchPoint = new FloatPoint();
    /**
     * The page corner being lifted, (width, 0) for the top-right style and (width, height) for the
     * others.
     */
    private FloatPoint cornerPoint = new FloatPoint();
    private FloatPoint middlePoint = new FloatPoint();
    /**
     * Where the perpendicular bisector of touch and corner meets the horizontal edge through the
     * corner; with corner (1000,1600) and touch (600,1200), middle is (800,1400) and this lands at
     * (600,1600).
     */
    private FloatPoint horizontalCross = new FloatPoint();
    /**
     * The same fold line meeting the vertical edge x = corner.x, which is (1000,1200) in the
     * example above.
     */
    private FloatPoint verticalCross = new FloatPoint();
    /**
     * Lies beyond horizontalCross, away from the corner, by half their distance: (400,1600) in the
     * example; it is stored as bezierStart1 in the snapshot.
     */
    private FloatPoint horizontalControl = new FloatPoint();
    private FloatPoint verticalControl = new FloatPoint();
    /**
     * Reassigned to a fresh point by intersect on each frame; applyTouchState copies its values
     * into the snapshot's own points.
     */
    private FloatPoint touchBezierA = new FloatPoint();
    private FloatPoint touchBezierB = new FloatPoint();
    /**
     * Midpoints of the two quadratic curves, filled at the end of detectScrollState.
     */
    private FloatPoint bezierAnchorA = new FloatPoint();
    private FloatPoint bezierAnchorB = new FloatPoint();
    /**
     * Kept so onDetach can unregister the same instance that was registered.
     */
    private CacheChangeListener cacheListener;

    /**
     * Applies the saved background scheme before the first frame, then listens so that later
     * changes to the setting rebuild the gradients.
     */
    public SimulateAnimationProvider(ReaderAdViewManager readerAdViewManager) {
        super(readerAdViewManager);

        ICacheManager cacheManager = MainApplication.mApplicationComponent.generalCacheManager();
        applyColorScheme(cacheManager.getInt("bg_index", 0));

        //添加缓存变化监听
        cacheListener = new CacheChangeListener();
        cacheManager.registerCacheChangeListener(cacheListener);
    }


    @Override
    public boolean isSlideEnabled() {
        return false;
    }

    /**
     * Reports which page the gesture targets. When not scrolling it is PAGE_CURRENT, and vertical
     * drags map up to next and down to previous. Horizontal drags set pageDirection from the first
     * movement relative to downX, and later calls reuse it while it stays non-null.
     */
    @Override
    public ReaderAdViewManager.PagePosition computeHorizontalDirection(int x, int y) {
        ReaderAdViewManager.PagePosition position = ReaderAdViewManager.PagePosition.PAGE_CURRENT;
        if (!isScrolling()) {
            //当前手指不移动时
        } else if (isVerticalManualScrolling()) {
            //垂直方向滑动
            if (scrollState == AnimationProvider.ScrollState.VerticalUpManualScrolling) {
                //向上滑，下一页
                position = ReaderAdViewManager.PagePosition.PAGE_NEXT;
            } else if (scrollState == AnimationProvider.ScrollState.VerticalDownManualScrolling) {
                //向下滑，上一页
                position = ReaderAdViewManager.PagePosition.PAGE_PREVIOUS;
            }
        } else {
            //手指移动
            if (pageDirection == null) {
                // Positive when the finger has moved left of the down point; for example, downX
                // 800 and x 650 give 150 and a next-page turn. With zero movement, x beyond
                // width/2 also means next.
                int distanceX = downX - x;
                if (distanceX > 0) {
                    //向左滑，下一页
                    pageDirection = ReaderAdViewManager.PagePosition.PAGE_NEXT;
                } else if (distanceX < 0) {
                    //向右滑，上一页
                    pageDirection = ReaderAdViewManager.PagePosition.PAGE_PREVIOUS;
                } else if (x > pageHost.getViewWidth() / 2) {
                    //没有水平移动时，按点击位置处理
                    pageDirection = ReaderAdViewManager.PagePosition.PAGE_NEXT;
                } else {
                    // Zero horizontal movement on the left half, including exactly width/2, turns
                    // back.
                    pageDirection = ReaderAdViewManager.PagePosition.PAGE_PREVIOUS;
                }
            }

            position = pageDirection;

            // A backward turn from a top- or lower-right grab switches to the flat right style
            // here, and the touch and corner move to the bottom edge so the next computePoints
            // folds from the bottom-right corner.
            if (pageDirection == ReaderAdViewManager.PagePosition.PAGE_PREVIOUS &&
                    (styleTopRight.equals(currentStyle) || styleLowerRight.equals(currentStyle))) {
                //右下角和右上角 上一页效果是右移，没有角度
                int width = pageHost.getViewWidth();
                int height = pageHost.getViewHeight();
                currentStyle = styleRight;
                touchPoint.y = height;
                cornerPoint.x = width;
                cornerPoint.y = height;
            }
        }

        return position;
    }


    /**
     * Splits the view into thirds, tested in order. The left third gives styleLeft, the top third
     * right of it gives styleTopRight, the bottom third gives styleLowerRight, and the middle band
     * gives styleRight.
     */
    @Override
    public void onTouchDown(int x, int y) {
        super.onTouchDown(x, y);
        int width = pageHost.getViewWidth();
        int height = pageHost.getViewHeight();
        touchPoint.x = x;
        touchPoint.y = y;
        //按下位置决定翻页样式和翻起的角
        if (x <= width / 3) {
            currentStyle = styleLeft;
            // Left and right styles pin the touch to the bottom edge, so the fold starts at the
            // bottom-right corner whatever the finger height.
            touchPoint.y = height;
            cornerPoint.x = width;
            cornerPoint.y = height;
        } else if (x > width / 3 && y <= height / 3) {
            // Top-right keeps the finger's y and lifts the top corner (width, 0).
            currentStyle = styleTopRight;
            cornerPoint.x = width;
            cornerPoint.y = 0.0F;
        } else if (x > width * 2 / 3 && y > height / 3 && y <= height * 2 / 3) {
            currentStyle = styleRight;
            touchPoint.y = height;
            cornerPoint.x = width;
            cornerPoint.y = height;
        } else if (x > width / 3 && y > height * 2 / 3) {
            currentStyle = styleLowerRight;
            cornerPoint.x = width;
            cornerPoint.y = height;
        } else if (x > width / 3 && x < width * 2 / 3 && y > height / 3 && y < height * 2 / 3) {
            currentStyle = styleRight;
            touchPoint.y = height;
            cornerPoint.x = width;
            cornerPoint.y = height;
        }
    }


    /**
     * Vertical drags hand off to startPageTurn with a sweep across the width; horizontal drags
     * settle the direction and start the finishing scroll.
     */
    @Override
    public void onTouchReleased(int x, int y) {
        currentX = x;
        currentY = y;
        if (isVerticalManualScrolling()) {
            //垂直手势滑动
            ScrollState oldState = scrollState;
            // The state is switched to manual before startPageTurn runs, while oldState still
            // chooses which way the sweep goes.
            scrollState = ScrollState.ManualScrolling;
            //上下滑动，松手时滑动到终点
            if (oldState == ScrollState.VerticalUpManualScrolling) {
                //下一页
                startPageTurn(pageHost.getViewWidth(), 0, 0, 0);
            } else if (oldState == ScrollState.VerticalDownManualScrolling) {
                //上一页
                startPageTurn(0, 0, pageHost.getViewWidth(), 0);
            }
        } else {
            //水平滑动
            int distanceX = downX - currentX;
            // A release on the wrong side of downX cancels the turn: a next turn started at 800
            // and released at 850 gives distanceX -50 and falls back to PAGE_CURRENT.
            if (pageDirection == ReaderAdViewManager.PagePosition.PAGE_NEXT) {
                //下一页 反向拖回时修正
                if (distanceX < 0) {
                    pageDirection = ReaderAdViewManager.PagePosition.PAGE_CURRENT;
                }
            } else if (pageDirection == ReaderAdViewManager.PagePosition.PAGE_PREVIOUS) {
                //上一页 反向拖回时修正
                if (distanceX > 0) {
                    pageDirection = ReaderAdViewManager.PagePosition.PAGE_CURRENT;
                }
            }

            // The animated state mirrors the final direction, and its animating flag is what
            // stepAnimation checks.
            if (pageDirection == ReaderAdViewManager.PagePosition.PAGE_NEXT) {
                scrollState = ScrollState.AnimatedScrollingForward;
            } else if (pageDirection == ReaderAdViewManager.PagePosition.PAGE_PREVIOUS) {
                scrollState = ScrollState.AnimatedScrollingBackward;
            } else {
                scrollState = ScrollState.AnimatedScrollingCurrent;
            }
            finishAnimation();
        }
    }


    /**
     * A y beyond the view height is replaced by the last currentY before the base class records
     * the move.
     */
    @Override
    public void onTouchMoved(int x, int y) {
        //超出视图高度时沿用上一次的纵坐标
        if (y > pageHost.getViewHeight()) {
            y = currentY;
        }
        super.onTouchMoved(x, y);
    }

    /**
     * Runs per frame: it rebuilds the fold from currentX/currentY, snapshots it, then picks which
     * view curls. For a next turn, or a cancel whose finger ended right of downX, the current page
     * curls over the next page, which is bound on demand and kept flat. For a previous turn or the
     * mirrored cancel, the visible page is flattened and the previous page curls.
     */
    @Override
    public void scrollToTarget() {
        // Geometry must be computed before applyTouchState copies it, otherwise the widget would
        // receive the previous frame's points.
        computePoints(currentX, currentY);
        applyTouchState();

        int distanceX = (int) (downX - currentX);
        LogUtil.debug(TAG2, "drawInternal>>>distanceX>>" + distanceX + ",mViewPageIndex>>" + pageDirection);
        if (pageDirection == ReaderAdViewManager.PagePosition.PAGE_NEXT ||
                (distanceX < 0 && pageDirection == ReaderAdViewManager.PagePosition.PAGE_CURRENT)) {
            //下一页
            View nextView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_NEXT);
            BaseViewHolder nextHolder = pageHost.getViewHolder(nextView);
            nextHolder.position = ReaderAdViewManager.PagePosition.PAGE_NEXT;

            // Binds the holder only when needed: the invalid mark brackets showViewHolder, and
            // refreshViewHolder runs only if binding took effect.
            if (!nextHolder.isBound()) {
                nextHolder.markInvalid();
                pageHost.showViewHolder(nextHolder);
                nextHolder.clearInvalid();
                if (nextHolder.isBound()) {
                    pageHost.refreshViewHolder(nextHolder);
                }
            }
            // The page underneath is reset to no scroll and no curl, so only the current view
            // animates.
            nextView.scrollTo(0, 0);
            ((SimulateWidget) nextView).stopAnimation();
            currentView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_CURRENT);
            BaseViewHolder currentHolder = pageHost.getViewHolder(currentView);
            currentHolder.position = ReaderAdViewManager.PagePosition.PAGE_CURRENT;

            SimulateWidget simulateWidget = (SimulateWidget) currentView;
            // Each frame passes the same vertexHolder instance, whose points were just refreshed.
            simulateWidget.setSnap(vertexHolder);
            simulateWidget.startAnimation();
        } else if (pageDirection == ReaderAdViewManager.PagePosition.PAGE_PREVIOUS
                || (distanceX > 0 && pageDirection == ReaderAdViewManager.PagePosition.PAGE_CURRENT)) {
            //上一页
            View visibleView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_CURRENT);
            SimulateWidget currentWidget = ((SimulateWidget) visibleView);
            currentWidget.stopAnimation();
            visibleView.scrollTo(0, 0);
            // Here the previous page is the one drawn with the fold, so currentView now refers to
            // it rather than to the visible page.
            currentView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_PREVIOUS);
            BaseViewHolder preHolder = pageHost.getViewHolder(currentView);
            preHolder.position = ReaderAdViewManager.PagePosition.PAGE_PREVIOUS;
            if (!preHolder.isBound()) {
                preHolder.markInvalid();
                pageHost.showViewHolder(preHolder);
                preHolder.clearInvalid();
                if (preHolder.isBound()) {
                    pageHost.refreshViewHolder(preHolder);
                }
            }
            currentView.scrollTo(0, 0);
            SimulateWidget simulateWidget = (SimulateWidget) currentView;
            simulateWidget.setSnap(vertexHolder);
            simulateWidget.startAnimation();
        }
    }


    /**
     * Puts the views in their settled layout without animating. After a next turn the current view
     * is scrolled a full width aside; after a previous turn both the current and previous views
     * sit at zero scroll. Each involved SimulateWidget has its curl stopped.
     */
    @Override
    public void scrollToEnd() {
        int distanceX = (int) (downX - currentX);
        LogUtil.debug(TAG2, "interruptInternal>>>distanceX>>" + distanceX + ",mViewPageIndex>>" + pageDirection);
        if (pageDirection == ReaderAdViewManager.PagePosition.PAGE_NEXT || (distanceX < 0 && pageDirection == ReaderAdViewManager.PagePosition.PAGE_CURRENT)) {
            View nextView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_NEXT);
            BaseViewHolder nextHolder = pageHost.getViewHolder(nextView);
            nextHolder.position = ReaderAdViewManager.PagePosition.PAGE_NEXT;
            if (!nextHolder.isBound()) {
                nextHolder.markInvalid();
                pageHost.showViewHolder(nextHolder);
                nextHolder.clearInvalid();
                if (nextHolder.isBound()) {
                    pageHost.refreshViewHolder(nextHolder);
                }
            }
            nextView.scrollTo(0, 0);
            ((SimulateWidget) nextView).stopAnimation();
            currentView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_CURRENT);
            currentView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_CURRENT);
            BaseViewHolder currentHolder = pageHost.getViewHolder(currentView);
            currentHolder.position = ReaderAdViewManager.PagePosition.PAGE_CURRENT;
            // Scrolling by the full width moves the current page's content out of the view,
            // leaving the next page showing.
            currentView.scrollTo(pageHost.getViewWidth(), 0);
            ((SimulateWidget) currentView).stopAnimation();
        } else if (pageDirection == ReaderAdViewManager.PagePosition.PAGE_PREVIOUS || (distanceX > 0 && pageDirection == ReaderAdViewManager.PagePosition.PAGE_CURRENT)) {
            View visibleView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_CURRENT);

            SimulateWidget simulateWidget = ((SimulateWidget) visibleView);
            simulateWidget.stopAnimation();
            visibleView.scrollTo(0, 0);

            currentView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_PREVIOUS);
            BaseViewHolder preHolder = pageHost.getViewHolder(currentView);
            preHolder.position = ReaderAdViewManager.PagePosition.PAGE_PREVIOUS;
            if (!preHolder.isBound()) {
                preHolder.markInvalid();
                pageHost.showViewHolder(preHolder);
                preHolder.clearInvalid();
                if (preHolder.isBound()) {
                    pageHost.refreshViewHolder(preHolder);
                }
            }
            currentView.scrollTo(0, 0);

            ((SimulateWidget) currentView).stopAnimation();
        }
    }


    /**
     * Advances only while the scroll state is animating: each running scroller step becomes the
     * new currentX/currentY for scrollToTarget, and a finished scroller resets the provider.
     */
    @Override
    public void stepAnimation() {
        if (scrollState.animating) {
            if (scroller.computeScrollOffset()) {
                currentX = scroller.getCurrX();
                currentY = scroller.getCurrY();
            } else {
                reset();
            }
        }
    }


    /**
     * Unregisters the listener so the application-wide cache manager stops calling into this
     * provider after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (null != cacheListener) {
            ICacheManager cacheManager = MainApplication.mApplicationComponent.generalCacheManager();
            cacheManager.unRegisterCacheChangeListener(cacheListener);
        }
    }

    /**
     * 背景设置变化时更新配色
     */
    private class CacheChangeListener implements ICacheManager.CacheListener {

        @Override
        public void onCacheChanged(ICacheManager cacheManager, String key) {
            // Only the background index key matters and other cache changes are ignored; a missing
            // value reads as 0.
            if ("bg_index".equals(key)) {
                int index = cacheManager.getInt("bg_index", 0);
                applyColorScheme(index);
            }
        }
    }


    /**
     * Starts the scroller from the release point toward the final corner position. endX and endY
     * are passed as distances, so with width 1000 and touch.x 600 a next turn gives endX -1599 and
     * ends near x -999, past the left edge, while a previous turn gives 398 and ends at 998.
     */
    private void finishAnimation() {
        int distanceX = downX - currentX;
        int mViewWidth = pageHost.getViewWidth();
        int mViewHeight = pageHost.getViewHeight();
        int endX;

        if (pageDirection == ReaderAdViewManager.PagePosition.PAGE_NEXT) {
            endX = -(int) (mViewWidth - 1 + touchPoint.x);
        } else if (pageDirection == ReaderAdViewManager.PagePosition.PAGE_PREVIOUS) {
            endX = (int) (mViewWidth - 2 - touchPoint.x);
        } else {
            // With no committed direction the drag's sign decides: a positive distance takes the
            // next-page distance, and zero or negative takes the previous-page one.
            if (distanceX > 0) {// 下一页
                endX = -(int) (mViewWidth - 1 + touchPoint.x);
            } else {
                endX = (int) (mViewWidth - 2 - touchPoint.x);
            }
        }
        int endY;
        // The corner ends one pixel inside its edge, at y 1 when the top corner is lifted and at
        // height - 1 otherwise.
        if (styleTopRight.equals(currentStyle)) {
            //从上方翻起处理
            endY = (int) (1 - touchPoint.y);
        } else {
            endY = (int) (mViewHeight - 1 - touchPoint.y);
        }

        // Duration scales with horizontal travel: a right-style sweep of 1599 on a 1000-wide view
        // takes 400 * 1.599, truncated to 639, and other styles would take 799.
        int duration = (int) ((styleRight.equals(currentStyle) ? rightScrollDuration : 500)
                * ((float) Math.abs(endX) / pageHost.getViewWidth()));

        // Zero travel yields a zero duration, which is raised to 1 so startScroll gets a positive
        // duration.
        if (duration == 0) {
            duration = 1;
        }

        // The scroll starts at touchPoint.y rather than currentY, so a pinned left or right style
        // begins on the bottom edge.
        scroller.startScroll(currentX, (int) touchPoint.y, endX, endY, duration);
    }


    /**
     * Sets the touch from the current position and applies the style's rule before deriving the
     * fold; an unknown style skips detectScrollState and leaves the derived points as they were.
     */
    private void computePoints(int x, int y) {
        touchPoint.x = x;
        touchPoint.y = y;

        switch (currentStyle) {
            case styleTopRight://从上到下：左上到右下翻
                detectScrollState();
                break;
            case styleLeft:
            case styleRight:
                //左右样式固定从底边翻起
                touchPoint.y = pageHost.getViewHeight() - 1;
                detectScrollState();
                break;
            case styleLowerRight://从下到上：左下到右上翻
                detectScrollState();
                break;
            default:
                break;
        }
    }

    /**
     * Derives the fold from touch and corner. The perpendicular bisector of their segment gives
     * the crosses on the two edges through the corner, points half that distance further out give
     * the curve starts, and line intersections give the curve ends. With touch (600,1200) and
     * corner (1000,1600) the crosses are (600,1600) and (1000,1200) and the starts are (400,1600)
     * and (1000,1000).
     */
    private void detectScrollState() {
        middlePoint.x = (touchPoint.x + cornerPoint.x) / 2;
        middlePoint.y = (touchPoint.y + cornerPoint.y) / 2;

        // Solves (p - middle)·(corner - middle) = 0 with p.y = corner.y; the example gives 800 -
        // 200²/200 = 600.
        horizontalCross.x = middlePoint.x - (cornerPoint.y - middlePoint.y) * (cornerPoint.y - middlePoint.y) / (cornerPoint.x - middlePoint.x);
        horizontalCross.y = cornerPoint.y;

        verticalCross.x = cornerPoint.x;
        verticalCross.y = middlePoint.y
                - (cornerPoint.x - middlePoint.x) * (cornerPoint.x - middlePoint.x) / (cornerPoint.y - middlePoint.y);

        horizontalControl.x = horizontalCross.x - (cornerPoint.x - horizontalCross.x) / 2;
        horizontalControl.y = cornerPoint.y;

        int viewWidth = pageHost.getViewWidth();
        // The collapse correction applies only while the touch is strictly inside the width and
        // the curve start has left it. It pulls the touch toward the corner along their line so
        // the start fits again.
        if (touchPoint.x > 0 && touchPoint.x < viewWidth) {
            if (horizontalControl.x < 0 || horizontalControl.x > viewWidth) {
                //拖过了头，发生坍塌！
                if (horizontalControl.x < 0) {
                    // A negative start is reflected past the width, so -200 becomes 1200 and the
                    // ratio below shrinks the touch distance.
                    horizontalControl.x = viewWidth - horizontalControl.x;
                }

                float touchToCornerDis = Math.abs(cornerPoint.x - touchPoint.x);
                // With width 1000, corner.x 1000, touch.x 100 and start 1200, d = 1000 * 900 /
                // 1200 = 750, which moves touch.x to 250.
                float d = viewWidth * touchToCornerDis / horizontalControl.x;
                touchPoint.x = Math.abs(cornerPoint.x - d);

                float f1 = Math.abs(cornerPoint.x - touchPoint.x);
                float f2 = touchToCornerDis;
                float f3 = Math.abs(cornerPoint.y - touchPoint.y);
                // The y offset is scaled by the same ratio, 750/900 here, so the touch stays on
                // its original line to the corner.
                float f4 = f1 * f3 / f2;
                touchPoint.y = Math.abs(cornerPoint.y - f4);

                middlePoint.x = (touchPoint.x + cornerPoint.x) / 2;
                middlePoint.y = (touchPoint.y + cornerPoint.y) / 2;

                horizontalCross.x = middlePoint.x
                        - (cornerPoint.y - middlePoint.y) * (cornerPoint.y - middlePoint.y) / (cornerPoint.x - middlePoint.x);
                horizontalCross.y = cornerPoint.y;

                verticalCross.x = cornerPoint.x;
                // A zero vertical gap is replaced by 0.1 so the division stays finite.
                if ((cornerPoint.y - middlePoint.y) == 0) {
                    verticalCross.y = middlePoint.y - (cornerPoint.x - middlePoint.x) * (cornerPoint.x - middlePoint.x) / 0.1f;
                } else {
                    verticalCross.y = middlePoint.y
                            - (cornerPoint.x - middlePoint.x) * (cornerPoint.x - middlePoint.x) / (cornerPoint.y - middlePoint.y);
                }
                horizontalControl.x = horizontalCross.x - (cornerPoint.x - horizontalCross.x) / 2;
            }
        }

        // Computed after any correction so that it uses the final verticalCross; the example gives
        // (1000, 1200 - 400/2) = (1000,1000).
        verticalControl.x = cornerPoint.x;
        verticalControl.y = verticalCross.y - (cornerPoint.y - verticalCross.y) / 2;

        // Each curve end is where the line from the touch to a cross meets the line joining the
        // two curve starts; the example gives touchBezierA (600,1400).
        touchBezierA = intersect(touchPoint, horizontalCross, horizontalControl, verticalControl);
        touchBezierB = intersect(touchPoint, verticalCross, horizontalControl, verticalControl);

        // (P0 + 2P1 + P2) / 4 is the quadratic Bézier point at t = 0.5 with the cross as control;
        // the example gives ((400 + 1200 + 600) / 4, (3200 + 1600 + 1400) / 4) = (550,1550).
        bezierAnchorA.x = (horizontalControl.x + 2 * horizontalCross.x + touchBezierA.x) / 4;
        bezierAnchorA.y = (2 * horizontalCross.y + horizontalControl.y + touchBezierA.y) / 4;

        bezierAnchorB.x = (verticalControl.x + 2 * verticalCross.x + touchBezierB.x) / 4;
        bezierAnchorB.y = (2 * verticalCross.y + verticalControl.y + touchBezierB.y) / 4;
    }

    /**
     * 直线交点计算
     */
    private FloatPoint intersect(FloatPoint pointA1, FloatPoint pointA2, FloatPoint pointB1, FloatPoint pointB2) {
        float l1x1 = pointA1.x;
        float l1y1 = pointA1.y;
        float l1x2 = pointA2.x;
        float l1y2 = pointA2.y;
        float l2x1 = pointB1.x;
        float l2y1 = pointB1.y;
        float l2x2 = pointB2.x;
        float l2y2 = pointB2.y;

        // Uses the determinant form of a two-line intersection, with d3 as the shared denominator.
        // Parallel lines make d3 zero, and float division then gives an infinite or NaN result
        // rather than an exception. The lines x = 600 and (400,1600)-(1000,1000) give px =
        // 144000000 / 240000 = 600 and py = 336000000 / 240000 = 1400.
        float d1 = (l1x1 - l1x2) * ((l2x1 * l2y2) - (l2x2 * l2y1));
        float d2 = (l2x1 - l2x2) * ((l1x1 * l1y2) - (l1x2 * l1y1));
        float d3 = ((l2x1 - l2x2) * (l1y1 - l1y2)) - ((l1x1 - l1x2) * (l2y1 - l2y2));
        float px = (d1 - d2) / d3;

        d1 = (l1y1 - l1y2) * (l2x1 * l2y2 - l2x2 * l2y1);
        d2 = (l1x1 * l1y2 - l1x2 * l1y1) * (l2y1 - l2y2);
        d3 = (l1y1 - l1y2) * (l2x1 - l2x2) - (l1x1 - l1x2) * (l2y1 - l2y2);
        float py = (d1 - d2) / d3;

        return new FloatPoint(px, py);
    }


    /**
     * 更新传递给SimulateWidget的顶点数据
     */
    private void applyTouchState() {

        // Copies each working point by value under the snapshot's bezier names: the crosses become
        // controls, the outer points starts, the intersections ends and the midpoints vertices.
        vertexHolder.vertices.style = currentStyle;

        vertexHolder.vertices.touch.set(touchPoint);
        vertexHolder.vertices.bezierEnd1.set(touchBezierA);
        vertexHolder.vertices.bezierStart1.set(horizontalControl);
        vertexHolder.vertices.bezierVertex1.set(bezierAnchorA);

        vertexHolder.vertices.bezierControl1.set(horizontalCross);
        vertexHolder.vertices.corner.set(cornerPoint);
        vertexHolder.vertices.vertexG.set(middlePoint);
        vertexHolder.vertices.bezierControl2.set(verticalCross);
        vertexHolder.vertices.bezierVertex2.set(bezierAnchorB);
        vertexHolder.vertices.bezierStart2.set(verticalControl);
        vertexHolder.vertices.bezierEnd2.set(touchBezierB);

        // The view diagonal, about 1886.8 for a 1000 by 1600 view.
        vertexHolder.vertices.shadowLength = (float) (Math.hypot(pageHost.getViewWidth(), pageHost.getViewHeight()));
        // atan2 of the cross offsets from the corner, in degrees; the example gives atan2(-400,
        // -400) = -135.
        vertexHolder.vertices.degrees =
                (float) Math.toDegrees(Math.atan2(vertexHolder.vertices.bezierControl1.x - vertexHolder.vertices.corner.x, vertexHolder.vertices.bezierControl2.y - vertexHolder.vertices.corner.y));
    }


    /**
     * 根据背景索引设置颜色配置
     */
    private void applyColorScheme(int idx) {

        // Indexes 0 to 6 each fill the background and the three two-stop color arrays, and any
        // other index keeps the arrays from the previous call. All eight drawables are then
        // rebuilt from those arrays, so the existing GradientDrawable instances are replaced
        // rather than changed.
        switch (idx) {
            case 0:
                vertexHolder.colors.backgroundColor = 0xffe9c983;
                vertexHolder.colors.startColors = new int[]{0x00d7b466, 0x50d7b466};
                vertexHolder.colors.endColors = new int[]{0x60111111, 0x00111111};
                vertexHolder.colors.shadowColors = new int[]{0x30111111, 0x00111111};
                break;
            case 1:
                vertexHolder.colors.backgroundColor = 0xffcfdab8;
                vertexHolder.colors.startColors = new int[]{0x00b9c997, 0x50b9c997};
                vertexHolder.colors.endColors = new int[]{0x60111111, 0x00111111};
                vertexHolder.colors.shadowColors = new int[]{0x30111111, 0x00111111};
                break;
            case 2:
                vertexHolder.colors.backgroundColor = 0xffeaeaea;
                vertexHolder.colors.startColors = new int[]{0x00dbdbdb, 0x50dbdbdb};
                vertexHolder.colors.endColors = new int[]{0x60111111, 0x00111111};
                vertexHolder.colors.shadowColors = new int[]{0x30111111, 0x00111111};
                break;
            case 3:
                vertexHolder.colors.backgroundColor = 0xff080808;
                vertexHolder.colors.startColors = new int[]{0x00000000, 0x50000000};
                vertexHolder.colors.endColors = new int[]{0x60000000, 0x00000000};
                vertexHolder.colors.shadowColors = new int[]{0x30000000, 0x00000000};
                break;
            case 4:
                vertexHolder.colors.backgroundColor = 0xffd8d4c1;
                vertexHolder.colors.startColors = new int[]{0x00cfc8a9, 0x50cfc8a9};
                vertexHolder.colors.endColors = new int[]{0x60111111, 0x00111111};
                vertexHolder.colors.shadowColors = new int[]{0x10111111, 0x00111111};
                break;
            case 5:
                vertexHolder.colors.backgroundColor = 0xff504949;
                vertexHolder.colors.startColors = new int[]{0x00403636, 0x50403636};
                vertexHolder.colors.endColors = new int[]{0x60111111, 0x00111111};
                vertexHolder.colors.shadowColors = new int[]{0x30111111, 0x00111111};
                break;
            case 6:
                vertexHolder.colors.backgroundColor = 0xff434648;
                vertexHolder.colors.startColors = new int[]{0x002b2c32, 0x502b2c32};
                vertexHolder.colors.endColors = new int[]{0x60111111, 0x00111111};
                vertexHolder.colors.shadowColors = new int[]{0x30111111, 0x00111111};
                break;
            default:
                break;
        }

        // startColors feed the back drawables, endColors the front ones and shadowColors the four
        // shadow strips, each pair in opposite orientations.
        vertexHolder.colors.backRightDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, vertexHolder.colors.startColors);
        vertexHolder.colors.backRightDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        vertexHolder.colors.backLeftDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, vertexHolder.colors.startColors);
        vertexHolder.colors.backLeftDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        vertexHolder.colors.frontLeftDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, vertexHolder.colors.endColors);
        vertexHolder.colors.frontLeftDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        vertexHolder.colors.frontRightDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, vertexHolder.colors.endColors);
        vertexHolder.colors.frontRightDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        vertexHolder.colors.leftRightShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, vertexHolder.colors.shadowColors);
        vertexHolder.colors.leftRightShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        vertexHolder.colors.rightLeftShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, vertexHolder.colors.shadowColors);
        vertexHolder.colors.rightLeftShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        vertexHolder.colors.topBottomDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, vertexHolder.colors.shadowColors);
        vertexHolder.colors.topBottomDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        vertexHolder.colors.bottomTopDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, vertexHolder.colors.shadowColors);
        vertexHolder.colors.bottomTopDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    /**
     * Carries the fold geometry and the gradients used to paint it; as a non-static inner class it
     * can only be created through a provider instance.
     */
    public class SimulateState {

        public VertexSet vertices = new VertexSet();
        public GradientSet colors = new GradientSet();

        public class GradientSet {
            public int[] startColors;
            public int[] endColors;
            public int[] shadowColors;
            public GradientDrawable backRightDrawable;
            public GradientDrawable backLeftDrawable;
            public GradientDrawable frontRightDrawable;
            public GradientDrawable frontLeftDrawable;
            public GradientDrawable leftRightShadow;
            public GradientDrawable rightLeftShadow;
            public GradientDrawable topBottomDrawable;
            public GradientDrawable bottomTopDrawable;
            /**
             * Used only until the constructor's applyColorScheme call overwrites it for an index
             * from 0 to 6.
             */
            public int backgroundColor = 0xffe9c983;
        }

        /**
         * Value copies of the provider's working points, named for their role in the curl path.
         */
        public class VertexSet {
            public FloatPoint touch = new FloatPoint();
            public FloatPoint corner = new FloatPoint();
            public FloatPoint vertexG = new FloatPoint();

            public FloatPoint bezierControl1 = new FloatPoint();
            public FloatPoint bezierControl2 = new FloatPoint();

            public FloatPoint bezierStart1 = new FloatPoint();
            public FloatPoint bezierStart2 = new FloatPoint();
            public FloatPoint bezierEnd1 = new FloatPoint();
            public FloatPoint bezierEnd2 = new FloatPoint();
            public FloatPoint bezierVertex1 = new FloatPoint();
            public FloatPoint bezierVertex2 = new FloatPoint();

            public String style;
            public float shadowLength;
            public float degrees;

            @Override
            public String toString() {
                // The single-letter labels pair with the points in order: a touch, f corner, g
                // middle, e and h crosses, c and j starts, b and k ends, d and i curve midpoints.
                return "Vertex{" +
                        "a=" + touch +
                        ", f=" + corner +
                        ", g=" + vertexG +
                        ", e=" + bezierControl1 +
                        ", h=" + bezierControl2 +
                        ", c=" + bezierStart1 +
                        ", j=" + bezierStart2 +
                        ", b=" + bezierEnd1 +
                        ", k=" + bezierEnd2 +
                        ", d=" + bezierVertex1 +
                        ", i=" + bezierVertex2 +
                        '}';
            }
        }
    }

    public class FloatPoint {

        public float x, y;

        public FloatPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public FloatPoint() {

        }

        /**
         * Copies both coordinates, which keeps the snapshot's points separate from the provider's
         * working points.
         */
        public void set(FloatPoint f2) {
            x = f2.x;
            y = f2.y;
        }

        @Override
        public String toString() {

            return "[" + x + "," + y + "]";
        }
    }

}
