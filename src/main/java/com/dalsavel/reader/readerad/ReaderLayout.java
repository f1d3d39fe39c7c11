/*
 * Hosts reader pages and ads in one view group, handing page arrangement, sizing and ad handling
 * to a ReaderAdViewManager chosen by the current view's page-turn animation. Until the first
 * layout completes, it draws only a cached background bitmap. onLayout then sizes the manager,
 * refreshes ads and paints the current page, and only after that are touches dispatched and pages
 * drawn. Touch down, move and up drive manual scrolling and then animated scrolling, and
 * dispatchDraw steps the animation and reports the page change to the manager when the animation
 * ends. A reset requested during layout or a running animation is queued in mPendingReset and runs
 * when an animation next finishes, and scroll state changes go to an optional OnScrollListener.
 */
package com.dalsavel.reader.readerad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;

import com.dalsavel.reader.readerad.ReaderAdViewManager.PagePosition;
import com.dalsavel.reader.readerad.animation.AnimationProvider;
import com.dalsavel.reader.readerad.animation.AnimationProvider.ScrollState;
import com.dalsavel.reader.readerad.viewholder.BaseViewHolder;
import com.dalsavel.reader.readerad.widget.ReaderLayoutWidget;
import com.dalsavel.reader.readerad.widget.ReaderWidget;

import java.util.ArrayList;

import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.view.ZLView;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;

public class ReaderLayout extends ReaderLayoutWidget {
    private static final String TAG = "ReaderLayout";
    /**
     * Last touch coordinates for down, move and up, truncated to int and zeroed by resetStatus
     * after each up.
     */
    private int mStartX;
    private int mStartY;
    private int mMoveX;
    private int mMoveY;
    private int mUpX;
    private int mUpY;
    private VelocityTracker mVelocityTracker;
    /**
     * Only emptiness matters here, so several deferred resets collapse into a single resetImpl
     * call.
     */
    private ArrayList<Integer> mPendingReset = new ArrayList<>();
    /**
     * Drawn by onDraw only before the first layout completes; reset clears it.
     */
    private Bitmap mBgBitmap;
    private RectF mBgRectF = new RectF();
    private OnScrollListener mScrollListener;
    /**
     * Gates drawing and touch handling. It is set once onLayout has sized the manager, and cleared
     * on detach, in enforceReset, and in resetImpl whenever layout must be redone.
     */
    private boolean mLayoutComplete = false;

    public ReaderLayout(Context context) {
        this(context, null);
    }

