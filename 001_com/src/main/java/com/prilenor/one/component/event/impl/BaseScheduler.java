/*
 * Runs one Task over and over, on whatever thread runs it. After a ten-second start delay it calls
 * execute, counts the run, stops once the task's run limit is reached, and otherwise sleeps for
 * the task's interval. Interval and run limit are read from the task on every pass, so changes
 * made here or on the task take effect at the next pass.
 */
package com.prilenor.one.component.event.impl;

import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.SimpleUtility;

public class BaseScheduler implements TaskScheduler {

    private Task m_task = null;
    private boolean endTask = false;

    public BaseScheduler(Task task) {
        m_task = task;
    }


    public Task getTask() {
        return m_task;
    }


    public void setTask(Task task) {
        m_task = task;
    }


    public void setInterval(int interval) {
        m_task.setInterval(interval);
    }


    public int getInterval()  {
        return m_task.getInterval();
    }


    public int getMaxRuns()  {
        return m_task.getMaxRuns();
    }


    public void setMaxRuns(int maxRuns) {
        m_task.setMaxRuns(maxRuns);
    }


    public void runTask() {
        try {
            Thread.sleep(10000L);

            // Start Event thread logging support.
            ServiceLoggingContext.startThread((BusinessServiceImpl) null, OriginatorType.EVENT_COMPONENT);

            int runs = 0;
            while (!endTask) {
                try {
                    m_task.execute();
                }
                catch (Exception x) {
                    // A failing run is printed and still counted, so the loop goes on.
                    x.printStackTrace();
                }
                runs++;
                // With a limit of 3, execute runs three times and no sleep follows the third run.
                if (getMaxRuns() > 0 && runs >= getMaxRuns()) {
                    break;
                }
                SimpleUtility.safeSleep(getInterval());
            }
        }
        catch (InterruptedException x) {}
    }


    public void run() {
        runTask();
    }

}
