/*
 * Forwarder over a ReportService fixed at construction; requestService calls handle on the
 * caller's thread, where validation and the hand-off to the executor take place.
 */
package com.exception.monitor.cs.client;

import com.exception.monitor.api.EMElement;
import com.exception.monitor.reporter.ReportService;

/**
 * Hands one request to a report service; with no service (reporting closed) it is dropped.
 */
public class Client<T extends EMElement> {

    private final ReportService<T> mService;

    public Client(ReportService<T> service) {
        mService = service;
    }

    public void requestService(T entity) {
        if (mService != null) {
            mService.handle(entity);
        }
    }
}
