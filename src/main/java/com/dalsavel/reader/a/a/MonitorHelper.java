/*
 * Builds an exception for a monitor code and hands it, with a level, to the report service that
 * ServiceManager currently returns. The seven listed codes each get their own EMonitor exception
 * class, so every such code arrives as a separate exception type. Any other code falls back to a
 * plain Exception whose message starts with the code.
 */
package com.dalsavel.reader.a.a;

import com.exception.monitor.reporter.ReportService;
import com.exception.monitor.reporter.ServiceManager;
import com.exception.monitor.reporter.entities.ExceptionEntity;
import com.km.emonitor.EMonitor$$Exception100101;
import com.km.emonitor.EMonitor$$Exception100102;
import com.km.emonitor.EMonitor$$Exception100103;
import com.km.emonitor.EMonitor$$Exception100104;
import com.km.emonitor.EMonitor$$Exception100105;
import com.km.emonitor.EMonitor$$Exception100106;
import com.km.emonitor.EMonitor$$Exception100107;

import java.util.HashMap;

/**
 * 阅读器异常上报：按监控码生成 EMonitor 异常，交给当前的上报服务
 */
public class MonitorHelper {

    public static void report(int level, int code, HashMap<String, Object> extras) {
        ReportService<ExceptionEntity> service = ServiceManager.getService();
        // With no service registered, the report is dropped before any exception is built.
        if (service == null) {
            return;
        }
        // The extras map's toString becomes the message and a null map gives an empty one, so
        // unknown code 5 with null extras reports "5 ".
        String message = extras != null ? extras.toString() : "";
        Exception exception;
        switch (code) {
            case 100101:
                exception = new EMonitor$$Exception100101(message);
                break;
            case 100102:
                exception = new EMonitor$$Exception100102(message);
                break;
            case 100103:
                exception = new EMonitor$$Exception100103(message);
                break;
            case 100104:
                exception = new EMonitor$$Exception100104(message);
                break;
            case 100105:
                exception = new EMonitor$$Exception100105(message);
                break;
            case 100106:
                exception = new EMonitor$$Exception100106(message);
                break;
            case 100107:
                exception = new EMonitor$$Exception100107(message);
                break;
            default:
                exception = new Exception(code + " " + message);
                break;
        }
        service.handle(new ExceptionEntity(level, exception));
    }
}
