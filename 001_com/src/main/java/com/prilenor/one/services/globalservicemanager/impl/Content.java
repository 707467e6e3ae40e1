/*
 * Holds a string-to-string map and a timestamp, with every method synchronized on the instance.
 */
package com.prilenor.one.services.globalservicemanager.impl;

import java.util.HashMap;

/**
 * Synchronized key/value content with a timestamp.
 */
public class Content
{
    private HashMap mhashContent = new HashMap();
    /**
     * Set at construction; adding or deleting pairs never changes it, only setTimeStamp does.
     */
    private long mTimeStamp = System.currentTimeMillis();

    public synchronized void addPair(String key, String value)
    {
        mhashContent.put(key, value);
    }

    public synchronized void deletePair(String key)
    {
        mhashContent.remove(key);
    }

    public synchronized String findPair(String key)
    {
        return (String)mhashContent.get(key);
    }

    public synchronized HashMap getHashMap()
    {
        // Returns the held map object itself, not a copy.
        return mhashContent;
    }

    public synchronized void setNewMap(HashMap map)
    {
        // Stores a copy, so later changes to the caller's map are not seen here.
        mhashContent = new HashMap(map);
    }

    public synchronized long getTimeStamp()
    {
        return mTimeStamp;
    }

    public synchronized void setTimeStamp(long ts)
    {
        mTimeStamp = ts;
    }
}
