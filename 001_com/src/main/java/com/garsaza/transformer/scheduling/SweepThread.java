package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.utils.Queue;

import java.io.IOException;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * Sweeps once at startup, then sleeps until interrupted. On each wake it sweeps again, refreshes
 * the time event cache and wakes a coordinator.
 */
public class SweepThread extends BaseThread
{
    private Queue m_queue;
    private CommonServices m_cs;
    private static SweepThread m_sSweepThread = null;
    private long m_SleepTime;
    // open once the first sweep has queued its scheduled tasks or failed to fetch them
    private final CountDownLatch m_firstSweep = new CountDownLatch(1);

    SweepThread(Queue queue, CommonServices cs)
    {
        super("SweepThread");
        m_queue = queue;
        m_cs = cs;
        // Long.MAX_VALUE milliseconds means the sleep in practice ends only by interrupt.
        m_SleepTime = Long.MAX_VALUE;
    }

    @Override
    public void run()
    {
        ServiceLoggingContext.startThread(m_cs.getConfig(), OriginatorType.EVENT_SERVICE);
        // The static handle is set only here, so interruptSweepThread must not be called before
        // this thread runs. Until then m_sSweepThread is null.
        m_sSweepThread = (SweepThread)Thread.currentThread();

        runSweep(); // first run.

        while (true) {
            try {
                // indefinite sweep, waiting to be interrupted
                SimpleUtility.safeSleep(m_SleepTime); // Sleep for Infinite time

                // woken up by an interrupt: sweep again
                runSweep();

                // refresh the time event cache after waking up
                TimeEventCache.refresh();

                /* tell coordinator(s) to wake up, and keep asking until
                 * one of them reports that it was interrupted.
                 */
                while (!CoordinatorThread.interruptCoordinator()) {
                    // Retry every 5000 ms (5 s) until a coordinator reports it was interrupted.
                    SimpleUtility.safeSleep(5000);
                }
            } catch (Exception ex) {
                // Any failure is logged and the loop continues, so the thread keeps running.
                m_cs.logError(ex.toString());
            }
        }
    }

    /**
     * Waits until the first sweep has queued what fired before this thread started.
     */
    void awaitFirstSweep() throws InterruptedException
    {
        m_firstSweep.await();
    }

    public static synchronized void interruptSweepThread()
    {
        m_sSweepThread.interrupt();
    }

    private void runSweep()
    {
        m_cs.logInfo("SCHEDULER: SweepThread: runSweep()");

        if (CoordinatorThread.debug())
        {
        	System.out.println("SCHEDULER: SweepThread: runSweep()");
        }

        Vector all_scheduled_tasks = null;

        try {
           ScheduledTaskStorage sts = new ScheduledTaskStorage((DBConfig)m_cs.getConfig(),m_cs);
           m_cs.logDebugScheduler("SCHEDULER: SweepThread: ScheduledTaskStorage.fetchScheduledTasksToBeExecutedBySweeper() called");
           all_scheduled_tasks = sts.fetchScheduledTasksToBeExecutedBySweeper(m_cs);

           if ((all_scheduled_tasks != null) && (CoordinatorThread.debug()))
           {
           		m_cs.logDebugScheduler("SCHEDULER: SweepThread: Found " + all_scheduled_tasks.size() + " ScheduledTasks to process");
           }
        }
        catch (Exception ex) {
          System.err.println("Scheduler: sweeper thread failure");
          m_cs.log(ex);
          // If the fetch fails, nothing is queued on this sweep.
          m_firstSweep.countDown();
          return;
        }

        for (int i = 0; i < all_scheduled_tasks.size(); i++) {
            ScheduledTask st =
                (ScheduledTask)all_scheduled_tasks.elementAt(i);


            try {
                putScheduledTask(st, m_cs, m_queue);
            }
            catch (IOException e) {
                System.err.println("Scheduler: unable to write to queue");
                e.printStackTrace();
                m_cs.log(e);
            }
        }
        m_firstSweep.countDown();

        m_cs.logDebugScheduler("SCHEDULER: SweepThread: terminating");
    }

    /**
     * Starts a worker before queuing if none is available, so the identifier has a consumer.
     */
    static void putScheduledTask(ScheduledTask st, CommonServices cs, Queue queue) throws IOException
    {
        // check if there are any worker threads
        if (!STWorkerThread.availableWorkers(TEWorkerThread.getWorkerThreadGroup())) {
            new STWorkerThread(TEWorkerThread.getWorkerThreadGroup(), cs, queue).start();
        }

        queue.put(st.getIdentifier());
    }
}
