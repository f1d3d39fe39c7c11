/*
 * Sends exception entities on to a shared report service and drops elements whose level is below a
 * configured limit. config stores that limit, isValidate compares each element against it, and
 * report hands every entity to the service returned by ServiceManager.getService() through a new
 * Client. createService supplies a TencentReportService to the base class. closeReport stops the
 * Bugly crash reporter before running the base class's own shutdown.
 */
package com.exception.monitor.reporter.platform.tencent;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.exception.monitor.api.EMElement;
import com.exception.monitor.cs.client.Client;
import com.exception.monitor.reporter.ReportService;
import com.exception.monitor.reporter.Reporter;
import com.exception.monitor.reporter.ServiceManager;
import com.exception.monitor.reporter.entities.ExceptionEntity;
import com.exception.monitor.utils.EMonitor;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Tencent implements
 */
public class TencentReporter extends Reporter<ExceptionEntity> {

    // One exception memory pool for avoid create too many exception entity.
    private final boolean mOpenObjectPool = false;
    private int mLevelLimit;

    public TencentReporter(Context ctx, ThreadPoolExecutor threadPoolExecutor) {
        super(ctx, threadPoolExecutor);
        // mOpenObjectPool is false, so the inherited pool field is always set to null here and no
        // entity pool is kept.
        mExceptionPool = mOpenObjectPool ? mExceptionPool : null;
    }

    @Override
    public void config(@NonNull String token, boolean debugless, int level) {
        // Only the level is kept; isValidate compares against it, so a limit of 3 lets elements of
        // level 3 and above through.
        mLevelLimit = level;
        EMonitor.logger.info("BuildConfig.DEBUG=false, applyDebug=" + debugless);
    }

    /**
     * Nothing is sent from here: each entity is passed to the service from
     * ServiceManager.getService() through a fresh Client.
     */
    @Override
    public void report(ExceptionEntity report) {
        // 全部归并到 Service 处理
        new Client<>(ServiceManager.getService()).requestService(report);
    }

    @Override
    protected ReportService<ExceptionEntity> createService() {
        return new TencentReportService();
    }

    @Override
    protected boolean isValidate(EMElement e) {
        // With mLevelLimit 2, an element of level 1 is rejected and one of level 2 is accepted.
        return e.level >= mLevelLimit;
    }

    @Override
    public void closeReport() {
        // Bugly is closed first, then the base class finishes its own shutdown.
        CrashReport.closeBugly();
        super.closeReport();
    }

    /**
     * Get the process name by pid.
     *
     * @param pid Process ID
     * @return Process name
     */
    private String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // The kernel file /proc/<pid>/cmdline holds the process command line; its first line
            // is taken as the name.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim also strips the trailing NUL characters that cmdline pads the name with,
                // since trim removes every character up to U+0020.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only when reading fails; an empty file also ends in null, because readLine then
        // returns null at the return above.
        return null;
    }

}
