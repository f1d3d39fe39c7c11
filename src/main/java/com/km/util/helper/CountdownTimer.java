/*
 * Counts down whole seconds on a Handler bound to the main looper, so every listener call runs on
 * the main thread. start() resets the count and posts the tick Runnable one second later; each run
 * of tick decrements the count and posts itself again until the count reaches zero or cancel()
 * removes it. The remaining, running and listener fields are shared between the caller and that
 * Runnable.
 */
package com.km.util.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * 秒级倒计时（如验证码重发），在主线程回调
 */
public class CountdownTimer {

    public interface CountdownListener {
        void onStart(int second);

        void onTick(int second);

        void onFinish();

        void onCancel();
    }

    private static final int DEFAULT_SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int totalSeconds;
    private int remaining;
    private boolean running;
    private CountdownListener listener;

    /**
     * With 60 seconds the listener gets onStart(60), then onTick(59) down to onTick(1) one second
     * apart. The run that reaches 0 calls onFinish instead of onTick(0).
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            // A count of zero or less from the constructor still ends here after one second,
            // because remaining becomes -1 or lower.
            if (remaining <= 0) {
                running = false;
                if (listener != null) {
                    listener.onFinish();
                }
            } else {
                if (listener != null) {
                    listener.onTick(remaining);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountdownTimer() {
        this(DEFAULT_SECONDS);
    }

    public CountdownTimer(int seconds) {
        this.totalSeconds = seconds;
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Removing any pending tick first keeps a restart from running two chains at once. A
        // restart does not call onCancel.
        handler.removeCallbacks(tick);
        remaining = totalSeconds;
        running = true;
        if (listener != null) {
            listener.onStart(remaining);
        }
        handler.postDelayed(tick, 1000);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        // onCancel fires only while a countdown is running, so cancelling after it has finished,
        // or cancelling twice, calls nothing.
        if (running) {
            running = false;
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    public boolean isRunning() {
        return running;
    }
}
