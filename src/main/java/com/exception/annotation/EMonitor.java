/*
 * Annotation holding one int code; with no @Retention it is kept in class files only, not at
 * runtime.
 */
package com.exception.annotation;

/**
 * Marks an element with a monitor code; EMonitorProcessor turns each code into the checked
 * exception class EMonitor$$Exception&lt;code&gt; in com.km.emonitor.
 */
public @interface EMonitor {

    int code();
}
