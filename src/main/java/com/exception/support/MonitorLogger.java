/*
 * Wraps the annotation-processing Messager and prefixes each message with LOG_PREFIX. note sends a
 * NOTE diagnostic, while error and exception send ERROR diagnostics with the text in brackets.
 */
package com.exception.support;

import javax.annotation.processing.Messager;
import javax.tools.Diagnostic;

import static com.exception.support.MonitorConstants.LOG_PREFIX;

public class MonitorLogger {

    private Messager messager;

    public MonitorLogger(Messager messager) {
        this.messager = messager;
    }

    /**
     * Logger of info
     * @param info Message
     */
    public void note(String info) {
        // Null or empty messages are dropped without printing anything.
        if (null != info && !"".equals(info)) {
            messager.printMessage(Diagnostic.Kind.NOTE, LOG_PREFIX + info);
        }
    }

    /**
     * Logger of error
     * @param error Message
     */
    public void error(String error) {
        if (null != error && !"".equals(error)) {
            messager.printMessage(Diagnostic.Kind.ERROR, LOG_PREFIX + "An exception is encountered, [" + error + "]");
        }
    }

    public void exception(Throwable error) {
        if (null != error) {
            // A throwable without a message prints as "[null]", because a null String concatenates
            // as null.
            messager.printMessage(Diagnostic.Kind.ERROR, LOG_PREFIX + "An exception is encountered, [" + error.getMessage() + "]");
        }
    }
}
