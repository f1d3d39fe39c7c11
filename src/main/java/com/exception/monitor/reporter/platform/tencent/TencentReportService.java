/*
 * Bugly service: send runs on the reporter's executor for entities that were already accepted and
 * posts the stored Throwable as a caught exception.
 */
package com.exception.monitor.reporter.platform.tencent;

import com.exception.monitor.reporter.ReportService;
import com.exception.monitor.reporter.entities.ExceptionEntity;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Sends each accepted exception to Bugly as a caught exception.
 */
public class TencentReportService extends ReportService<ExceptionEntity> {

    @Override
    protected void send(ExceptionEntity entity) {
        CrashReport.postCatchedException(entity.exception);
    }
}
