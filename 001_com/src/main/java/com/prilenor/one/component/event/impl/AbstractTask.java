/*
 * Base for tasks run by a scheduler such as BaseScheduler. It holds the delay between runs, 1000
 * by default, and a run limit, Integer.MAX_VALUE by default. Subclasses supply execute.
 */
package com.prilenor.one.component.event.impl;

public abstract class AbstractTask implements Task {

    private int m_interval = 1000;
    /**
     * BaseScheduler treats a limit of zero or less as no limit.
     */
    private int m_maxRuns = Integer.MAX_VALUE;

    public AbstractTask() {
    }


    public AbstractTask(int interval) {
        m_interval = interval;
    }


    public AbstractTask(int interval, int maxRuns) {
        m_interval = interval;
        m_maxRuns = maxRuns;
    }


    public int getInterval() {
        return m_interval;
    }


    public void setInterval(int interval) {
        m_interval = interval;
    }


    public int getMaxRuns() {
        return m_maxRuns;
    }


    public void setMaxRuns(int maxRuns) {
        m_maxRuns = maxRuns;
    }


    public abstract void execute();

}