    public ReaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw by default; without this call the background bitmap would never
        // be drawn.
        this.setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever their mode, so the layout fills whatever space the parent
        // offers.
        this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The work runs once per completion cycle, and later layout passes do nothing until the
        // flag is cleared. Old page views are detached from the group before the manager is
        // resized and repainted.
        if (!this.checkLayoutComplete() && this.mViewManager != null) {
            this.detachAllViewsFromParent();
            this.mViewManager.setViewSize(this.getWidth(), this.getHeight());
            this.mViewManager.refreshAd();
            this.mViewManager.repaintCurrentView();
            this.setLayoutComplete();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the first layout it takes the cached bitmap so a background shows while waiting;
        // after that, a size change forces a full relayout at the new size.
        if (w != oldw || h != oldh) {
            if (this.checkLayoutComplete()) {
                this.enforceReset();
            } else {
                this.mBgBitmap = ReaderAdViewManager.getCachedBitmap();
            }
        }

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first and the current page on top of them, using the animation path
        // or the static path, but only after layout completes.
        super.dispatchDraw(canvas);
        if (this.checkLayoutComplete()) {
            if (this.getAnimationProvider() != null && this.getAnimationProvider().isScrolling()) {
                this.onDrawInScrolling();
            } else {
                this.onDrawStatic();
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.checkLayoutComplete() && this.mBgBitmap != null && !this.mBgBitmap.isRecycled()) {
            this.mBgRectF.set(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
            canvas.drawBitmap(this.mBgBitmap, null, this.mBgRectF, null);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flag means reattaching the view lays everything out again from scratch.
        if (this.mViewManager != null) {
            this.mViewManager.releaseResources();
        }

        this.setNotLayoutComplete();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams p) {
        // Every child added needs the manager to build its params, so this throws
        // IllegalStateException until reset has created a manager.
        if (this.mViewManager == null) {
            throw new IllegalStateException("LayoutManager is null");
        } else {
            return this.mViewManager.toReaderLayoutParams(p);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    @Override
    public void reset() {
        this.mBgBitmap = null;
        if (this.checkLayoutComplete()) {
            this.post(new Runnable() {
                @Override
                public void run() {
                    // defer the reset while layout or a page animation is in progress
                    if (ReaderLayout.this.checkInLayoutOrScroll()) {
                        ReaderLayout.this.mPendingReset.add(1);
                    } else {
                        ReaderLayout.this.resetImpl();
                    }

                }
            });
        } else {
            this.createViewManager();
        }

        this.requestLayout();
    }

    @Override
    public boolean canScroll(int x, int y) {
        boolean canScroll = false;
        AnimationProvider mAnimationProvider = this.getAnimationProvider();
        if (mAnimationProvider != null) {
            PagePosition pagePosition = mAnimationProvider.computeHorizontalDirection(x, y);
            canScroll = this.mViewManager.canScrollTo(pagePosition);
        }

        return canScroll;
    }

    @Override
    protected AnimationProvider getAnimationProvider() {
        return this.mViewManager == null ? null : this.mViewManager.getAdStrategy();
    }

    @Override
    protected boolean dispatchEvent(MotionEvent event) {
        if (!this.checkLayoutComplete()) {
            return false;
        } else {
            // Action codes 0, 1 and 2 are down, up and move; other actions are consumed with no
            // effect, and nothing is handled before layout completes.
            switch (event.getAction()) {
                case 0:
                    this.mStartX = (int) event.getX();
                    this.mStartY = (int) event.getY();
                    break;
                case 1:
                    this.mUpX = (int) event.getX();
                    this.mUpY = (int) event.getY();
                    break;
                case 2:
                    this.mMoveX = (int) event.getX();
                    this.mMoveY = (int) event.getY();
                    break;
                default:
                    return true;
            }

            return this.dealTouchEvent(event);
        }
    }

    @Override
    protected boolean interceptTouchEvent(MotionEvent ev) {
        AnimationProvider mAnimationProvider = this.getAnimationProvider();
        // Returns the manager's shouldPassTouch answer for the point only when no animation is
        // running; it returns false while scrolling or when there is no manager.
        return (mAnimationProvider == null || !mAnimationProvider.isScrolling())&&this.mViewManager != null ? this.mViewManager.shouldPassTouch(ev.getX(), ev.getY()) : false;
    }

    @Override
    protected boolean requestDisallowInterceptTouchEvent() {
        // Child index 1 is treated as the current page, and interception is disallowed when that
        // page's holder type is not on the reader side.
        View currentView = this.getChildAt(1);
        if (currentView != null) {
            BaseViewHolder viewHolder = this.getChildViewHolder(currentView);
            return !viewHolder.viewType.readerSide;
        } else {
            return false;
        }
    }

    @Override
    protected boolean readyDispatchEvent() {
        return this.checkLayoutComplete();
    }

    /**
     * Drops the manager's resources and forces a fresh onLayout pass, which resizes the manager.
     */
    public void enforceReset() {
        if (this.mViewManager != null) {
            this.mViewManager.releaseResources();
            this.setNotLayoutComplete();
            this.requestLayout();
        }

    }

    public void setReaderAdManager(ReaderAdManager manager) {
        if (this.mViewManager != null) {
            this.mViewManager.adManager.setAdListener(manager);
        }

    }

    /**
     * Maps the animation type to a delegate: shift uses MoveSlidePageDelegate, curl uses
     * ReaderSimulateLayout, and any other type, including the slide default used when no view is
     * current, uses OverSlidePageDelegate. A manager of the right class is kept, which lets
     * resetImpl detect a change by identity.
     */
    private void createViewManager() {
        ZLView currentView = ZLApplication.Instance().getCurrentView();
        ZLViewEnums.CustomAnimation anim = ZLViewEnums.CustomAnimation.slide;
        if (currentView != null) {
            anim = currentView.getCustomAnimationType();
        }

        switch (anim) {
            case shift:
                if (!(this.mViewManager instanceof MoveSlidePageDelegate)) {
                    this.mViewManager = new MoveSlidePageDelegate(this);
                }
                break;
            case curl:
                if (!(this.mViewManager instanceof ReaderSimulateLayout)) {
                    this.mViewManager = new ReaderSimulateLayout(this);
                }
                break;
            default:
                if (!(this.mViewManager instanceof OverSlidePageDelegate)) {
                    this.mViewManager = new OverSlidePageDelegate(this);
                }
                break;
        }

    }

    /**
     * Down starts manual scrolling at the start point with a fixed leftToRight direction, move
     * updates the manual position, and up starts animated scrolling from the release point with 0
     * as the third argument and then clears the touch state. The event is always consumed.
     */
    private boolean dealTouchEvent(MotionEvent event) {
        this.obtainVelocityTracker(event);
        switch (event.getAction()) {
            case 0:
                this.startManualScrolling(this.mStartX, this.mStartY, ZLViewEnums.Direction.leftToRight);
                break;
            case 1:
                this.startAnimatedScrolling(this.mUpX, this.mUpY, 0);
                this.resetStatus();
                break;
            case 2:
                this.scrollManuallyTo(this.mMoveX, this.mMoveY);
        }

        return true;
    }

    private void onDrawInScrolling() {
        AnimationProvider mAnimationProvider = this.getAnimationProvider();
        // The state is read before stepping, because stepping can end the animation, and the saved
        // state then decides which page change to report.
        ScrollState ss = mAnimationProvider.getScrollState();
        mAnimationProvider.stepAnimation();
        if (mAnimationProvider.isScrolling()) {
            mAnimationProvider.refreshScroll();
            View currentView = mAnimationProvider.getCurrentView();
            if (currentView != null) {
                BaseViewHolder viewHolder = this.getChildViewHolder(currentView);
                if (viewHolder != null) {
                    // While the animation runs, each frame reports state 1 for the current view,
                    // and a redraw is posted only while the state is still animating.
                    this.dispatchOnScrolled(viewHolder, 1);
                }
            }

            if (mAnimationProvider.getScrollState().animating) {
                this.postInvalidate();
            }
        } else {
            // Forward commits the next page, backward the previous page, and current keeps the
            // page in place; after that any deferred reset runs and the page is drawn statically.
            switch (ss) {
                case AnimatedScrollingForward:
                    this.mViewManager.onPageChanged(PagePosition.PAGE_NEXT);
                    break;
                case AnimatedScrollingBackward:
                    this.mViewManager.onPageChanged(PagePosition.PAGE_PREVIOUS);
                    break;
                case AnimatedScrollingCurrent:
                    this.mViewManager.onPageChanged(PagePosition.PAGE_CURRENT);
            }

            if (this.checkPending()) {
                this.resetImpl();
            }

            this.onDrawStatic();
        }

    }

    /**
     * Draws the current page statically, forces its holder position to PAGE_CURRENT, and reports
     * idle state 0.
     */
    private void onDrawStatic() {
        ReaderWidget page = (ReaderWidget) this.mViewManager.getPageView(PagePosition.PAGE_CURRENT);
        page.drawStatic();
        BaseViewHolder holder = this.getChildViewHolder(page);
        holder.position = PagePosition.PAGE_CURRENT;
        this.dispatchOnScrolled(holder, 0);
    }

    private void obtainVelocityTracker(MotionEvent event) {
        if (this.mVelocityTracker == null) {
            this.mVelocityTracker = VelocityTracker.obtain();
        }

        this.mVelocityTracker.addMovement(event);
    }

    private boolean checkInLayoutOrScroll() {
        // True when layout is incomplete or an animation is running; && binds before ||.
        return !this.checkLayoutComplete() || this.getAnimationProvider() != null && this.getAnimationProvider().isScrolling();
    }

    private boolean checkPending() {
        return !this.mPendingReset.isEmpty();
    }

    private boolean checkLayoutComplete() {
        return this.mLayoutComplete;
    }

    private void setLayoutComplete() {
        this.mLayoutComplete = true;
    }

    private void setNotLayoutComplete() {
        this.mLayoutComplete = false;
    }

    /**
     * A zero or negative size marks layout as incomplete. The manager is then rebuilt for the
     * current animation type. If its class changed or layout is incomplete, the old strategy is
     * detached and a full layout is requested; otherwise pages are resized and refreshed in place.
     * For example, a switch from slide to curl yields a new ReaderSimulateLayout, so the old
     * strategy's onDetach runs and a layout pass follows. The current view is repainted in every
     * case.
     */
    private void resetImpl() {
        this.mPendingReset.clear();
        this.mViewManager.releaseResources();
        int Width = this.getWidth();
        int Height = this.getHeight();
        if (Width <= 0 || Height <= 0) {
            this.setNotLayoutComplete();
        }
        ReaderAdViewManager oldManager = this.mViewManager;
        this.createViewManager();
        if (oldManager != this.mViewManager || !this.checkLayoutComplete()) {
            if (oldManager != this.mViewManager && oldManager != null) {
                oldManager.getAdStrategy().onDetach();
            }

            this.setNotLayoutComplete();
            this.requestLayout();
        } else {
            this.mViewManager.setViewSize(this.getWidth(), this.getHeight());
            this.mViewManager.refreshPages();
        }
        this.mViewManager.repaintCurrentView();
    }

    /**
     * Zeroes the coordinates and returns the tracker to its pool; called after each up event.
     */
    private void resetStatus() {
        this.mStartX = 0;
        this.mStartY = 0;
        this.mMoveX = 0;
        this.mMoveY = 0;
        this.mUpX = 0;
        this.mUpY = 0;
        if (this.mVelocityTracker != null) {
            this.mVelocityTracker.recycle();
            this.mVelocityTracker = null;
        }

    }

    /**
     * Exposes the protected detachViewFromParent to the package.
     */
    void detachView(int position) {
        this.detachViewFromParent(position);
    }

    @Nullable
    public ReaderAdViewManager getViewManager() {
        return this.mViewManager != null?this.mViewManager:null;
    }

    public ReaderAdController.ContentType getViewType(PagePosition position) {
        return this.mViewManager != null ? this.mViewManager.getHolderType(position) : null;
    }

    BaseViewHolder getChildViewHolder(View child) {
        // The holder lives in the child's layout params, so every child must carry
        // ReaderLayout.LayoutParams or the cast fails.
        return child == null ? null : ((LayoutParams) child.getLayoutParams()).viewHolder;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.mScrollListener = listener;
    }

    public void clearScrollListener() {
        this.mScrollListener = null;
    }

    void dispatchOnScrolled(BaseViewHolder viewHolder, int scrollState) {
        // Skipped when there is no listener or no holder.
        if (this.mScrollListener != null && viewHolder != null) {
            this.mScrollListener.onScrollStateChanged(this, viewHolder, scrollState);
        }

    }

    /**
     * Stores the view holder for each child so getChildViewHolder can read it back.
     */
    static class LayoutParams extends MarginLayoutParams {
        BaseViewHolder viewHolder;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(android.view.ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public interface OnScrollListener {
        /**
         * These values match what the code sends: 0 after a static draw and 1 on each animation
         * frame.
         */
        int STATE_IDLE = 0;
        int STATE_SCROLLING = 1;

        void onScrollStateChanged(ReaderLayout recyclerView, BaseViewHolder viewHolder, int newState);
    }
}
