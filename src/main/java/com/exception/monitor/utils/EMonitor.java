/*
 * Holds one java.util.logging Logger named EMonitor; the private constructor prevents instances.
 */
package com.exception.monitor.utils;

import java.util.logging.Logger;

/**
 * The monitor's shared logger.
 */
public final class EMonitor {

    public static final Logger logger = Logger.getLogger("EMonitor");

    private EMonitor() {
    }
}
