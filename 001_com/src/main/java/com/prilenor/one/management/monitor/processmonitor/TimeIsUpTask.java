/*
 * When its timer fires, logs the timeout and terminates the ProcessMonitorFSM given at
 * construction.
 */
package com.prilenor.one.management.monitor.processmonitor;

import com.prilenor.one.mgmt.logging.Log;

import java.util.TimerTask;

public class TimeIsUpTask extends TimerTask
{

        private static Log log = Log.getLog(TimeIsUpTask.class);
        ProcessMonitorFSM mainFSM;

        public TimeIsUpTask(ProcessMonitorFSM mainFSM)
        {
            this.mainFSM = mainFSM;
        }

        public void run()
        {
            // This runs on the Timer's thread, so the logging context is set on that thread before
            // logging.
            ProcessMonitor.setLoggingContextForThread();
            log.info("run()", mainFSM.printFSMID() + "Timer ran, " +
                    "terminating the FSM!!!");
            mainFSM.terminateFSM();
        }

}
