/*
 * Runs tasks later on the handler's thread and keeps a concurrent set of the futures that have not
 * run yet. schedule adds the future to the set and posts a wrapper that uses the future as its
 * message token. When the wrapper runs, it removes the future from the set and then runs it.
 * cancelAll removes each pending message by that token, calls cancel(false) on each future and
 * empties the set.
 */
package com.dalsavel.reader.task;

import android.os.Handler;
import android.os.SystemClock;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 在Handler所在线程上延时执行任务，可一次取消全部未执行的任务
 */
public class HandlerScheduler {
    private final Handler handler;
    private final Set<HandlerFuture<?>> futures = Collections.newSetFromMap(new ConcurrentHashMap<HandlerFuture<?>, Boolean>());

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    public ScheduledFuture<?> schedule(Runnable run, long delay, TimeUnit unit) {
        final HandlerFuture<Void> future = new HandlerFuture<>(handler, run, null);
        // The future is added before the post, so the set already holds it whenever the handler
        // can run the wrapper. The run time is based on uptimeMillis, so a delay of 2 SECONDS
        // becomes now plus 2000.
        futures.add(future);
        // 以 future 作为 token，cancelAll 时按 token 移除
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                // The future leaves the set before it runs, so a later cancelAll no longer touches
                // a task that has already started.
                futures.remove(future);
                future.run();
            }
        }, future, SystemClock.uptimeMillis() + unit.toMillis(delay));
        return future;
    }

    public void cancelAll() {
        for (HandlerFuture<?> future : futures) {
            handler.removeCallbacksAndMessages(future);
            future.cancel(false);
        }
        futures.clear();
    }
}
