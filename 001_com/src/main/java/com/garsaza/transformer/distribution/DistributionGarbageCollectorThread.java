/*
 * Background thread that waits for the server to report it has started, then connects to the
 * configured multi-type server instance and submits one command that starts distribution garbage
 * collection. It makes at most 10 attempts and sleeps 30 seconds before each, so it gives up after
 * about five minutes if the server never starts. An exception in an attempt is printed and the
 * loop tries again. Once the system is up, the loop ends even if no agent was obtained.
 */
package com.garsaza.transformer.distribution;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.system.Server;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.MultiTypeServerAgent;
import com.garsaza.transformer.MultiTypeServerConfig;
import com.garsaza.transformer.MultiTypeServerInstance;

public class DistributionGarbageCollectorThread extends BaseThread {
    private MultiTypeServerConfig m_config;

    public DistributionGarbageCollectorThread(MultiTypeServerConfig pConfig) {
        super("DistributionGarbageCollectorThread");
        this.m_config = pConfig;
        // Priority 1 is the lowest Java thread priority.
        this.setPriority(1);
    }
    public void run() {
        setPriority(1);
        StartDistributionGarbageCollectorCommand cmd = new StartDistributionGarbageCollectorCommand();
        MultiTypeServerAgent agent = null;
        int minutesSlept = 0;
        ServiceLoggingContext.startThread(this.m_config, OriginatorType.EVENT_SERVICE);

        boolean abort = false;
        for (int ret = 0; !abort && ret < 10; ret++) {
            try {
                SimpleUtility.safeSleep(30000);
                if (Server.hasSystemStarted()) {
                    if (agent == null) {
                        // Connects only once and reuses the agent on the next attempt if the
                        // submit throws.
                        agent = (MultiTypeServerAgent)((MultiTypeServerInstance)this.m_config.getInstance()).connect(this.m_config);
                    }
                    if (agent != null) {
                        agent.submit(cmd);
                    }
                    abort = true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
