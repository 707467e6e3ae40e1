package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.Event;

import java.util.Date;
import java.util.Vector;

/**
 * Keeps the scheduled time events in one static list ordered by date, earliest first. The
 * coordinator reads only the head to decide how long to wait, so every insert has to keep the
 * order.
 */
class TimeEventCache
{
    // a sorted list of scheduled time events
    private static Vector m_cache;

    private static int PADDING  = 5;
    private static int INITSZ   = 20;
    
    // the instance of DB connection
    private static DBConfig m_config = null;
    // the instance of CommonServices
    private static CommonServices m_cs = null;

    /**
     * Creates an empty list when the class loads, so insert, delete and eventsBefore can run
     * before init has loaded anything.
     */
    static
    {
        initCache();
    }

    static void init(CommonServices cs)
    {
        if(CoordinatorThread.debug())
            System.out.println("SCHEDULER: TimeEventCache: init called at " + (new Date()).toString());

        m_cs = cs;
        m_config = (DBConfig)m_cs.getConfig();
            
        // DB might be down, in which case we will continue trying to
        // initialize the Cache
        boolean flag = false;

        // Blocks the caller until one refresh succeeds. Any Throwable is logged and retried every
        // 30 seconds, so init never returns without a loaded cache.
        while(!flag)
        {
            try
            {
                refresh();
                flag = true;
            }
            catch(Throwable e)
            {
                if(CoordinatorThread.debug())
                    System.out.println("SCHEDULER: TimeEventCache: " + e.getMessage());
                m_cs.log(e);
                try
                {
                    // sleep is static and pauses the current thread. An interrupt only ends the
                    // wait early, and the loop then retries.
                    Thread.currentThread().sleep(30 * 1000); // 30 seconds
                }
                catch(Exception ex)
                {
                }
            }
        }

        if(CoordinatorThread.debug())
            System.out.println("SCHEDULER: TimeEventCache: init completed at " + (new Date()).toString());
    }

    // Returns a delay in ms after which this coordinator thread needs to be
    // kicked off.
    static synchronized long delay()
    {
        // Get the next run time of all the scheduled time events
        long status = 0L;

        // Only the head matters because the list is sorted. A due or overdue head gives 0, and an
        // empty cache gives Long.MAX_VALUE. For example, a head due at 10:00:05 checked at
        // 10:00:00 gives 5000.
        Event e = peek();
        if (e != null)
        {
            Date d = e.getDate();
            if (d != null)
            {
                long currentTime = System.currentTimeMillis();
                long x = d.getTime() - currentTime;
                if (x <= 0)
                    status = 0;
                else
                    status = x;
            }
            else
            {
                // the Events have a null date value; don't do anything
                status = Long.MAX_VALUE;
            }
        }
        else
        {
            status = Long.MAX_VALUE;
        }
        return status;
    }

