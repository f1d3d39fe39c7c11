/*
 * Static holder for one report service; volatile makes a set from one thread visible to getService
 * on others. The cast in getService is unchecked, so the type argument is the caller's to get
 * right.
 */
package com.exception.monitor.reporter;

import com.exception.monitor.api.EMElement;

/**
 * Holds the report service of the reporter created last.
 */
public final class ServiceManager {

    private static volatile ReportService<?> sService;

    private ServiceManager() {
    }

    static void setService(ReportService<?> service) {
        sService = service;
    }

    @SuppressWarnings("unchecked")
    public static <T extends EMElement> ReportService<T> getService() {
        return (ReportService<T>) sService;
    }
}
