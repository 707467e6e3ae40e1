package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServiceThread;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.utils.Queue;

import java.util.List;

/**
 * Abstract base class for the scheduler's worker threads.
 *
 */

abstract class WorkerThread extends Thread implements CommonServiceThread
{
    // Busy flag indicating whether this thread is busy handling a
    // queue entry.
    private boolean m_busy;
        
    // Work queue of this thread.
    private Queue m_work_queue;

    // CommonServices
    private static CommonServices m_cs = null;
    
    // DB configuration
    private static DBConfig m_config = null;

    // this variable is used in constructors for generating unique thread ids
    private static volatile int m_id = 0;

    boolean isBusy()
    {
        return m_busy;
    }
    
    WorkerThread(ThreadGroup threadGroup,
		 CommonServices cs,
		 Queue queue)
    {
        // Threads are named "Worker Thread 1", "Worker Thread 2" and so on, by a counter shared by
        // all instances.
        super(threadGroup, "Worker Thread "+Integer.toString(++m_id));
        m_busy = false;

        // m_cs and m_config are static, so each new worker overwrites them for every worker, and
        // the latest constructor argument wins.
        m_cs = cs;
            
        // keep the DB configuration
        m_config = (DBConfig)cs.getConfig();

        m_work_queue = queue;
    }
    
    /** Set the busy flag
     * @param busy the busy flag
     */
    protected void setBusy(boolean busy)
    {
        m_busy = busy;
    }
    
    /**
     * Return the common services associated with this WorkerThread
     * @return CommonServices The common services data.
     */
    public CommonServices getCommonServices()
    {
        return (m_cs);
    }

    protected Queue getWorkQueue()
    {
        return (m_work_queue);
    }
    
    /*
     * Retrieve the CommonServices object; the subclasses
     * need CommonServices functionality.
     */
    static CommonServices getCS()
    {
        return m_cs;
    }

    /*
     * Sets the CommonServices (and its DBConfig) used by the static helpers when no worker
     * has been constructed yet.
     */
    static void setCS(CommonServices cs)
    {
        m_cs = cs;
        m_config = (DBConfig)cs.getConfig();
    }

    /*
     * Retrieve the DBConfig object; the subclasses
     * need DBConfig functionality.
     */
    static DBConfig getConfig()
    {
    	return m_config;
    }

    /** Determine if there is an available worker thread.
     * @param group the thread group to search
     * @param min returns true at once if it does not exceed the active thread count
     * @param list the list of running worker threads.
     * @return true if there is an available worker thread.
     */
    static synchronized boolean availableWorkers(
        ThreadGroup group,
        int min,
        List list)
    {
        int count = 0;
    
        // Returns false when the group has no active threads. Returns true without checking busy
        // flags when min does not exceed the active count. Otherwise it returns true only if a
        // listed worker is idle; for example, min 5 with 3 active threads scans the list.
        if ((count = group.activeCount()) == 0) 
        {
            return false;
        } 

        if (min <= count)
        {
            return true;
        }

        // The list is locked so its size and entries stay fixed during the scan.
        synchronized (list)
        {
            count = list.size();

            for (int i=0; i<count; i++) 
            {
                if (!((WorkerThread)list.get(i)).isBusy())
                    return true;
            }
        }

        return false;
    }
}
