/*
 * Starts and drives the scheduler's time event dispatching. run() initializes the calendar,
 * scheduled task and time event caches, starts a sweep thread and waits for its first sweep, then
 * starts the time manager and, optionally, a listener thread. It then loops: each pass sleeps for
 * the delay TimeEventCache reports, collects the events the cache returns and puts them on a queue
 * read by TEWorkerThread instances, starting a worker when none is available. All state is static
 * and shared with the other scheduler threads, which wake the loop through interruptCoordinator
 * and stop it through destroyCoordinator.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.utils.Queue;

import java.io.IOException;
import java.util.Calendar;

/* Initializes the scheduler caches, starts the helper threads and hands
   due time events to worker threads through a queue */
public class CoordinatorThread extends BaseThread
{
  /**
   * Set by run() to the thread executing it; destroyCoordinator and interruptCoordinator interrupt
   * this thread.
   */
  private static CoordinatorThread  m_coordinator_thread = null;
  private static CommonServices     m_cs;
  private static Queue              m_st_queue = null;
  private static boolean            m_run_ete_listener_thread = true;
  /**
   * True only while the loop computes its delay and sleeps, so interruptCoordinator interrupts
   * only a coordinator that is waiting.
   */
  private static boolean            m_interrupts;
  // set by destroyCoordinator (this event service became a standby); ends the run loop
  private static volatile boolean   m_destroy = false;

  static {
    // The listener thread starts when the property is absent or equals true in any letter case;
    // any other value disables it.
    m_run_ete_listener_thread =
    Boolean.valueOf(System.getProperty("etelistener", "true")).booleanValue();
  }

  CoordinatorThread(CommonServices pCS) {
    // The services object goes into a static field, so the most recently constructed coordinator's
    // services are the ones every static method uses.
    m_cs = pCS;
  }

