/*
 * Turns raw touch and key events into reader actions. onTouchEvent tracks the down point, a
 * long-press timer posted on the host and whether the finger passed the touch slop. On a still
 * release it sends a single tap or a long-press release to the current ZLView, and the host
 * decides from the tap's action code whether the tap is intercepted. onKeyEvent routes keys to the
 * application's key bindings, holding back keys with a long-press binding until release so the
 * press length can be measured. checkMove is a separate path that works only while touch handling
 * is disabled.
 */
package com.dalsavel.reader.readerad;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.dalsavel.reader.util.LogUtil;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.application.ZLKeyBindings;
import org.geometerplus.zlibrary.core.view.ZLView;

/**
 * 阅读器的触摸事件转发器
 * * event 事件转发到{@link ZLView}中去
 * * 将keyEvent 转发到{@link FBReaderApp}去
 */

public class ReaderTouchDispatcher {
    private static final String TAG = "EventDispatcher";
    /**
     * 标记用户是否已经移动了
     */
    private boolean moved;
    /**
     * 标记发送了长按动作
     */
    private volatile boolean longPressPerformed;
    /**
     * 标记发送了双击动作
     */
    private volatile boolean doubleClickPerformed;
    /**
     * 标记是否发送了快速点击
     */
    private volatile boolean fastClickPerformed;
    /**
     * 按下时绑定了长按动作、待抬起时再处理的按键，-1表示没有
     */
    private int pendingKeyCode = -1;
    /**
     * Wall-clock milliseconds of the deferred key's down event; dispatchKeyUp measures the hold
     * time from it.
     */
    private long lastKeyDownTime;
    /**
     * Distance in pixels, on either axis, the finger may travel from the down point before the
     * gesture counts as a move.
     */
    private int touchSlop;
    /**
     * Delay in milliseconds before longPressTask runs after a down event.
     */
    private int longPressTimeout;
    private int doubleClickTimeout;
    /**
     * 标记手指按下位置
     */
    private int downX, downY;

    /**
     * Supplies message posting for the long-press timer, the context, and the tap intercept
     * decision.
     */
    private TouchDispatchHost host;

    /**
     * 控制是否可以处理触摸事件
     */
    private boolean touchEnabled = true;

    /**
     * Tap waiting to run. A down event that finds it set cancels it and counts as a double click.
     */
    private SingleTapRunnable pendingSingleTap = null;

