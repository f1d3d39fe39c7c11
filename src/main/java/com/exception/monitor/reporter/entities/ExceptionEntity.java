/*
 * Report entity pairing a Throwable with the inherited level, both set in the constructor; only
 * exception is final.
 */
package com.exception.monitor.reporter.entities;

import com.exception.monitor.api.EMElement;

/**
 * A caught exception to report, with its level.
 */
public class ExceptionEntity extends EMElement {

    public final Throwable exception;

    public ExceptionEntity(int level, Throwable exception) {
        this.level = level;
        this.exception = exception;
    }
}