  public void run()
  {
    ServiceLoggingContext.startThread(m_cs.getConfig(),
                                      OriginatorType.EVENT_SERVICE);
    m_cs.logDebugScheduler
     ("SCHEDULER: CoordinatorThread: run() started");

    // The cast requires run() to execute on a CoordinatorThread, that is through start() and not
    // by a call from another thread. Clearing m_destroy here lets a coordinator run again after an
    // earlier destroyCoordinator.
    m_coordinator_thread = (CoordinatorThread)Thread.currentThread();
    m_destroy = false;

    // explicitly load the TimeEventCache class before the caches are initialized
    try
    {
      Class.forName("com.garsaza.transformer.scheduling.TimeEventCache");
    }
    catch (Exception e)
    {
    	e.printStackTrace();
    }

    m_cs.logDebugScheduler
     ("SCHEDULER: CoordinatorThread: Initializing calendar cache");
    // The order is calendar cache, scheduled task cache, then TimeEventCache, which the loop below
    // reads for delays and due events.
    CalendarObjectFactory.init(m_cs);
    m_cs.logDebugScheduler
     ("SCHEDULER: CoordinatorThread: Initializing Scheduled Task cache");
    ScheduledTaskCache.init(m_cs);
    m_cs.logDebugScheduler
     ("SCHEDULER: CoordinatorThread: Initializing TimeEventCache");
    TimeEventCache.init(m_cs);

    Queue q = null;
    try {
       q = new Queue();

       // q carries events to the workers, and m_st_queue is shared by the sweep thread and the
       // workers and handed out by getSTQueue. If either queue cannot be created, run() ends
       // before any helper thread starts.
       m_st_queue = new Queue();
    } catch (IOException ioe) {
      m_cs.log(ioe);
      return;
    }

    /* run sweep thread */
    m_cs.logDebugScheduler
     ("SCHEDULER: CoordinatorThread: creating sweep thread");
    SweepThread sweep_thread = new SweepThread(m_st_queue, m_cs);
    sweep_thread.start();
    // what fired before this start is the sweeper's: fire nothing until its first sweep has queued it
    try {
      // An interrupt here is only logged, and startup goes on without waiting further.
      sweep_thread.awaitFirstSweep();
    } catch (InterruptedException ie) {
      m_cs.logDebugScheduler
       ("SCHEDULER: CoordinatorThread: Coordinator Thread interrupted");
    }

    m_cs.logDebugScheduler
     ("SCHEDULER: CoordinatorThread: creating time manager thread");
    new TimeManagerThread(m_cs).start();

    if (m_run_ete_listener_thread) {
       m_cs.logDebugScheduler
        ("SCHEDULER: CoordinatorThread: creating listener thread");
       new ETEListenerThread(m_cs).start();
    }

    // All workers share this group, and availableWorkers checks it before each event is queued.
    ThreadGroup group = new ThreadGroup("TE_worker");
    while (!m_destroy) {
      // Create a worker Thread if not available and put the Event
      // in the Queue
      long wait_time;
      try {
        // Set before the delay is computed, so an interrupt that arrives during delay() leaves the
        // flag set; the sleep then throws at once and the loop computes a fresh delay.
        m_interrupts = true;
        wait_time = TimeEventCache.delay();
        if (DebugLog.EVENT_SERVICE.isDebugEnabled()) {
          String time_str;
          // Delays above 31200000000 ms are logged as forever. Otherwise the wake time is shown to
          // the minute: a wait of 150000 ms adds 150000 / 60000 = 2 minutes to now, with the
          // seconds set to 0.
          if (wait_time > 31200000000L)
            time_str = "forever";
          else
          {
            Calendar  cal = Calendar.getInstance();
            cal.add(Calendar.MINUTE, (int)(wait_time/60000));
            cal.set(Calendar.SECOND, 0);
            time_str = cal.getTime().toString();
          }

          DebugLog.EVENT_SERVICE.debug
           ("SCHEDULER: CoordinatorThread: sleeping till: " +
            time_str);
        }
        Thread.sleep(wait_time);
        if (DebugLog.EVENT_SERVICE.isDebugEnabled())
          DebugLog.EVENT_SERVICE.debug("SCHEDULER: CoordinatorThread: wakeup");
      } catch (InterruptedException ie) {
        m_cs.logDebugScheduler
         ("SCHEDULER: CoordinatorThread: Coordinator Thread interrupted");
      }
      // Cleared right after waking, so interruptCoordinator sends no interrupt while events are
      // being handed out.
      m_interrupts = false;
      if (m_destroy) {
        break;
      }
      // An interrupt that arrives after the sleep has returned leaves the flag set. Thread.sleep
      // then throws at once and clears it, so the pending interrupt does not cut short the next
      // wait.
      if (isInterrupted()) { // pause briefly after an interrupt
        try {
          Thread.sleep(1);
        } catch (Exception e) {
        }
      }

      // Fetches the events TimeEventCache returns for the current time; null means none, and the
      // loop goes back to waiting.
      Event events[] = TimeEventCache.getElements
       (System.currentTimeMillis());
      if (events == null) continue;
      for (int i = 0; i < events.length; i++) {
        // A new worker is started whenever the group reports no available worker, before the event
        // is put on the queue.
        if (!TEWorkerThread.availableWorkers(group)) {
          m_cs.logDebugScheduler
           ("SCHEDULER: CoordinatorThread: creating TEWorkerThread");
          new TEWorkerThread(group, m_cs, q, m_st_queue).start();
        }
        try {
          if (DebugLog.EVENT_SERVICE.isDebugEnabled()) {
            // Events that are not RecurringTimeEvent instances are logged under the fixed name
            // ATE.
            String event_name = "ATE";
            if (events[i] instanceof RecurringTimeEvent)
              event_name = ((RecurringTimeEvent)events[i]).getName();
            DebugLog.EVENT_SERVICE.debug
             ("SCHEDULER: CoordinatorThread: Putting event "+event_name +
              " into queue ");
          }
          q.put(events[i]);
        } catch (IOException ioe) {
          // A failed put is logged, and the remaining events are still queued.
          m_cs.log(ioe);
        }
      }
    }
  }
  static boolean debug() {return DebugLog.EVENT_SERVICE.isDebugEnabled();}

  /**
   * Null until run() has created the queue.
   */
  static Queue getSTQueue() {return m_st_queue;}

  /**
   * Stops handing due time events to the workers (the event service is no longer the master).
   * The coordinator wakes up and its run loop ends.
   */
  public static void destroyCoordinator()
  {
    // The flag is set before the interrupt so the woken loop sees it and breaks. If no coordinator
    // thread has been recorded yet, only the flag is set, and run() clears it when it starts.
    m_destroy = true;
    CoordinatorThread t = m_coordinator_thread;
    if (t != null) {
      t.interrupt();
    }
  }

  static boolean interruptCoordinator()
  {
    if (m_cs != null) // null until the scheduler loop makes the coordinator
      m_cs.logDebugScheduler
       ("SCHEDULER: CoordinatorThread: interruptCoordinator() called");
    // a stopped coordinator has nothing to wake up
    if (m_destroy) {
      // True is returned for a stopped coordinator, so callers treat the request as handled
      // without anything being interrupted.
      return true;
    }
    // Returns false when the coordinator is not waiting, for example while it dispatches events or
    // before run() first reaches its loop, and then nothing is interrupted.
    if (m_interrupts) {
      m_coordinator_thread.interrupt();
      return true;
    }
    return false;
  }
}
