/*
 * Holds jobs the service broker turned away and resubmits them later. Jobs arrive on the work
 * queue; run() moves each into the static m_job_contexts list, which add() keeps sorted by next
 * retry time, then sleeps until the earliest is due. A due job is dropped if its task id was
 * recorded by deletedScheduledTask; otherwise it is submitted, and a busy broker or
 * ConnectionException reinserts it for another try. removeScheduledTask and interruptRetry wake
 * the sleeping thread so run() restarts its loop and re-reads the list head.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ConnectionException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.utils.Queue;

import java.io.IOException;
import java.util.Vector;

/**
 * <p/>
 * If the service broker is busy, the scheduler will add the
 * JobContext to this thread.  It will periodically try to
 * resubmit the job to the service broker.
 */
class RetryThread extends WorkerThread {

    /**
     * Pending jobs in ascending getNextRetry() order; run() always treats the first element as the
     * next one due.
     */
    static Vector m_job_contexts = new Vector();
    /**
     * Set when run() starts; until then it is null and interruptRetry does nothing.
     */
    private static RetryThread m_retry_thread;
    /**
     * Ids recorded by deletedScheduledTask; this class never removes entries.
     */
    private static Vector m_deleted_scheduled_tasks = new Vector();

    RetryThread(ThreadGroup tg, CommonServices cs, Queue wqueue) {

        super(tg, cs, wqueue);
    }

