/*
 * A FrameLayout that acts as a nested scrolling parent and, when its scrolling child is dragged
 * past its top or bottom edge, grows a header or footer view and shifts the child by the same
 * amount. onNestedPreScroll picks one direction per gesture, using isConfirm and mCurrentAction,
 * and moveLoadingView resizes the matching view and reports pull states to the listener. When the
 * gesture stops, handlerScrollAction either animates the view to refreshViewHeight and then calls
 * onRefresh or onLoadMore, or animates it back to zero. The caller ends a refresh or load with
 * finishRefresh or finishLoadMore, which shrink the view and clear the shared state through
 * resetLoadState.
 */
package com.km.ui.swipe;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.AttrRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class KMSwipeRefreshLayout extends FrameLayout implements NestedScrollingParent {

    /**
     * Both are added as children with height 0, and their layout height is the current pull
     * distance in pixels.
     */
    private BaseSwipeLoadView headView, footView;
    /**
     * The scrolling child whose scroll limits are checked and which is shifted by setTranslationY.
     * It is only stored here, never added as a child.
     */
    private View mTargetView;
    private boolean refreshEnable = true, loadMoreEnable = true;

    /**
     * True from the start of a refresh or load-more animation until a reset. While it is set,
     * moveLoadingView changes nothing and handlerScrollAction skips its release logic.
     */
    private volatile boolean mRefreshing = false;

    /**
     * These values are passed to the listeners' state callbacks, and 0 and 1 also serve as the
     * gesture direction held in mCurrentAction.
     */
    public static final int ACTION_PULL_UP_LOAD_MORE = 0;
    public static final int ACTION_PULL_TO_REFRESH = 1;
    public static final int ACTION_LOOSEN_TO_REFRESH = 2;
    public static final int ACTION_START_TO_REFRESH = 3;

    @IntDef({ACTION_PULL_UP_LOAD_MORE, ACTION_PULL_TO_REFRESH,
            ACTION_LOOSEN_TO_REFRESH, ACTION_START_TO_REFRESH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {
    }

    /**
     * -1 means no direction is chosen. It is set in onNestedPreScroll and cleared when the dragged
     * view returns to height 0 or in resetLoadState.
     */
    private @ActionType
    int mCurrentAction = -1;
    /**
     * Locks the direction for the rest of a gesture, so dragging back shrinks the same view
     * instead of switching to the other one.
     */
    private boolean isConfirm = false;

    /**
     * Bound to the thread that builds the layout. It runs the delayed header collapse in
     * finishRefresh(String, long).
     */
    private Handler handler = new Handler();

    private OnRefreshListener onRefreshListener;
    private OnLoadingListener onLoadingListener;
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }
    public void setOnLoadingListener(OnLoadingListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
    }

    /**
     * Length of every height animation in ms. onNestedPreScroll also uses it as a pixel limit on a
     * single scroll step.
     */
    private static final int ANIMAL_TIME = 200;
    /**
     * Threshold at which release starts a refresh, and also the height the view rests at while
     * refreshing, in dp.
     */
    private static final float REFRESH_VIEW_HEIGHT_DP = 100;
    /**
     * Upper clamp for the header and footer height while dragging, in dp.
     */
    private static final float REFRESH_VIEW_MAX_HEIGHT_DP = 150;
    /**
     * Time in ms the refresh result stays shown when the caller passes a hold time of 500 or less.
     */
    private static final long REFRESH_RESULT_HOLD = 1200L;
    private float refreshViewHeight;
    private float refreshViewMaxHeight;

    public KMSwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public KMSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KMSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Converts the dp defaults to pixels. At density 2, for example, 100 dp becomes 200 px and 150
     * dp becomes 300 px.
     */
    private void initView(@Nullable AttributeSet attrs) {
        refreshViewHeight = dipToPx(REFRESH_VIEW_HEIGHT_DP);
        refreshViewMaxHeight = dipToPx(REFRESH_VIEW_MAX_HEIGHT_DP);
    }

    /**
     * Adds the header at the top with height 0. A null view is ignored.
     */
    public void setHeadView(BaseSwipeLoadView view) {
        if (view != null) {
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, 0);
            params.gravity = Gravity.TOP;
            view.setLayoutParams(params);
            this.headView = view;
            addView(headView, params);
        }
    }

    /**
     * Adds the footer at the bottom with height 0. A null view is ignored.
     */
    public void setFootView(BaseSwipeLoadView view) {
        if (view != null) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);
            this.footView = view;
            addView(footView, params);
        }
    }

    public void setTargetView(View view) {
        if (view != null) {
            this.mTargetView = view;
        }
    }

    /**
     * Looks the id up among this layout's descendants. Ids of 0 or below are ignored, and an id
     * that isn't found leaves mTargetView null.
     */
    public void setTargetView(@IdRes int id) {
        if (id > 0) {
            mTargetView = findViewById(id);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With both features off, touches are never intercepted. Otherwise FrameLayout's default
        // decides.
        if (!refreshEnable && !loadMoreEnable) return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, View target, int nestedScrollAxes) {
        // Accepts every nested scroll on any axis, so every pre-scroll from the child passes
        // through onNestedPreScroll.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        nestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(View target) {
        nestedScrollingParentHelper.onStopNestedScroll(target);
        // The end of a nested scroll counts as the finger release, which decides whether to
        // refresh or collapse.
        handlerScrollAction();
    }

    /**
     * Leftover scroll from the child is not used, because all pulling is handled before the child
     * scrolls.
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {

    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Does nothing if both features are off, and ignores any step whose dy is larger than 200
        // px in either direction.
        if ((!refreshEnable && !loadMoreEnable) || Math.abs(dy) > ANIMAL_TIME) {
            return;
        }
        // A direction is chosen only once per gesture and never during a refresh. dy < 0 with the
        // child at its top selects pull-to-refresh, and dy > 0 with the child at its bottom
        // selects load-more.
        if (!isConfirm && !mRefreshing) {
            // 向下滚动
            if (dy < 0 && !canChildScrollUp()) {
                mCurrentAction = ACTION_PULL_TO_REFRESH;
                isConfirm = true;
            } else if (dy > 0 && !canChildScrollDown()) { // 向上滑动
                mCurrentAction = ACTION_PULL_UP_LOAD_MORE;
                isConfirm = true;
            }
        }
        // The sign is flipped so that a downward drag (dy < 0) grows the header. On success the
        // whole dy is consumed, so the child does not scroll while the header or footer is moving.
        // Example: dy -30 makes the header 30 px taller.
        if (moveLoadingView(-dy)) {
            consumed[1] += dy;
        }
    }

    /**
     * Keeps track of the axes of the accepted nested scroll for getNestedScrollAxes.
     */
    private final NestedScrollingParentHelper nestedScrollingParentHelper =
            new NestedScrollingParentHelper(this);

    @Override
    public int getNestedScrollAxes() {
        return nestedScrollingParentHelper.getNestedScrollAxes();
    }

    /**
     * Flings are never consumed, so the child handles them alone.
     */
    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    /**
     * Reports whether the target can still scroll toward its top. Without a target it returns
     * false, so a pull is allowed at any time. Below API 14, an AbsListView is checked by its
     * first visible position and the top of its first child against the top padding.
     */
    public boolean canChildScrollUp() {
        boolean canScroll = false;
        if (mTargetView != null) {
            if (Build.VERSION.SDK_INT < 14) {
                if (mTargetView instanceof AbsListView) {
                    final AbsListView absListView = (AbsListView) mTargetView;
                    canScroll = absListView.getChildCount() > 0
                            && (absListView.getFirstVisiblePosition() > 0 || absListView
                            .getChildAt(0).getTop() < absListView.getPaddingTop());
                } else {
                    canScroll = ViewCompat.canScrollVertically(mTargetView, -1)
                            || mTargetView.getScrollY() > 0;
                }
            } else {
                canScroll = ViewCompat.canScrollVertically(mTargetView, -1);
            }
        }
        return canScroll;
    }

    /**
     * Reports whether the target can still scroll toward its bottom, with a separate AbsListView
     * check below API 14. Without a target it returns false.
     */
    public boolean canChildScrollDown() {
        boolean canScroll = false;
        if (mTargetView != null) {
            if (Build.VERSION.SDK_INT < 14) {
                if (mTargetView instanceof AbsListView) {
                    final AbsListView absListView = (AbsListView) mTargetView;
                    if (absListView.getChildCount() > 0) {
                        int lastChildBottom = absListView.getChildAt(absListView
                                .getChildCount() - 1).getBottom();
                        canScroll = absListView.getLastVisiblePosition() == absListView.getAdapter().getCount() - 1
                                && lastChildBottom <= absListView.getMeasuredHeight();
                    }
                } else {
                    canScroll = ViewCompat.canScrollVertically(mTargetView, 1)
                            || mTargetView.getScrollY() > 0;
                }
            } else {
                canScroll = ViewCompat.canScrollVertically(mTargetView, 1);
            }
        }
        return canScroll;
    }

    /**
     * Applies a drag delta to the header or footer height, clamps it to 0..refreshViewMaxHeight,
     * reports LOOSEN at or above refreshViewHeight and PULL below it, and then updates progress
     * and the target's offset. It returns false, so the scroll is not consumed, while refreshing
     * or when no branch matches the current direction.
     */
    private boolean moveLoadingView(float dy) {
        if (mRefreshing) {
            return false;
        }
        if (headView != null && !canChildScrollUp() && refreshEnable
                && mCurrentAction == ACTION_PULL_TO_REFRESH) {
            ViewGroup.LayoutParams layoutParams = headView.getLayoutParams();
            // The compound assignment adds the float to the int and truncates. For example, 40 +
            // 12.7 gives 52.
            layoutParams.height += dy;
            if (layoutParams.height < 0) {
                layoutParams.height = 0;
            }
            if (layoutParams.height > refreshViewMaxHeight) {
                // With a 150 dp maximum at density 2, every height above 300 px is held at 300.
                layoutParams.height = (int) refreshViewMaxHeight;
            }
            if (onRefreshListener != null) {
                if (layoutParams.height >= refreshViewHeight) {
                    // This callback fires on every drag step, not only when the state changes.
                    onRefreshListener.onRefreshStateChanged(ACTION_LOOSEN_TO_REFRESH);
                } else {
                    onRefreshListener.onRefreshStateChanged(ACTION_PULL_TO_REFRESH);
                }
            }

            // Dragging fully back releases the direction lock, so the same gesture may then pull
            // the other view.
            if (0 == layoutParams.height) {
                isConfirm = false;
                mCurrentAction = -1;
            }
            headView.setLayoutParams(layoutParams);
            headView.startAnimation();
            // The ratio can go above 1. For example, a height of 300 with a threshold of 200 gives
            // 1.5.
            headView.setProgressValue(layoutParams.height / refreshViewHeight);
            // A positive offset pushes the content down by the header height.
            moveTargetView(layoutParams.height);
            return true;
        } else if (footView != null && !canChildScrollDown()
                &&
                loadMoreEnable && mCurrentAction == ACTION_PULL_UP_LOAD_MORE) {
            ViewGroup.LayoutParams layoutParams = footView.getLayoutParams();
            // The dy received here is negative when the finger drags up, so subtracting it grows
            // the footer. For example, -20 adds 20 px.
            layoutParams.height = (int) (layoutParams.height - dy);
            if (layoutParams.height < 0) {
                layoutParams.height = 0;
            }
            if (layoutParams.height > refreshViewMaxHeight) {
                layoutParams.height = (int) refreshViewMaxHeight;
            }

            if (onLoadingListener != null) {
                if (layoutParams.height >= refreshViewHeight) {
                    onLoadingListener.onLoadStateChanged(ACTION_LOOSEN_TO_REFRESH);
                } else {
                    onLoadingListener.onLoadStateChanged(ACTION_PULL_TO_REFRESH);
                }
            }

            if (0 == layoutParams.height) {
                isConfirm = false;
                mCurrentAction = -1;
            }
            footView.startAnimation();
            footView.setLayoutParams(layoutParams);
            footView.setProgressValue(layoutParams.height / refreshViewHeight);
            // A negative offset lifts the content above the footer.
            moveTargetView(-layoutParams.height);
            return true;
        } else {
            return false;
        }
    }

    private void moveTargetView(float dy) {
        if (mTargetView != null) {
            mTargetView.setTranslationY(dy);
        }
    }

    /**
     * Release handling. A view at or above the threshold starts refreshing or loading, a partly
     * pulled view animates back to 0, and a view at 0 only resets state. During a refresh it does
     * nothing, so the view stays at its resting height.
     */
    private void handlerScrollAction() {
        if (!isRefreshing()) {
            isConfirm = false;
            if (headView != null && refreshEnable &&
                    mCurrentAction == ACTION_PULL_TO_REFRESH) {
                ViewGroup.LayoutParams layoutParams = headView.getLayoutParams();
                if (layoutParams.height >= refreshViewHeight) {
                    // Example: with a 200 px threshold, a release at 250 animates 250 to 200 and
                    // then calls onRefresh.
                    startRefresh(layoutParams.height);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefreshStateChanged(ACTION_START_TO_REFRESH);
                    }
                } else if (layoutParams.height > 0) {
                    resetHeaderView(layoutParams.height, 0, true);
                } else {
                    resetLoadState(headView);
                }
            }
            if (footView != null && loadMoreEnable &&
                    mCurrentAction == ACTION_PULL_UP_LOAD_MORE) {
                ViewGroup.LayoutParams layoutParams = footView.getLayoutParams();
                if (layoutParams.height >= refreshViewHeight) {
                    startLoadMore(layoutParams.height);
                    if (onLoadingListener != null) {
                        onLoadingListener.onLoadStateChanged(ACTION_START_TO_REFRESH);
                    }
                } else if (layoutParams.height > 0) {
                    resetFootView(layoutParams.height);
                } else {
                    resetLoadState(footView);
                }
            }
        }
    }

    /**
     * Sets mRefreshing before animating, so further drags are ignored during the 200 ms animation.
     * onRefresh runs only after the header has reached its resting height.
     */
    private void startRefresh(int fromH) {
        if (headView != null) {
            mRefreshing = true;
            ValueAnimator animator = ValueAnimator.ofFloat(fromH, refreshViewHeight);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = headView.getLayoutParams();
                    // The animated value is a boxed Float. It is unboxed and then truncated to
                    // whole pixels.
                    layoutParams.height = (int) (float) animation.getAnimatedValue();
                    headView.setLayoutParams(layoutParams);
                    moveTargetView(layoutParams.height);
                }
            });
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    headView.startAnimation();
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                }
            });
            animator.setDuration(ANIMAL_TIME);
            animator.start();
        }
    }

    /**
     * Starts a refresh from code as if the user had pulled. It fills in the gesture state, reports
     * START, animates the header from 0 to the threshold and then calls onRefresh. It does nothing
     * without a header.
     */
    public void startRefresh() {
        if (headView != null) {
            mCurrentAction = ACTION_PULL_TO_REFRESH;
            mRefreshing = true;
            isConfirm = true;
            headView.startAnimation();
            if (onRefreshListener != null) {
                onRefreshListener.onRefreshStateChanged(ACTION_START_TO_REFRESH);
            }
            ValueAnimator animator = ValueAnimator.ofFloat(0, refreshViewHeight);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = headView.getLayoutParams();
                    layoutParams.height = (int) (float) animation.getAnimatedValue();
                    headView.setLayoutParams(layoutParams);
                    moveTargetView(layoutParams.height);
                }
            });
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                }
            });
            animator.setDuration(ANIMAL_TIME);
            animator.start();
        }
    }

    /**
     * Animates the header height from fromH to toH. Only a target of 0 clears mRefreshing, and it
     * does so at once, before the animation. When reset is true, resetLoadState runs when the
     * animation ends. finishRefresh(String, long) passes reset false to keep the result visible.
     */
    private void resetHeaderView(int fromH, int toH, boolean reset) {
        if (headView != null) {
            headView.stopAnimation();
            if (toH == 0) {
                mRefreshing = false;
            }
            ValueAnimator animator = ValueAnimator.ofFloat(fromH, toH);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = headView.getLayoutParams();
                    layoutParams.height = (int) (float) animation.getAnimatedValue();
                    headView.setLayoutParams(layoutParams);
                    moveTargetView(layoutParams.height);
                }
            });
            if (reset) {
                animator.addListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        resetLoadState(headView);
                    }
                });
            }
            animator.setDuration(ANIMAL_TIME);
            animator.start();
        }
    }

    /**
     * Clears all three gesture fields and restores the view's default text. It is reached after a
     * collapse animation, or right away when the view was released at height 0.
     */
    private void resetLoadState(BaseSwipeLoadView view) {
        mRefreshing = false;
        isConfirm = false;
        mCurrentAction = -1;
        view.resetLoadText();
    }

    /**
     * Mirrors startRefresh(int) for the footer, and it also sets mRefreshing, so load-more blocks
     * drags too.
     */
    private void startLoadMore(int fromH) {
        if (footView != null) {
            mRefreshing = true;
            ValueAnimator animator = ValueAnimator.ofFloat(fromH, refreshViewHeight);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = footView.getLayoutParams();
                    layoutParams.height = (int) (float) animation.getAnimatedValue();
                    footView.setLayoutParams(layoutParams);
                    moveTargetView(-layoutParams.height);
                }
            });
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    footView.startAnimation();
                    if (onLoadingListener != null) {
                        onLoadingListener.onLoadMore();
                    }
                }
            });
            animator.setDuration(ANIMAL_TIME);
            animator.start();
        }
    }

    /**
     * Always collapses the footer to 0. Unlike resetHeaderView, mRefreshing stays set until
     * resetLoadState runs at the end of the animation.
     */
    private void resetFootView(int fromH) {
        if (footView != null) {
            footView.stopAnimation();
            ValueAnimator animator = ValueAnimator.ofFloat(fromH, 0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = footView.getLayoutParams();
                    layoutParams.height = (int) (float) animation.getAnimatedValue();
                    footView.setLayoutParams(layoutParams);
                    moveTargetView(-layoutParams.height);
                }
            });
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    resetLoadState(footView);
                }
            });
            animator.setDuration(ANIMAL_TIME);
            animator.start();
        }
    }

    /**
     * Acts only during a pull-to-refresh that is still refreshing. It collapses from the header's
     * measured height.
     */
    public void finishRefresh() {
        if (mCurrentAction == ACTION_PULL_TO_REFRESH && mRefreshing) {
            resetHeaderView(headView == null ? 0 : headView.getMeasuredHeight(),
                    0, true);
        }
    }

    /**
     * Shows the result first by animating the header to the height returned by setRefreshResult,
     * without a reset. After the hold it collapses to 0 and resets. A holdTime of 300 becomes 1200
     * ms, while 2000 stays 2000. An empty result falls back to a plain finishRefresh.
     */
    public void finishRefresh(String result, long holdTime) {
        if (headView != null && mCurrentAction == ACTION_PULL_TO_REFRESH) {
            if (!TextUtils.isEmpty(result)) {
                resetHeaderView(headView.getMeasuredHeight(),
                        headView.setRefreshResult(result), false);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the measured height when the delayed run happens, after the result
                        // animation has settled.
                        resetHeaderView(headView.getMeasuredHeight(), 0, true);
                    }
                }, holdTime <= 500 ? REFRESH_RESULT_HOLD : holdTime);
            } else {
                finishRefresh();
            }
        }
    }

    /**
     * Acts whenever the current direction is load-more, without checking mRefreshing.
     */
    public void finishLoadMore() {
        if (mCurrentAction == ACTION_PULL_UP_LOAD_MORE) {
            resetFootView(footView == null ? 0 : footView.getMeasuredHeight());
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    public void setLoadMoreEnable(boolean loadEnable) {
        this.loadMoreEnable = loadEnable;
    }

    public boolean isRefreshEnable() {
        return refreshEnable;
    }

    public void setRefreshEnable(boolean refreshEnable) {
        this.refreshEnable = refreshEnable;
    }

    public void setHeadViewText(@NonNull String text) {
        if (headView != null) {
            headView.setLoadText(text);
        }
    }

    public void setFootViewText(@NonNull String text) {
        if (footView != null) {
            footView.setLoadText(text);
        }
    }

    public void setHeadViewText(@StringRes int res) {
        if (res > 0 && headView != null) {
            headView.setLoadText(getResources().getString(res));
        }
    }

    public void setFootViewText(@StringRes int res) {
        if (res > 0 && footView != null) {
            footView.setLoadText(getResources().getString(res));
        }
    }

    /**
     * Takes dp and converts it at once. The new threshold and resting height apply to the next
     * drag or animation.
     */
    public void setRefreshViewHeight(float height) {
        this.refreshViewHeight = dipToPx(height);
    }

    /**
     * Takes dp. The new clamp applies to the next drag steps.
     */
    public void setRefreshViewMaxHeight(float height) {
        this.refreshViewMaxHeight = dipToPx(height);
    }

    /**
     * Converts dp to px with the display metrics of this view's resources.
     */
    private float dipToPx(float dopValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dopValue,
                getContext().getResources().getDisplayMetrics());
    }

    /**
     * An AnimatorListener whose methods all do nothing, so the anonymous listeners above only
     * override onAnimationEnd.
     */
    static class SimpleAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {

        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    /**
     * onRefresh fires once the header reaches its resting height. onRefreshStateChanged receives
     * ACTION_PULL_TO_REFRESH, ACTION_LOOSEN_TO_REFRESH or ACTION_START_TO_REFRESH.
     */
    public interface OnRefreshListener {
        void onRefresh();

        void onRefreshStateChanged(int action);
    }

    /**
     * Works the same way as OnRefreshListener, but for the footer and load-more.
     */
    public interface OnLoadingListener {
        void onLoadMore();

        void onLoadStateChanged(int action);
    }

}
