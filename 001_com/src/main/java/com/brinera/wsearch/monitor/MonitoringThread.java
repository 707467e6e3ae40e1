/*
 * Runs a loop on its own thread that polls the MonitorPool every pollPeriod milliseconds until the
 * thread is interrupted, skipping polls while the engine is in maintenance mode.
 */
package com.brinera.wsearch.monitor;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;

public class MonitoringThread extends Thread {

    private static final Log log = Log.getLog(MonitoringThread.class);

    private MonitorPool monitorPool;

    private MonitoringEngine monitoringEngine;

    private int pollPeriod;

    public MonitoringThread(MonitoringEngine monitoringEngine, MonitorPool monitorPool, int pollPeriod) {
        super("SearchMonitoringThread");
        this.monitoringEngine = monitoringEngine;
        this.monitorPool = monitorPool;
        this.pollPeriod = pollPeriod;
    }

    public void run() {

        try {
            ServiceLoggingContext.startThread(getName(), OriginatorType.SEARCH_MONITOR_SERVICE);

            // The interrupt flag is checked once per loop.
            while (!isInterrupted()) {
                if (monitoringEngine.isMaintenanceMode()) {
                    log.debug("Service is in maintenance mode - waiting...");
                } else {
                    try {
                        log.debug("Polling Monitors...");
                        monitorPool.pollMonitors();
                    } catch (MonitorException e) {
                        log.error("Exception while polling monitors. ", e);
                    }
                }
                // An interrupt during sleep, or one already pending when sleep is called, throws
                // InterruptedException and ends run through the outer catch.
                Thread.sleep(pollPeriod);
            }
             
        } catch (InterruptedException e) {
            log.info("Thread interrupted. ", e);
        }
    }
}
