/*
 * Background thread that submits one StartGarbageCollectorCommand once the server has started. It
 * sleeps 30 seconds and then checks Server.hasSystemStarted, up to five times. When the server is
 * up it connects a RepositoryAgent through the config's instance, submits the command and stops.
 * Any Throwable is printed and counts as one attempt.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.system.Server;

class GarbageCollectorThread extends BaseThread {

    private RepositoryConfig m_config; 
    
    GarbageCollectorThread(RepositoryConfig config) {
        super("GarbageCollectorThread");
        m_config = config;
        // Priority is lowered here and set again at the start of run.
        setPriority(MIN_PRIORITY);
    }

    public void run() {
        // Lower the thread's priority so that it won't interfere with regular traffic.
        setPriority(MIN_PRIORITY);

        StartGarbageCollectorCommand cmd = new StartGarbageCollectorCommand();
        boolean done = false;
        int count = 0;
        RepositoryAgent ra = null;

        ServiceLoggingContext.startThread(m_config, OriginatorType.REPOSITORY_SERVICE);

        // Give the system up to 2 1/2 minutes to start.
        while ((!done) && (count < 5)) {
            try {
                Thread.sleep(30000);
            
                if (Server.hasSystemStarted()) {
                    if (ra == null) {
                        ra = (RepositoryAgent)m_config.getInstance().connect(m_config);
                    }
                
                    if (ra != null) {
                        ra.submit(cmd);
                    }

                    // Set even when no agent was obtained, so the thread does not retry in that
                    // case.
                    done = true;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

            // Counts every pass, failed ones included; if the system has not started after five
            // passes, the command is never submitted.
            count++;
        }
    }
}