    private static synchronized Event peek()
    {
        Event theEvent = null;
        if (m_cache != null && m_cache.size() > 0)
        {
            try
            {
                theEvent = (Event)m_cache.firstElement();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        return theEvent;
    }

    static synchronized Event[] getElements(long currentTimeMillis)
    {
        // Returns null, not an empty array, when nothing is due.
        Event[] ret = null;
        if (m_cache != null)
        {
            // get the number of Events to be executed in this run
            int count = eventsBefore(currentTimeMillis);

            try
            {
                if (count > 0)
                {
                    // Save Events in the return array
                    ret = new Event[count];

                    // Copies the due events first, then removes them from index 0. Each removal
                    // shifts the rest down, so with count 3 the three earliest events are taken.
                    for (int i=0; i<count; i++)
                        ret[i] = (Event)m_cache.elementAt(i);

                    for (int i=0; i<count; i++)
                        m_cache.removeElementAt(0);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        if(CoordinatorThread.debug() && ret != null)
            System.out.println("SCHEDULER: TimeEventCache: returning " + ret.length + " events at " + (new Date()).toString());
        
        return ret;
    }

    // For the sorted list of Events, we count the Events which have a
    // next scheduled run time before the specified time.
    private static synchronized int eventsBefore(long currentTimeMillis)
    {
        // Stops at the first event that is not strictly earlier, which relies on the sort order.
        // An event dated exactly at the given time is not counted, so it is not due yet.
        int counter = 0;

        try
        {
            for (int i=0; i<m_cache.size(); i++)
            {
                Event e = (Event)m_cache.elementAt(i);
                if (e.getDate().getTime() < currentTimeMillis)
                    counter++;
                else
                    break;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return counter;
    }

    static synchronized void refresh() throws Exception
    {
        if(CoordinatorThread.debug())
            System.out.println("SCHEDULER: TimeEventCache: refreshing the cache with data from the RDBMS at " + (new Date()).toString());
        
        // fetch the absolute time events
        AbsoluteTimeEventStorage ates =
            new AbsoluteTimeEventStorage(m_config, m_cs);

        Vector ates_returned = ates.fetchEvents().getResult();
        // remove the absolute events whose status flag is set
        
        if (ates_returned != null && ates_returned.size() > 0)
        {
            for(int i=0; i<ates_returned.size(); i++)
            {
                AbsoluteTimeEvent ate = (AbsoluteTimeEvent)ates_returned.elementAt(i);

                // Removing element i shifts the later elements down. The i-- makes the loop look
                // at the same index again; without it the element after each removed one would be
                // skipped.
                if (ate.getEventStatus())
                {
                    ates_returned.removeElementAt(i);
                    i--;
                }
            }
        }
        
        // fetch the recurring time events
        RecurringTimeEventStorage rates =
            new RecurringTimeEventStorage(m_config, m_cs);
        Vector rates_returned = rates.fetchRecurringTimeEvents();

        // fetch the externally triggered events
        ExternallyTriggeredEventStorage etes =
            new ExternallyTriggeredEventStorage(m_config, m_cs);
        Vector etes_returned = etes.fetchExternallyTriggeredEvents();

        int cacheSize = 0;

        if (ates_returned != null)
            cacheSize += ates_returned.size();

        if (rates_returned != null)
            cacheSize += rates_returned.size();
        
        if (etes_returned != null)
            cacheSize += etes_returned.size();

        // The list is replaced only when something was fetched. It starts at the fetched total and
        // grows by PADDING. Absolute events are merged first, then recurring, then externally
        // triggered.
        if (cacheSize > 0)
        {
            m_cache = new Vector(cacheSize, PADDING);

            if (ates_returned != null)
                merge(m_cache, ates_returned);
            if (rates_returned != null)
                merge(m_cache, rates_returned);
            if (etes_returned != null)
                merge(m_cache, etes_returned);
        }
    }

    static synchronized void insert(Event e)
    {
        if(CoordinatorThread.debug())
        {
            String name = "";
            if (e instanceof RecurringTimeEvent)
                name = ((RecurringTimeEvent)e).getName();

            System.out.println("SCHEDULER: TimeEventCache: inserting a time event |" + name + "| at " + (new Date()).toString());
        }
        // if the time event is on hold, we do not need to maintain it in our cache
        if (e.getHold())
            return;

        Date date = e.getDate();

        // if the time event has no date, then no need to place in the cache
        if (date == null)
            return;

        // The slot is the number of cached events strictly earlier than the new event. An event
        // whose date ties with existing ones therefore goes in front of them.
        int idx = eventsBefore(date.getTime());
        m_cache.insertElementAt(e, idx);

        // A new head changes the next wake time, so the coordinator is interrupted to recompute
        // its delay.
        if (idx == 0)
        {
            // the newly added Event runs first, so the coordinator thread needs to
            // be interrupted.
            CoordinatorThread.interruptCoordinator();
        }
    }

    static synchronized void modify(Event e)
    {
        if(CoordinatorThread.debug())
            System.out.println("SCHEDULER: TimeEventCache: modifying a time event");

        // The old entry is dropped before the event is placed again by its new date. An event that
        // is now on hold or has no date ends up removed only.
        delete(e);
        insert(e);
    }

    static synchronized void delete(Event e)
    {
        if(CoordinatorThread.debug())
            System.out.println("SCHEDULER: TimeEventCache: deleting " + e.toString() + " at " + (new Date()).toString());
        
        try
        {
            for (int i=0; i<m_cache.size(); i++)
            {
                Event x = (Event)m_cache.elementAt(i);
                // Only the first entry that matches by Event.equals is removed. Removing the head
                // interrupts the coordinator because the next wake time has changed.
                if (x.equals(e))
                {
                    m_cache.removeElementAt(i);
                    if (i == 0)
                        CoordinatorThread.interruptCoordinator();
                    break;
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    private static void initCache()
    {
        if (m_cache == null)
            m_cache = new Vector(INITSZ);
    }

    /**
     * Inserts each dated event of v2 that is not on hold into the sorted v1, in front of the first
     * later-dated entry. Equal dates keep arrival order.
     */
    private static void merge(Vector v1, Vector v2)
    {
        if (v2 == null)
            return;

        try
        {
            for (int i=0; i<v2.size(); i++)
            {
                Event e = (Event)v2.elementAt(i);
                if (e.getHold())
                    continue;
                Date date = e.getDate();
                if (date == null)
                    continue;

                Event e1 = null;
                int idx = 0;
                for (idx=0; idx<v1.size(); idx++)
                {
                    e1 = (Event)v1.elementAt(idx);
                    if ( e1.equals(e) ||
                         e.getDate().before(e1.getDate()) )
                        break;
                }
                // The event is skipped when it equals the entry where the scan stopped.
                if (!e.equals(e1)) v1.insertElementAt(e, idx);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    static Vector getCache()
    {
        // Returns the live list itself, without taking the class lock.
        return m_cache;
    }
}
