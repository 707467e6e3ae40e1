/*
 * Background thread that waits until the server reports it has started, then connects once to the
 * configured server instance and submits a StartMasterSlavePollingCommand carrying the master
 * lock. The constructor starts the thread itself, so both fields are assigned before start is
 * called.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.system.Server;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.MasterLock;
import com.garsaza.transformer.MultiTypeServerAgent;
import com.garsaza.transformer.MultiTypeServerConfig;
import com.garsaza.transformer.MultiTypeServerInstance;

/*
** This class waits for the server to finish being started, then submits a
** command that starts master slave polling.
**
*/
public class StartMasterSlavePollThread extends BaseThread {

    MultiTypeServerConfig m_config;
    MasterLock m_lock;

    public StartMasterSlavePollThread(MultiTypeServerConfig config, MasterLock lock)
    {
        this.m_config = config;
        this.m_lock = lock;

        try {
            try {
                start();
            }
            catch (Exception e) {
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    public void run()
    {
        ServiceLoggingContext.startThread(m_config, OriginatorType.EVENT_SERVICE);
        if(CoordinatorThread.debug())
            System.out.println("SCHEDULER: StartMasterSlavePollThread: run()");
        boolean done = false;

        MultiTypeServerInstance msti = (MultiTypeServerInstance)m_config.getInstance();

        while(!done)
        {
            // sleep at startup.
            try
            {
                // Each pass, including the first, sleeps 30 seconds before checking, so the
                // command is sent no sooner than 30 seconds after the thread starts.
                SimpleUtility.safeSleep(30000);
                if (Server.hasSystemStarted())
                {
                    MultiTypeServerAgent commProcessAgent =
                        (MultiTypeServerAgent)msti.connect(m_config);
                    if(CoordinatorThread.debug())
                       System.out.println("SCHEDULER: StartMasterSlavePollThread: submit(StartMasterSlavePollingCommand)");
                    commProcessAgent.submit(new StartMasterSlavePollingCommand(m_lock));
                    if(CoordinatorThread.debug())
                       System.out.println("SCHEDULER: StartMasterSlavePollThread: completed submit(StartMasterSlavePollingCommand)");
                    // done is set before disconnect, so a failure while disconnecting is printed
                    // but does not cause a second submit. Any failure before this line leaves done
                    // false, and the loop retries after another sleep.
                    done = true;
                    commProcessAgent.disconnect();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if(CoordinatorThread.debug())
           System.out.println("SCHEDULER: StartMasterSlavePollThread: terminating");
    }

}
