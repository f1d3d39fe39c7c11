/*
 * Routes input for the reading page and drives page-turn animations. Touch and key events go to a
 * ReaderTouchDispatcher built with this view as its host, after the subclass's readiness, loading
 * and status-bar checks. The ZLViewWidget scrolling methods feed coordinates to the subclass's
 * AnimationProvider and ask mViewManager whether the target page may be reached. A manual drag
 * must begin with startManualScrolling, which sets mCanScroll. Until then, scrollManuallyTo and
 * the release-time startAnimatedScrolling do nothing, and each clears the flag when a move or
 * release is rejected.
 */
package com.dalsavel.reader.readerad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.readerad.ReaderAdViewManager;
import com.dalsavel.reader.readerad.ReaderTouchDispatcher;
import com.dalsavel.reader.readerad.animation.AnimationProvider;

import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;

/**
 * 阅读页的容器类 负责处理用户输入事件和翻页动画
 */
public abstract class ReaderLayoutWidget extends ViewGroup implements ReaderTouchDispatcher.TouchDispatchHost, ZLViewWidget {

    private static final String TAG = ReaderLayoutWidget.class.getSimpleName();

    protected ReaderAdViewManager mViewManager;

    /** 翻页过程中是否满足滑动条件的标识 */
    private boolean mCanScroll;

    /**
     * Built during field initialization: after the ViewGroup constructor has run, so getContext()
     * already works, but before the constructor body. A subclass override of scaledTouchSlop,
     * longPressTimeout or fastDownTimeout therefore runs before that subclass's own fields are
     * set, so such overrides must not rely on them.
     */
    private ReaderTouchDispatcher mEventDispatcher = new ReaderTouchDispatcher(this, scaledTouchSlop(), longPressTimeout(), fastDownTimeout());

    public ReaderLayoutWidget(Context context) {
        this(context, null);
    }

