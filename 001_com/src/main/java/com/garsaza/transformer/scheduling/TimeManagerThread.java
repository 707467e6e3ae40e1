package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.garsaza.transformer.CommonServices;

/**
 * Watchdog thread that sleeps for DELAY and interrupts the coordinator when it wakes up far later
 * than planned.
 */
class TimeManagerThread extends BaseThread
{
    /*
     * sleep period of this thread; configured in minutes via the
     * tm_delay system property and stored in ms.
     */
    static int DELAY;

    static
    {
        try
        {
            // tm_delay is given in minutes. A value that cannot be parsed falls back to 10, and a
            // value below 1 becomes 1. For example, "3" becomes 180000 ms.
            String delayStr = System.getProperty("tm_delay", "10");
            DELAY = Integer.parseInt(delayStr);
        }
        catch(Exception e)
        {
            DELAY = 10;
        }
        if(DELAY < 1)
            DELAY = 1;

        DELAY = DELAY * 60 * 1000; // in ms
    }

    private CommonServices m_cs;

    TimeManagerThread(CommonServices cs)
    {
        m_cs = cs;
    }

    public void run()
    {
        ServiceLoggingContext.startThread(m_cs.getConfig(), OriginatorType.EVENT_SERVICE);
        
        long currentTime;

        if(CoordinatorThread.debug())
            System.out.println("SCHEDULER: TimeManagerThread: In run()");

        while(true)
        {
            try
            {
                // The time is taken before sleeping, so the later check sees the real elapsed
                // time. With the default 10 minutes, more than 20 minutes elapsed triggers the
                // interrupt.
                currentTime = System.currentTimeMillis();

                if(CoordinatorThread.debug())
                    System.out.println("SCHEDULER: TimeManagerThread: going to sleep " + DELAY);
                try
                {
                    this.sleep(DELAY);
                }
                catch(Exception e)
                {
                }

                if(CoordinatorThread.debug())
                    System.out.println("SCHEDULER: TimeManagerThread: woke up");

                // If more than twice the sleep period has passed, the hosting
                // VM may have been suspended; wake up the Coordinator thread.
                if(currentTime+DELAY+DELAY < System.currentTimeMillis())
                    CoordinatorThread.interruptCoordinator();
                
            }
            catch(Exception e)
            {
                // Errors are logged and the loop keeps running.
                m_cs.log(e);
            }
        }
    }
}
