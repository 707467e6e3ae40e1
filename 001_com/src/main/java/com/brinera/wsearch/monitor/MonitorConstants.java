package com.brinera.wsearch.monitor;

/**
 * MonitorConstants contains constants used to identify the monitor.
 */

public interface MonitorConstants {
    /**
     * Fixed id 1 for the monitor, declared as long.
     */
    public static final long MONITOR_ID = 1L;
}
