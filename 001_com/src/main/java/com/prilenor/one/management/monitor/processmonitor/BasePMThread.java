/*
 * A named thread with a stop flag: terminate sets the flag and then interrupts the thread, so
 * blocking waits end early.
 */
package com.prilenor.one.management.monitor.processmonitor;

public class BasePMThread extends Thread
{

    private boolean isTerminated = false;

    public BasePMThread(String name)
    {
        super(name);
    }

    public void terminate()
    {
        isTerminated = true;
        interrupt();
    }

    public boolean isTerminated()
    {
        return isTerminated;
    }
}
