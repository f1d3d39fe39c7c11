/*
 * Base type every report entity extends, carrying a publicly writable int level.
 */
package com.exception.monitor.api;

/**
 * Something the monitor reports; a reporter accepts it only when its level is high enough.
 */
public class EMElement {

    public int level;
}