    public ReaderLayoutWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderLayoutWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // notTriggerAdInScrolling always returns false, so dispatcher touch handling is enabled
        // here.
        mEventDispatcher.setTouchEnabled(!notTriggerAdInScrolling());
        setFocusableInTouchMode(true);
    }

    /**
     * 在判断是否当前可处理触摸事件和将触摸事件分发到手势检测类前拦截处理某些触摸事件
     * @param event
     * @return
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves the event to the children while the subclass is not ready.
        if (!readyDispatchEvent()) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN && notTriggerAdInScrolling()) {
            // 设置初始值
            startManualScrolling((int) event.getX(), (int) event.getY(), ZLViewEnums.Direction.leftToRight);
        }

        boolean result = interceptTouchEvent(event);
        // Short-circuit order: the subclass hook first, then the dispatcher's move check, then the
        // default. Any true takes the rest of the gesture from the children and sends it to
        // onTouchEvent.
        return result || mEventDispatcher.checkMove(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event is screened. Returning false for it means Android sends none of that
        // gesture's later events here, so one rejected down drops the whole gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!readyDispatchEvent()) {
                return false; // 在判断之前的down事件不会被处理 在接下去的up事件中也不会被处理
            }
            AnimationProvider provider = getAnimationProvider();
            // A page is already sliding, or the second child's holder is unbound (see
            // checkLoading), so a new gesture is refused.
            if (provider != null && (provider.isSlideEnabled() || checkLoading())) {
                return false;
            }
            if (inStatusBarRegion(event.getX(), event.getY())) { //状态栏位置down事件不处理
                return false;
            }
        }
        // The dispatcher gets first claim, then the subclass's dispatchEvent, then default View
        // handling.
        return mEventDispatcher.onTouchEvent(event) || dispatchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both key directions go to the dispatcher, with the boolean marking press (true) or
        // release (false); its result decides whether the key is consumed.
        return mEventDispatcher.onKeyEvent(keyCode, true);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mEventDispatcher.onKeyEvent(keyCode, false);
    }

    protected int scaledTouchSlop() {
        return ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    protected int longPressTimeout() {
        return ViewConfiguration.getLongPressTimeout();
    }

    protected int fastDownTimeout() {
        // Fixed value handed to the dispatcher's constructor together with the system touch slop
        // and long-press timeout.
        return 300;
    }

    @Override
    public void repaint() {
        // Uses postInvalidate rather than invalidate, so repaint may be called off the UI thread.
        postInvalidate();
    }

    @Override
    public void scrollManuallyTo(int x, int y) {
        // Ignored unless startManualScrolling armed the current gesture.
        if (mCanScroll) {
            if (canScroll(x, y)) {
                AnimationProvider provider = getAnimationProvider();
                provider.onTouchMoved(x, y);
                if (provider.isScrolling()) {
                    postInvalidate();
                }
            } else {
                // A rejected move resets the animation and disarms the gesture, so the remaining
                // moves and the release are ignored until the next down.
                getAnimationProvider().reset();
                mCanScroll = false;
            }
        }
    }

    @Override
    public void startAnimatedScrolling(int x, int y, int duration) {
        if (mCanScroll) {
            AnimationProvider provider = getAnimationProvider();
            if (provider.tryStartScroll(x, y)) { //检查在up的时候是否满足可以滑动的条件
                ReaderAdViewManager.PagePosition position = provider.resolveDirection(x, y);
                if (position != null && canScroll(position)) { //再检查是否可以翻向该位置
                    provider.onTouchReleased(x, y);
                    postInvalidate();
                    return;
                }
            }
            // Reached when the release fails either check: the animation is reset and the gesture
            // disarmed, so no page turn happens.
            provider.reset();
            mCanScroll = false;
        }
    }

    @Override
    public void setScreenBrightness(int percent) {

    }

    @Override
    public int getScreenBrightness() {
        return 0;
    }

    @Override
    public int getBatteryLevel() {
        return 0;
    }

    /** 传递过来的滑动方向未使用 */
    @Override
    public void startAnimatedScrolling(ZLViewEnums.PageIndex pageIndex, ZLViewEnums.Direction direction, int speed) {
        startAnimatedScrolling(pageIndex);
    }

    /**
     * 忽略起始点和方向，只按目标页翻页
     */
    @Override
    public void startAnimatedScrolling(ZLViewEnums.PageIndex pageIndex, int x, int y, ZLViewEnums.Direction direction, int speed) {
        startAnimatedScrolling(pageIndex);
    }

    /** 手动（翻页过程），每个down事件重新初始化参数 */
    @Override
    public void startManualScrolling(int x, int y, ZLViewEnums.Direction direction) {
        // Called for each down; with no provider, mCanScroll keeps whatever value it already had.
        AnimationProvider provider = getAnimationProvider();
        if (provider != null) {
            provider.onTouchDown(x, y);
            mCanScroll = true;
        }
    }

    /** 检查是否可以翻向指定的位置 */
    private boolean canScroll(ReaderAdViewManager.PagePosition position) {
        return mViewManager.canScrollTo(position);
    }


    /**
     * Turns a whole page without a drag. Does nothing if there is no provider, a turn is already
     * running, the subclass is not ready, the second child is loading, or the index is current.
     * For next it passes (getWidth(), 0) then (0, 0) to startPageTurn, and the reverse order for
     * previous; with width 1080 that is (1080,0,0,0) versus (0,0,1080,0).
     */
    private void startAnimatedScrolling(ZLViewEnums.PageIndex pageIndex) {
        AnimationProvider provider = getAnimationProvider();
        if (provider != null && !provider.isScrolling()) {
            if (!readyDispatchEvent() || checkLoading()) {
                return;
            }
            if (pageIndex != ZLViewEnums.PageIndex.current && canScroll(pageIndex == ZLViewEnums.PageIndex.next ? ReaderAdViewManager.PagePosition.PAGE_NEXT : ReaderAdViewManager.PagePosition.PAGE_PREVIOUS)) {
                if (pageIndex == ZLViewEnums.PageIndex.next) {
                    provider.startPageTurn(getWidth(), 0, 0, 0);
                } else {
                    provider.startPageTurn(0, 0, getWidth(), 0);
                }
                postInvalidate();
            }
        }
    }

    /** 判断第二个子View是否正在加载 */
    private boolean checkLoading() {
        // Index 1 is the second child. With fewer than two children getChildAt returns null and
        // this reports not loading, as it also does while mViewManager is unset.
        View childAt = getChildAt(1);
        return childAt != null && mViewManager != null && !mViewManager.getViewHolder(childAt).isBound();
    }

    /** 是否在翻页过程中让mEventDispatcher 的touch事件失效 */
    private boolean notTriggerAdInScrolling() {
        return false;
    }

    /** 在状态栏区域的down事件不处理 */
    private boolean inStatusBarRegion(float mTouchX, float mTouchY) {
        // Only the y coordinate matters: downs closer to the top than DensityUtil.dpToPx(context,
        // 5.0F) pixels are refused.
        return mTouchY < DensityUtil.dpToPx(getContext(), 5.0F);
    }

    @Override
    public boolean requestTouchIntercept(String requester) {
        // A request counts only when the subclass claims the content area, and then only from the
        // requester "menu". A null requester yields false because equals is called on the literal.
        if (requestDisallowInterceptTouchEvent()) {
            return "menu".equals(requester);
        } else {
            return false;
        }

    }

    /** 是否准备拦截TouchEvent 事件 */
    protected abstract boolean readyDispatchEvent();

    /** 在分发点击和滚动事件等手势前预处理 */
    protected abstract boolean interceptTouchEvent(MotionEvent event);

    /** 分发TouchEvent事件 */
    protected abstract boolean dispatchEvent(MotionEvent event);

    /**
     * Checked on every manual move; false ends the drag.
     */
    public abstract boolean canScroll(int x, int y);

    /** 获取翻页动画 */
    protected abstract AnimationProvider getAnimationProvider();

    /**
     * 子类重写，询问阅读器是否对内容区域进行独立的处理，而不会当做点击事件进行处理
     * 
     * @return
     */
    protected abstract boolean requestDisallowInterceptTouchEvent();
}
