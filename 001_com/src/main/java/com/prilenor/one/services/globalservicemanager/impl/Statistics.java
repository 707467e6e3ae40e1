package com.prilenor.one.services.globalservicemanager.impl;

/**
 * This class encapsulates the statistics information for
 * the remote services that includes how often a remote service
 * is accessed, when it was last accessed and how often an invalid
 * service is accessed.
 *
 */

public class Statistics {

    /**
     * Only stored and returned here; nothing in this class increments it.
     */
    private long mLRUCount=0;
    private long mLastAccessTime=0;
    /**
     * Kept as int but returned as long by getInvalidServiceCount.
     */
    private int mInvalidServiceCount=0;

    /**
     * Constructor For Statistics.
     */
    public Statistics() {
    }


    /**
     * Sets the least recently used count.
     *
     * @param LRUCount long representing the new LRUCount.
     */
    public void setLRUCount(long LRUCount) {
        mLRUCount=LRUCount;
    }

    
    /**
     * Gets the least recently used count.
     *
     * @returns long representing the LRUCount for this service.
     */
    public long getLRUCount() {
    	return mLRUCount;
    }

    
    /**
     * Sets the last time when the service was accessed.
     *
     * @param lastAccessTime long representing the last time it was accessed.
     */
    public void setLastAccessTime(long lastAccessTime) {
        mLastAccessTime=lastAccessTime;
    }

    
    /**
     * Gets the last time when the service was accessed.
     *
     * @returns long representing the last time it was accessed.
     */
    public long getLastAccessTime() {
    	return mLastAccessTime;
    }

    
    /**
     * Increments the invalid Service Count for the service.
     */
    public void incrementInvalidServiceCount() {
        // Counts consecutive failed checks; ValidityChecker resets it on each successful check and
        // removes the service once it reaches 3.
        mInvalidServiceCount++;	
    }

   
    /**
     * Gets the invalid Service Count for the service.
     *
     * @returns the invalid Service Count for the service.
     */
    public long getInvalidServiceCount() {
		return mInvalidServiceCount;
    }

    
    /**
     * Resets the invalid Service Count for the service.
     */
    public void resetInvalidServiceCount() {
    	// Called after a valid check, so a single later failure starts counting again from 1.
    	mInvalidServiceCount=0;
    }
}
