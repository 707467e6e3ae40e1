/*
 * Keeps a second map, m_times, beside the Hashtable's own entries, holding for each key its time
 * to live and the absolute millisecond at which it runs out. put and putAll write both maps,
 * remove and clear empty both, and get checks m_times first, so an entry past its time is removed
 * by the read that finds it. All public methods lock the table, and get calls remove inside that
 * lock.
 */
package com.prilenor.one.utils;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * A Hashtable whose entries expire a given time after they were put (or, with
 * setResetTimeOnAccess, after they were last read). An expired entry is dropped when it is read
 * and by validateTimedEntries. Entries put with NEVER_EXPIRE stay until removed.
 */
public class TimedHashtable extends Hashtable
{
    /** Time to live of an entry that never expires. */
    public static final long NEVER_EXPIRE = -1;

    /** Default time to live: 30 minutes. */
    public static final long DEFAULT_MAX_TIME = 30 * 60 * 1000;

    /**
     * Used by put and putAll when no ttl is given; changing it leaves entries already put alone,
     * since each stores its own ttl.
     */
    private long m_maxTime = DEFAULT_MAX_TIME;
    private boolean m_resetTimeOnAccess = false;

    /** key -> long[] {time to live, expiry time} */
    private final HashMap m_times = new HashMap();

    public TimedHashtable(int initialCapacity)
    {
        super(initialCapacity);
    }

    public TimedHashtable(long maxTime)
    {
        super();
        m_maxTime = maxTime;
    }

    public TimedHashtable(int initialCapacity, long maxTime)
    {
        super(initialCapacity);
        m_maxTime = maxTime;
    }

    public TimedHashtable(int initialCapacity, float loadFactor, long maxTime)
    {
        super(initialCapacity, loadFactor);
        m_maxTime = maxTime;
    }

    /**
     * Sets the time to live of the entries put from now on.
     */
    public synchronized void setMaxTime(long maxTime)
    {
        m_maxTime = maxTime;
    }

    public synchronized long getMaxTime()
    {
        return m_maxTime;
    }

    /**
     * With true, reading an entry starts its time to live again.
     */
    public synchronized void setResetTimeOnAccess(boolean reset)
    {
        m_resetTimeOnAccess = reset;
    }

    public synchronized Object put(Object key, Object value)
    {
        return put(key, value, m_maxTime);
    }

    /**
     * Puts an entry with its own time to live (NEVER_EXPIRE for none).
     */
    public synchronized Object put(Object key, Object value, long ttl)
    {
        // Putting an existing key replaces its times as well, so its time starts again from now.
        Object old = super.put(key, value);
        m_times.put(key, new long[] {ttl, expiry(ttl)});
        return old;
    }

    public synchronized void putAll(Map t)
    {
        putAll(t, m_maxTime);
    }

    /**
     * Puts all entries of the map with the given time to live (NEVER_EXPIRE for none).
     */
    public synchronized void putAll(Map t, long ttl)
    {
        for (Iterator i = t.entrySet().iterator(); i.hasNext(); )
        {
            Map.Entry e = (Map.Entry) i.next();
            put(e.getKey(), e.getValue(), ttl);
        }
    }

    public synchronized Object get(Object key)
    {
        // A key with no times entry is returned as the Hashtable holds it, with no expiry check.
        long[] time = (long[]) m_times.get(key);
        if (time != null)
        {
            if (expired(time, System.currentTimeMillis()))
            {
                remove(key);
                return null;
            }
            if (m_resetTimeOnAccess)
            {
                // Restarts from now with the entry's own ttl, not the current m_maxTime.
                time[1] = expiry(time[0]);
            }
        }
        return super.get(key);
    }

    public synchronized boolean containsKey(Object key)
    {
        // Goes through get, so an expired key reads as absent and is dropped, and with reset on
        // access the check also restarts the key's time.
        return get(key) != null;
    }

    public synchronized Object remove(Object key)
    {
        m_times.remove(key);
        return super.remove(key);
    }

    public synchronized void clear()
    {
        m_times.clear();
        super.clear();
    }

    /**
     * Drops every entry whose time has run out.
     */
    public synchronized void validateTimedEntries()
    {
        long now = System.currentTimeMillis();
        for (Iterator i = m_times.entrySet().iterator(); i.hasNext(); )
        {
            Map.Entry e = (Map.Entry) i.next();
            if (expired((long[]) e.getValue(), now))
            {
                // super.remove is called rather than remove, which would also touch m_times while
                // this iterator walks it; i.remove has already done that part.
                i.remove();
                super.remove(e.getKey());
            }
        }
    }

    private static long expiry(long ttl)
    {
        // Any negative ttl, not only NEVER_EXPIRE, gives Long.MAX_VALUE; otherwise e.g. ttl
        // 1800000 put at time T expires at T + 1800000.
        return (ttl < 0) ? Long.MAX_VALUE : System.currentTimeMillis() + ttl;
    }

    private static boolean expired(long[] time, long now)
    {
        // Strictly less, so an entry is still live during the millisecond equal to its expiry
        // time.
        return time[1] < now;
    }
}
