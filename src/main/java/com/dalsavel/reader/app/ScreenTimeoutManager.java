/*
 * Turns eye protection on after a short delay once scheduled. On cancel, and only if the delay had
 * already run out, it turns eye protection off again, rereads the system screen-off timeout and
 * posts a foreground event. The flags active and timedOut, shared with TimeoutHandler, record
 * whether a schedule is in force and whether its delay has fired.
 */
package com.dalsavel.reader.app;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.reader.eyeview.EyeProtectManager;

import java.lang.ref.WeakReference;

public class ScreenTimeoutManager {
    /**
     * Delay before eye protection turns on. Scheduling at t=0 and cancelling at t=1500 ms removes
     * the pending message, so nothing changes. Cancelling at t=2500 ms finds timedOut set and
     * triggers the restore path.
     */
    private static final long DELAY_MS = 2000L;
    private Application application;
    private int screenOffTimeout;
    private Handler handler = new TimeoutHandler(this);
    private boolean active;
    private boolean timedOut;

    public ScreenTimeoutManager(Application context) {
        this.application = context;
        EyeProtectManager.getInstance().setContext(context.getApplicationContext());
        this.screenOffTimeout = readSystemScreenTimeout();
    }

    public void enableEyeCare() {
        if (this.active) {
            EyeProtectManager.getInstance().setEyeProtect(true);
        }
    }

    public void scheduleEyeCare() {
        active = true;
        if (!timedOut) {
            handler.sendEmptyMessageDelayed(0, DELAY_MS);
        }
    }

    public void cancelEyeCare() {
        handler.removeMessages(0);
        active = false;
        if (timedOut) {
            timedOut = false;
            handler.sendEmptyMessage(1);
        }
    }

    private void onScreenRestored() {
        EyeProtectManager.getInstance().setEyeProtect(false);
        this.screenOffTimeout = readSystemScreenTimeout();
        EventBusManager.sendHomeEvent(EventBusManager.HomeEvent.APP_CODE_ENTER_FOREGROUND_EVENT, null);
    }

    private int readSystemScreenTimeout() {
        // Fallback of 1,800,000 ms (30 minutes), used when the system setting cannot be read.
        int ret = 30 * 60 * 1000;
        try {
            ret = Settings.System.getInt(application.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Exception e) {

        }
        return ret;
    }

    public int getScreenOffTimeout() {
        return screenOffTimeout;
    }

    private class TimeoutHandler extends Handler {
        private WeakReference<ScreenTimeoutManager> ownerRef;

        public TimeoutHandler(ScreenTimeoutManager manager) {
            ownerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 0 sets timedOut, then enableEyeCare acts only if active is still true.
            // Message 1 runs the restore path.
            if (ownerRef != null && ownerRef.get() != null) {
                if (msg.what == 0) {
                    timedOut = true;
                    ownerRef.get().enableEyeCare();
                } else if (msg.what == 1) {
                    ownerRef.get().onScreenRestored();
                }
            }

        }
    }
}
