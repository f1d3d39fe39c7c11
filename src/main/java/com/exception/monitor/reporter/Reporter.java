/*
 * Base for a reporting platform. Its constructor gets a service from the subclass's createService,
 * attaches itself and the pool to it, and publishes it through ServiceManager, so the reporter
 * constructed last wins. createService runs inside the base constructor, so subclass fields are
 * not yet initialised when it is called.
 */
package com.exception.monitor.reporter;

import android.content.Context;

import com.exception.monitor.api.EMElement;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A reporting platform. Creating one makes its service the shared one in ServiceManager, run on
 * the given pool; entities that isValidate refuses are dropped there.
 */
public abstract class Reporter<T extends EMElement> {

    protected final Context mContext;
    // Entities kept for reuse; a subclass may turn the pool off by clearing it.
    protected Queue<T> mExceptionPool = new ConcurrentLinkedQueue<>();

    public Reporter(Context ctx, ThreadPoolExecutor threadPoolExecutor) {
        mContext = ctx;
        ReportService<T> service = createService();
        service.attach(this, threadPoolExecutor);
        ServiceManager.setService(service);
    }

    public abstract void config(String token, boolean debugless, int level);

    public abstract void report(T report);

    protected abstract ReportService<T> createService();

    protected abstract boolean isValidate(EMElement e);

    /**
     * Stops reporting: the shared service is dropped, so later requests go nowhere.
     */
    public void closeReport() {
        // Only clears the shared slot; the service stays attached, so anything still holding it
        // keeps sending.
        ServiceManager.setService(null);
    }
}
