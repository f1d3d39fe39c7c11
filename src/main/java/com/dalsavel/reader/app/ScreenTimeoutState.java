/*
 * Process-wide, lock-guarded counter and flag: each startTransition adds one to the count and
 * raises the flag, and endTransition only lowers the flag.
 */
package com.dalsavel.reader.app;

/**
 * 锁屏状态：记录应用运行期间屏幕关闭的次数，以及一次关屏后尚未结束的过渡。
 * ScreenOnOffReceiver 写入，HomeActivity 结束过渡，HomeScreenPopupManager 按次数选择悬浮广告。
 */
public class ScreenTimeoutState {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final ScreenTimeoutState INSTANCE = new ScreenTimeoutState();
    private int screenOffTime;
    private boolean transitionActive;

    public static ScreenTimeoutState getInstance() {
        return INSTANCE;
    }

    public synchronized void startTransition() {
        // Never reset or decreased, so it counts every call since the process started.
        screenOffTime++;
        transitionActive = true;
    }

    /**
     * Leaves the count unchanged; a repeated call is harmless.
     */
    public synchronized void endTransition() {
        transitionActive = false;
    }

    public synchronized boolean isTransitionActive() {
        return transitionActive;
    }

    public synchronized int getScreenOffTime() {
        return screenOffTime;
    }
}
