/*
 * Base for platform services. Reporter wires in the reporter and executor through attach, then
 * handle filters each entity through that reporter and queues send on the executor.
 */
package com.exception.monitor.reporter;

import com.exception.monitor.api.EMElement;

import java.util.concurrent.Executor;

/**
 * Sends entities to a platform, off the caller's thread, once its reporter accepts them.
 */
public abstract class ReportService<T extends EMElement> {

    private Reporter<T> mReporter;
    private Executor mExecutor;

    void attach(Reporter<T> reporter, Executor executor) {
        mReporter = reporter;
        mExecutor = executor;
    }

    public void handle(final T entity) {
        // A service that was never attached has no reporter and drops everything here, which also
        // keeps the null mExecutor from being used.
        if (entity == null || mReporter == null || !mReporter.isValidate(entity)) {
            return;
        }
        // send therefore runs on a pool thread, never on the caller's thread.
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                send(entity);
            }
        });
    }

    protected abstract void send(T entity);
}