    public void run() {

        ServiceLoggingContext.startThread(getCommonServices().getConfig(), OriginatorType.EVENT_SERVICE);
        getCommonServices().logDebugScheduler("SCHEDULER: RetryThread: In run()");
        m_retry_thread = this;
        while (true) {
            try {
                JobContext jc = null;

                // First see if any jobs in the work queue
                // and add them to the vector
                try {
                    // At most one queued job is moved per loop pass; any others wait until the
                    // thread next wakes from its sleep or is interrupted.
                    if (getWorkQueue().available()) {

                        if (isInterrupted()) {
                            try {
                                // If the interrupt flag is set, sleep throws at once and clears
                                // it, so a stale interrupt does not cut short the long sleep
                                // further down.
                                Thread.sleep(1);
                            } catch (Exception e) {
                            }
                        }

                        jc = (JobContext) getWorkQueue().get();
                        getCommonServices().logDebugScheduler("SCHEDULER: RetryThread: Received JobContext from queue");
                        add(jc);

                    }
                } catch (IOException e) {
                    // A failed queue read is logged, then the loop pauses 10 seconds and starts
                    // over without touching pending retries.
                    getCommonServices().log(e);
                    try {
                        Thread.sleep(10000);
                    } catch (Exception ex) {
                    }
                    continue;
                }

                // Next see if there is any pending retry
                // If so, sleep for that long
                long sleep = 0;
                if (m_job_contexts.size() > 0) {
                    jc = (JobContext) m_job_contexts.firstElement();
                    // Example: a job due at now + 120000 ms gives a sleep of 120000 ms, logged as
                    // 2 minutes; an overdue job gives a value of zero or less and is submitted
                    // without sleeping.
                    sleep = jc.getNextRetry() - System.currentTimeMillis();
                } else {
                    // With nothing pending the thread sleeps until interrupted.
                    sleep = Long.MAX_VALUE;
                }

                if (sleep > 0) {
                    try {
                        if (CoordinatorThread.debug()) {
                            getCommonServices().logDebugScheduler("SCHEDULER: RetryThread: sleeping " + (sleep / (60 * 1000)) + " minutes");
                        }
                        Thread.sleep(sleep);
                    } catch (InterruptedException ex) {
                        getCommonServices().logDebugScheduler("SCHEDULER: RetryThread: interrupted");
                        // Restarting the loop lets a newly queued job or a removal be seen before
                        // anything is submitted.
                        continue;
                    }
                }

                // Deleted tasks are matched by scheduled task id and dequeued here instead of
                // being submitted.
                if (isDeleted(jc.getScheduledTaskId())) {
                    getCommonServices().logDebugScheduler("SCHEDULER: RetryThread: detected that scheduled task has been deleted by user. discontinuing to retry.");
                    m_job_contexts.removeElement(jc); // dequeue the job
                    continue;
                }

                // Submit the job to the service broker
                boolean retry = false;
                try {
                    if (CoordinatorThread.debug()) {
                        getCommonServices().logDebugScheduler("SCHEDULER: RetryThread: submitting scheduled task " + jc.getScheduledTask().getName() + " to service broker");
                    }
                    // interruptRetry locks this same thread object before interrupting, so it
                    // waits until a submission in progress has finished.
                    synchronized (this) {
                        // A null result means the broker is busy; the job is marked for retry
                        // instead of being dropped.
                        if (STWorkerThread.submitToServiceBroker(jc.getCmd(), jc.getUserContext()) != null) {
                            if (CoordinatorThread.debug()) {
                                System.out.println("SCHEDULER: RetryThread: calling updateSchedTask");                            
                            }
                            STWorkerThread.updateSchedTask(jc.getScheduledTask());
                        } else {
                            getCommonServices().logInfo(CommonServices.getErrorMessageInternal(ErrorMessages.m_JOB_SERIVCE_BUSY_RETRY));                        
                            retry = true;
                        }
                    }
                } catch (ConnectionException e) {
                    getCommonServices().logDebugScheduler("SCHEDULER: RetryThread: ConnectionException");                
                    retry = true;
                } catch (Throwable t) {
                }

                // now remove the job ... it will be added back to the
                // vector (at the correct position) if necessary
                m_job_contexts.removeElement(jc);

                // job is done, go back to the top of the loop
                if (!retry) {
                    getCommonServices().logDebugScheduler("SCHEDULER: RetryThread: removing job from queue");
                    continue;
                }

                // now enqueue the job again for retry
                jc.incrementRetries();
                add(jc);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Scans for the first element with a strictly later retry time, so equal times go after
     * existing ones and keep arrival order; example: with times 10, 20, 20, 30, inserting 20 stops
     * at index 3.
     */
    private static synchronized void add(JobContext jc) {

        int i = 0;
        int pos = 0;
        for (i = 0; i < m_job_contexts.size(); i++) {
            JobContext tmp = (JobContext) m_job_contexts.elementAt(i);
            if (jc.getNextRetry() < tmp.getNextRetry()) {
                break;
            }
        }

        m_job_contexts.insertElementAt(jc, i);

    }

    /**
     * Removes only the first matching job, then interrupts the retry thread.
     */
    static synchronized void removeScheduledTask(ScheduledTask scheduledTask) {

        for (int i = 0; i < m_job_contexts.size(); i++) {
            JobContext jc = (JobContext) m_job_contexts.elementAt(i);
            if (jc.getScheduledTask().equals(scheduledTask)) {
                m_job_contexts.removeElementAt(i);
                break;
            }
        }

        // The interrupt makes run() re-read the list head instead of sleeping out the removed
        // job's retry time.
        interruptRetry();
    }


    static void interruptRetry() {

        if (m_retry_thread != null) {
            synchronized (m_retry_thread) {
                m_retry_thread.interrupt();
            }
        }

    }

    /**
     * Once recorded, run() drops any queued retry for this task when it comes due; exceptions are
     * printed and otherwise ignored.
     */
    static void deletedScheduledTask(Identifier id) {
        try {
            m_deleted_scheduled_tasks.addElement(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search by Identifier.equals; a null id throws NullPointerException inside the try,
     * which is printed, and the method returns false.
     */
    static boolean isDeleted(Identifier id) {
        try {
            int size = m_deleted_scheduled_tasks.size();
            for (int i = 0; i < size; i++) {
                if (id.equals((Identifier) m_deleted_scheduled_tasks.elementAt(i))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
