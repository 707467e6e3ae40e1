/*
 * Worker threads take fired Events from a work queue, record each firing, and fan the matching
 * scheduled task identifiers out to a shared output queue. After marking an event fired and
 * storing it, a worker reinserts recurring and externally triggered events into TimeEventCache. It
 * then fetches the event's scheduled task ids, starting an STWorkerThread in the static group when
 * none is available, and puts each id on the output queue. An absolute time event with no
 * scheduled tasks is given a deletion date and saved. The static fields (thread group, output
 * queue, worker list) are shared by all instances.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.Performance;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.Queue;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Vector;

class TEWorkerThread extends WorkerThread
{
    private static ThreadGroup m_th_group = null;
    /**
     * Shared by every instance and overwritten by each constructor, so all workers feed the queue
     * passed most recently.
     */
    private static Queue m_st_queue;
    private static Vector m_workerThreads = new Vector();

    static {
        m_th_group = new ThreadGroup("ST_worker");
    }

    static ThreadGroup getWorkerThreadGroup() {
        return m_th_group;
    }

    TEWorkerThread(ThreadGroup tg, CommonServices cs, Queue queue, Queue st_queue)
    {
        // connect the inputq to this object
        super(tg, cs, queue);

        // connect the outputq to this object
        m_st_queue = st_queue;

        // Each constructed worker is registered here, and availableWorkers checks this list
        // against MAXIMUM_TE_WORKER_THREADS.
        m_workerThreads.add(this);
    }

    public void run()
    {
    	ServiceLoggingContext.startThread(getCommonServices().getConfig(), OriginatorType.EVENT_SERVICE);

        getCommonServices().logDebugScheduler("SCHEDULER: TEWorkerThread: In run()");

        while (true) {
            try
            {
				// The worker is idle while waiting and is marked busy only from dequeue until the
				// event has been processed.
				setBusy(false);

				Event event = null;
				try
				{
					getCommonServices().logDebugScheduler("SCHEDULER: TEWorkerThread: waiting for work");

					event = (Event)getWorkQueue().get();

					if (CoordinatorThread.debug())
					{
						getCommonServices().logDebugScheduler("SCHEDULER: TEWorkerThread: received work " + event.toString());
					}

				}
				catch (IOException ioe)
				{
					getCommonServices().log(ioe);
					// A failed queue read is logged, then the thread pauses 100000 ms (100 s)
					// before trying again.
					try { Thread.sleep(100000); } catch (Exception ex) {};
					continue;
				}

				setBusy(true);

				// remember the run time from before this firing; it is
				// handed on to work()
				Date previous_run = event.getLastRunTime();

				// The event is marked fired before it is stored, so the saved state and the cached
				// next run time reflect this firing.
				event.fired();

				getCommonServices().logDebugScheduler("SCHEDULER: TEWorkerThread: Storing time event");
				event.storeInternal(getCommonServices());

				// If this a recurring or externally triggered time event, put it back
				// into the cache
				if ((event instanceof RecurringTimeEvent) || (event instanceof ExternallyTriggeredEvent))
				{
					if (CoordinatorThread.debug())
					{
						getCommonServices().logDebugScheduler("SCHEDULER: TEWorkerThread: Inserting RTE & ETE into cache. Next runtime = " + event.getDate());
					}

					TimeEventCache.insert(event);
				}

				// work runs after the store and cache steps, so if work throws, the event is still
				// recorded as fired.
				work(event, previous_run);
			}
            catch (Throwable th)
            {
                // Any Throwable is logged and the loop continues, so a single bad event does not
                // end the worker.
                getCommonServices().log(th);
            }
        }
    }

    private void work(Event triggered_event, Date previous_run) throws Exception
    {
        List scheduled_task_list = null;

        // fetch the identifiers of all scheduled tasks for the triggered event
        getCommonServices().logDebugScheduler("SCHEDULER: TEWorkerThread: Fetching ScheduledTask from database");
        // Only identifiers are fetched here, and STWorkerThread consumers load the tasks
        // themselves.
        scheduled_task_list = ScheduledTaskStorage.superFetchScheduledTaskIds(getCommonServices(), triggered_event);

		// an absolute time event without scheduled tasks is marked deleted
		if ((triggered_event instanceof AbsoluteTimeEvent) &&
			((scheduled_task_list == null) || (scheduled_task_list.size() == 0)))
		{
			deleteATE((AbsoluteTimeEvent)triggered_event, getCommonServices());
		}

        if (scheduled_task_list != null) {
            int scheduled_task_count = scheduled_task_list.size();
            if (CoordinatorThread.debug()) {
                getCommonServices().logDebugScheduler("SCHEDULER: TEWorkerThread: " +
                					"Found " + scheduled_task_count + " ScheduledTasks to process");
            }

            for (int i = 0; i < scheduled_task_count; i++) {

                Identifier scheduledTaskId = (Identifier)scheduled_task_list.get(i);

                // start another worker if none is available
                if (!STWorkerThread.availableWorkers(m_th_group)) {
                    // Availability is checked once per identifier, so at most one new
                    // STWorkerThread starts for each id queued.
                    getCommonServices().logDebugScheduler("SCHEDULER: TEWorkerThread: Creating STWorkerThread");

                    // set up another thread
                    STWorkerThread stWorkerThread =
                        new STWorkerThread(m_th_group, getCommonServices(),
                            m_st_queue);
                    stWorkerThread.start();
                }

                if (CoordinatorThread.debug()) {
                    getCommonServices().logDebugScheduler("SCHEDULER: TEWorkerThread: Putting " + scheduledTaskId + " into queue ");
                }
                m_st_queue.put(scheduledTaskId);

            }
        }
    }

	static void deleteATE(AbsoluteTimeEvent ate, CommonServices cs) throws TransformerException
	{
		AbsoluteTimeEventStorage aes = new AbsoluteTimeEventStorage((DBConfig)cs.getConfig(), cs);
		// The event is marked deleted and saved through storage, not removed.
		ate.setDeletionDate();
		aes.saveEvent(ate, cs);
	}


    public static boolean availableWorkers(ThreadGroup tg) {
        return WorkerThread.availableWorkers(tg,
            Performance.MAXIMUM_TE_WORKER_THREADS,
            m_workerThreads);
    }
}
