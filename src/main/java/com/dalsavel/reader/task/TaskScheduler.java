/*
 * Schedules Runnables either on a one-thread ScheduledThreadPoolExecutor or through a
 * HandlerScheduler bound to an Android Handler. The no-argument constructor creates the executor
 * at once, while the Handler constructor creates only the HandlerScheduler. Each executor method
 * creates the missing executor on first use. shutdown and shutdownHandler stop the two paths
 * separately.
 */
package com.dalsavel.reader.task;

import android.os.Handler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {

    private ScheduledExecutorService executor;
    private HandlerScheduler handlerScheduler;

    public TaskScheduler(Handler handler) {
        // A null handler leaves handlerScheduler unset until scheduleOnHandler supplies one.
        if (handler != null) {
            handlerScheduler = new HandlerScheduler(handler);
        }
    }

    public TaskScheduler() {
        executor = new ScheduledThreadPoolExecutor(1);
    }

    /**
     * 通过executor进行调度
     */
    public void scheduleOnExecutor(Runnable run, long delay, TimeUnit unit) {
        if (executor == null) {
            executor = new ScheduledThreadPoolExecutor(1);
        }
        executor.schedule(run, delay, unit);
    }

    /**
     * 通过executor进行调度
     */
    public void scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        if (executor == null) {
            executor = new ScheduledThreadPoolExecutor(1);
        }
        executor.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    /**
     * 通过executor进行调度
     */
    public void scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        if (executor == null) {
            executor = new ScheduledThreadPoolExecutor(1);
        }
        executor.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }

    /**
     * 通过handler进行调度
     */
    public void scheduleOnHandler(Handler handler, Runnable run, long delay, TimeUnit unit) {
        // The handler argument is used only when no HandlerScheduler exists yet; otherwise the
        // existing one and its handler are kept.
        if (handlerScheduler == null) {
            handlerScheduler = new HandlerScheduler(handler);
        }
        handlerScheduler.schedule(run, delay, unit);
    }

    /**
     * 关闭调度executor
     */
    public void shutdown() {
        // The field keeps the shut-down executor, and a shut-down ScheduledThreadPoolExecutor
        // rejects new tasks, so schedule calls must not follow this.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
    }

    /**
     * 关闭调度handler
     */
    public void shutdownHandler() {
        if (handlerScheduler != null) {
            handlerScheduler.cancelAll();
        }
    }
}
