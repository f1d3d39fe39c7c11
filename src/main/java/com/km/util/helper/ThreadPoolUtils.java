/*
 * Lazily creates one cached thread pool that all callers share, and runs tasks on it.
 */
package com.km.util.helper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 共用线程池
 */
public class ThreadPoolUtils {

    private static volatile ExecutorService cachedPool;

    /**
     * Double-checked locking on the volatile field creates the pool only once, even when several
     * threads make the first call at the same time.
     */
    public static ExecutorService getCachedPool() {
        if (cachedPool == null) {
            synchronized (ThreadPoolUtils.class) {
                if (cachedPool == null) {
                    cachedPool = Executors.newCachedThreadPool();
                }
            }
        }
        return cachedPool;
    }

    public static void executeCached(Runnable runnable) {
        getCachedPool().execute(runnable);
    }
}
