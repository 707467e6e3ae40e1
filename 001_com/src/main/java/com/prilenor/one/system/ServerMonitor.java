package com.prilenor.one.system;

import com.prilenor.one.services.cache.CacheCleaner;
import com.prilenor.one.services.cache.Cleanable;
import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.DebugCommand;

/**
 * Hearbeat for Server
 */

class ServerMonitor implements Cleanable {

    /**
     * Initializes the ServerMonitor
     */
    public ServerMonitor() {
        CacheCleaner.getDefaultInstance().register(this);
    }

    /**
     * runs the monitor
     */
    public boolean execute(final long cacheInterval, final long cleanerCount) {
        // Every HEARTBEAT_FACTOR-th cleaner run gets the full memory dump and the others the false
        // variant. It always returns true, whatever the interval.
        if (cleanerCount % Configuration.HEARTBEAT_FACTOR == 0) {
            DebugCommand.dumpMemoryUsage();
        } else {
            DebugCommand.dumpMemoryUsage(false);
        }

        return true;
    }
}