    public ReaderTouchDispatcher(TouchDispatchHost host, int touchSlop, int longPressTimeout, int doubleClickTimeout) {
        this.host = host;
        this.touchSlop = touchSlop;
        this.longPressTimeout = longPressTimeout;
        this.doubleClickTimeout = doubleClickTimeout;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    /**
     * 处理点击事件
     *
     * @param event The motion event.
     * @return True if the event was handled.
     */
    public boolean onTouchEvent(MotionEvent event) {
        // 弹出对话框时消费全部触摸事件
        if (isDialogPopupShowing())
            return true;

        // Coordinates are truncated to whole pixels for slop checks and tap dispatch.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A second press while a tap is still queued cancels that tap and marks a double
                // click, and does not start the long-press timer.
                if (pendingSingleTap != null) {
                    host.removeCallbacks(pendingSingleTap);
                    pendingSingleTap = null;
                    doubleClickPerformed = true;

                } else {
                    host.postDelayed(longPressTask, longPressTimeout);
                }
                moved = false;
                downX = (int) event.getX();
                downY = (int) event.getY();

                // With touch enabled the down event is reported unhandled; when touch is disabled
                // it is consumed.
                return !touchEnabled;

            case MotionEvent.ACTION_MOVE:
                if (!moved) {
                    // Movement is the larger of the two axis distances. With touchSlop 8 and a
                    // down at (100, 100), a move to (105, 110) gives delta 10, which starts a
                    // move, cancels the long press and clears the double click.
                    final int delta = Math.max(Math.abs(x - downX), Math.abs(y - downY));
                    if (delta > touchSlop) {
                        host.removeCallbacks(longPressTask);
                        moved = true;
                        doubleClickPerformed = false;
                    }
                    // Moves before the slop is passed are always consumed. Once moved, later moves
                    // fall through and return false.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Removing the timer first means a long press counts only if the timer ran before
                // release.
                host.removeCallbacks(longPressTask);
                if (!moved) {
                    // The flags are cleared after the dispatch, because dispatchSingleTap reads
                    // longPressPerformed to choose between a tap and a long-press release.
                    dispatchSingleTap(x, y);
                    longPressPerformed = false;
                    doubleClickPerformed = false;
                    return true;

                } else {
                    longPressPerformed = false;
                    doubleClickPerformed = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the timer and both flags without dispatching anything.
                host.removeCallbacks(longPressTask);
                longPressPerformed = false;
                doubleClickPerformed = false;
                break;
        }

        return false;
    }

    /**
     * 当点击时检查手指是否移动
     * * 如果禁用了触摸事件{@link ReaderTouchDispatcher#touchEnabled}，则将手指按下点手指是否移动告知调用者
     *
     * @return
     */
    public boolean checkMove(MotionEvent event) {
        // Works only while touch is disabled and keeps its own down point. Unlike onTouchEvent it
        // does not latch the moved state, so every move past the slop returns true, and all other
        // events return false.
        if (touchEnabled) {
            return false;
        }

        final int x = (int) event.getX();
        final int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                final int delta = Math.max(Math.abs(x - downX), Math.abs(y - downY));
                if (delta > touchSlop) {
                    return true;
                }
                break;
        }
        return false;
    }

    public boolean onKeyEvent(int keyCode, boolean keyDown) {
        // Both handlers share pendingKeyCode, so a down and an up of the same key work together to
        // decide long versus short press.
        return keyDown ? dispatchKeyDown(keyCode) : dispatchKeyUp(keyCode);
    }

    /**
     * 检查是否需要忽略触摸事件，如果对话框Popup可见则不需要处理触摸事件
     *
     * @return
     */
    private boolean isDialogPopupShowing() {
        // Only a popup whose id is show_dialog_popup blocks touches; other popups let them
        // through.
        ZLApplication app = ZLApplication.Instance();
        if (app != null && app instanceof FBReaderApp) {
            FBReaderApp fbreader = (FBReaderApp) app;
            if (((FBReaderApp) app).getActivePopup() != null) {
                final String id = fbreader.getActivePopup().getId();
                if ("show_dialog_popup".equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void dispatchSingleTap(int x, int y) {
        // The view is looked up at dispatch time, so a tap goes to whichever view is current on
        // release.
        final ZLView view = ZLApplication.Instance().getCurrentView();
        LogUtil.debug(TAG, "[mDoubleClickPerformed:" + doubleClickPerformed + "],[mLongClickPerformed:" + longPressPerformed + "],[mLongPressTimeout:" + longPressTimeout
                + "],[mFastClickPerformed:" + fastClickPerformed
                + "]");

        // If the long-press timer ran before release, the release goes to the view as the end of a
        // long press instead of a tap.
        if (longPressPerformed) {
            view.onFingerReleaseAfterLongPress(x, y);
        } else {
            // The view names the action this tap would trigger, and the host decides from it
            // whether to intercept. An intercepted tap is sent with y fixed at 10.
            if (host.requestTouchIntercept(view.onFingerSingleTapAction(x, y))) {
                // 被拦截时Y坐标使用固定值
                view.onFingerSingleTap(x, 10);

            } else {
                view.onFingerSingleTap(x, y);

            }
        }
    }

    /**
     * Resets the fast-click flag when run.
     */
    private Runnable clearFastClickTask = new Runnable() {
        @Override
        public void run() {
            fastClickPerformed = false;
        }
    };

    /**
     * Runs longPressTimeout milliseconds after a down unless a move, release or cancel removes it
     * first. It only sets the flag, which the release then reads.
     */
    private Runnable longPressTask = new Runnable() {
        @Override
        public void run() {
            longPressPerformed = true;
        }
    };

    /**
     * Delivers a deferred tap at the stored down point, using the same intercept rule as
     * dispatchSingleTap, then clears pendingSingleTap so the next down starts a fresh gesture.
     */
    class SingleTapRunnable implements Runnable {
        @Override
        public void run() {
            final ZLView view = ZLApplication.Instance().getCurrentView();

            if (host.requestTouchIntercept(view.onFingerSingleTapAction(downX, downY))) {
                // 被拦截时Y坐标使用固定值
                view.onFingerSingleTap(downX, 10);

            } else {
                view.onFingerSingleTap(downX, downY);

            }

            pendingSingleTap = null;
        }
    }


    private boolean dispatchKeyDown(int keyCode) {
        ZLApplication fbreader = ZLApplication.Instance();
        ZLKeyBindings keyBindings = fbreader.keyBindings();
        // Every key down sets the exit-position flag to yes; dispatchKeyUp sets it back to no.
        FBReaderApp.EXIT_STORE_POSITION = FBReaderApp.EXIT_STORE_POSITION_YES;
        // Only keys bound for a short or long press are handled here; unbound keys return false.
        if (keyBindings.hasBinding(keyCode, true) || keyBindings.hasBinding(keyCode, false)) {
            // A repeated down for the key already deferred, as while the key is held, is
            // swallowed. A different key drops the deferred one.
            if (pendingKeyCode != -1) {
                if (pendingKeyCode == keyCode) {
                    return true;
                } else {
                    pendingKeyCode = -1;
                }
            }

            // Keys with a long-press binding are not run on down. The down time is stored and the
            // action is chosen on release.
            if (keyBindings.hasBinding(keyCode, true)) {
                pendingKeyCode = keyCode;
                lastKeyDownTime = System.currentTimeMillis();
                return true;
            }

            boolean isVolumeKey = keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN;

            // While any popup is shown, volume keys return false and run nothing.
            if (isVolumeKey && isPopupShowing2()) {
                /**
                 * 如果有弹窗显示，音量键不应当有任何动作
                 */
                return false;
            }

            // Back while the popup named offline_popup is shown calls processOffline(false) on the
            // host context cast to FBReader. The key is consumed even when there is no context.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && isPopupShowingNamed("offline_popup")) {
                if (host.getContext() != null) {
                    ((FBReader) host.getContext()).processOffline(false);
                }
                return true;
            }

            // Any other bound key runs its short-press action, and that call's result reports
            // whether the key was handled.
            return fbreader.runActionByKey(keyCode, false);
        }


        return false;
    }

    private boolean dispatchKeyUp(int keyCode) {
        boolean consume = false;
        FBReaderApp.EXIT_STORE_POSITION = FBReaderApp.EXIT_STORE_POSITION_NO;
        if (pendingKeyCode != -1) {
            if (pendingKeyCode == keyCode) {
                // The hold time is measured against the system long-press timeout, not the touch
                // field. With a down at 1000 ms and a 500 ms timeout, an up at 1600 ms runs the
                // long action and an up at 1300 ms runs the short one.
                boolean longPress =
                        System.currentTimeMillis() > lastKeyDownTime + ViewConfiguration.getLongPressTimeout();
                ZLApplication.Instance().runActionByKey(keyCode, longPress);
            }
            // The deferred key is cleared and the up is consumed even when a different key was
            // released.
            pendingKeyCode = -1;
            consume = true;
        } else {
            ZLKeyBindings keyBindings = ZLApplication.Instance().keyBindings();
            // Without a deferred key, an up is consumed exactly when the key has a short or long
            // binding.
            consume = keyBindings.hasBinding(keyCode, false) || keyBindings.hasBinding(keyCode, true);
        }
        return consume;
    }

    /**
     * 是否有弹窗显示
     *
     * @return
     */
    private boolean isPopupShowing2() {
        final ZLApplication application = ZLApplication.Instance();
        // True when the running application is an FBReaderApp that reports a popup showing.
        return application != null && application instanceof FBReaderApp && ((FBReaderApp) application).isPopupShowing();
    }

    private boolean isPopupShowingNamed(String id) {
        final ZLApplication application = ZLApplication.Instance();
        return application != null && application instanceof FBReaderApp && ((FBReaderApp) application).isPopupShowing(id);
    }

    /**
     * Callbacks the dispatcher needs from its owning view: posting and removing runnables for the
     * long-press timer, a context for the offline action, and the tap intercept decision.
     */
    public interface TouchDispatchHost {
        boolean postDelayed(Runnable runnable, long delayMills);

        boolean post(Runnable runnable);

        Context getContext();

        /**
         * 是否需要拦截Touch事件
         *
         * @param actionCode 响应的actionCode
         * @return 是否需要拦截
         */
        boolean requestTouchIntercept(String actionCode);

        boolean removeCallbacks(Runnable runnable);
    }
}
