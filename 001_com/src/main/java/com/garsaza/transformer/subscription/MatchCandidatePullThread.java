/*
 * Background thread that waits 30 seconds, connects to the multi-type server agent named by its
 * configuration, and submits one MatchCandidatePullLoop command. It makes a single pass at minimum
 * priority and then ends; any failure is printed and not retried.
 */
package com.garsaza.transformer.subscription;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.garsaza.transformer.MultiTypeServerAgent;
import com.garsaza.transformer.MultiTypeServerConfig;
import com.garsaza.transformer.MultiTypeServerInstance;

/**
 * This thread sends the MatchCandidatePullLoop command to the
 * multi-type server agent.
 * 
 */
public class MatchCandidatePullThread extends BaseThread {

    private MultiTypeServerConfig m_config;
    
    public MatchCandidatePullThread(MultiTypeServerConfig mcsc) {
        super();
        m_config = mcsc;
        setPriority(MIN_PRIORITY);
    }

    /**
     * The service logging context is started before any other work on this thread. The priority is
     * set again here, inside the running thread.
     */
    public void run() {
        ServiceLoggingContext.startThread(m_config, OriginatorType.EVENT_SERVICE);
        setPriority(MIN_PRIORITY);
        MatchCandidatePullLoop mcpl = new MatchCandidatePullLoop();
        try {
            // Waits 30 * 1000 ms before connecting. An interruption lands in the catch, and no
            // command is sent.
            sleep(30L * 1000);
            MultiTypeServerInstance msci = (MultiTypeServerInstance) m_config.getInstance();
            MultiTypeServerAgent msca = (MultiTypeServerAgent) msci.connect(m_config);
            msca.submit(mcpl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
