package com.prilenor.one.services.sessionmanager.info;

/**
 * This class is used to keep track of access times, it contains methods to permit the
 * object to track the last time it was accessed and to determine if the time lapsed since
 * the object was last accessed is in accordance with the objects idle time setting.
 *
 */
public class TimedInfo
{
    /**
     * All times are System.currentTimeMillis() values, so idle checks are plain millisecond
     * subtraction on wall-clock time. If the clock steps backward, the elapsed time goes negative
     * and the object stays valid.
     */
    private long mCreationTime;
    private long mLastAccessedTime;
    /**
     * Being transient, this field is not written when an instance is serialized, and it reads back
     * as 0.
     */
    private transient long mOldLastAccessedTime;
    private long mMaxIdleTime;
    protected final long YEAR_TIME = 1471228928L;

    /**
     * Creates a new instance of TimedInfo
     */
    public TimedInfo(long maxIdleTime)
    {
        mCreationTime = System.currentTimeMillis();
        mMaxIdleTime = maxIdleTime;
        // A new object starts with zero idle time. The old and current access times stay equal
        // until the first access.
        mLastAccessedTime = mCreationTime;
        mOldLastAccessedTime = mLastAccessedTime;
    }

    /**
     * Creates a TimedInfo object from another.
     *
     * @param info The object do create a TimedInfo from.
     */
    public TimedInfo(TimedInfo info)
    {
        mCreationTime = info.mCreationTime;
        mMaxIdleTime = info.mMaxIdleTime;
        mLastAccessedTime = info.mLastAccessedTime;
        // All four fields are copied, including the transient one, so the copy reports the same
        // idle state and expiry as the source.
        mOldLastAccessedTime = info.mOldLastAccessedTime;
    }
    
    /**
     * Sets the maximum time since last accessed that this
     * object should stay alive. A value of zero or less
     * indicates the object should never expire.
     * @param maxIdleTime maximum time.
     */
    public void setMaxIdleTime(long maxIdleTime)
    {
        mMaxIdleTime = maxIdleTime;
    }
    
    /**
     * Sets the creation time of this object, it typically 
     * doesn't need to be called because the object will 
     * set it automatically when it's created. 
     * @param creationTime time the object was created.
     */
    public void setCreationTime(long creationTime)
    {
        mCreationTime = creationTime;
    }
    
    /**
     * Sets the last accessed time of the object, it will update the old
     * last accessed time automatically. You do not need to call this setter
     * in order for the object to update the last accessed time. 
     * @param accessedTime time to set.
     */
    public void setLastAccessedTime(long accessedTime)
    {
        // The current value must move into the old slot before it is overwritten. Swapping these
        // two lines would lose the previous access time.
        mOldLastAccessedTime = mLastAccessedTime;
        mLastAccessedTime = accessedTime;
    }

    /**
     * Returns the maximum time since last accessed that this
     * object should stay alive.
     * @return the maximum allowable idle time.
     */
    public long getMaxIdleTime()
    {
        return mMaxIdleTime;
    }

    /**
     * Returns the creation time of this object.
     * @return creation time.
     */
    public long getCreationTime()
    {
        return mCreationTime;
    }

    /**
     * Returns the last accessed time of the object.
     * @return the last accessed time.
     */
    public long getLastAccessedTime()
    {
        return mLastAccessedTime;
    }

    /**
     * Returns the last accessed time of the object previous to the current accessed time.
     * @return the old last accessed time.
     */
    public long getOldLastAccessedTime()
    {
        return mOldLastAccessedTime;
    }

    /**
     * Returns the time remaining before this object is expected to expire, based on the
     * maximum idle time and last accessed time.
     * @return remaining time before the object expires.
     */
    public long getExpiryTime()
    {
        // With a positive limit the result is the milliseconds left, and it goes negative once the
        // object has expired. For example, a limit of 60000 with the last access 45000 ms ago
        // gives 15000, and 70000 ms ago gives -10000. With a limit of zero or less, the fixed
        // YEAR_TIME value is returned instead.
        long expiryTime = 0;
        long currentTime = System.currentTimeMillis();
        if (mMaxIdleTime > 0)
        {
            expiryTime = mMaxIdleTime - (currentTime - mLastAccessedTime);
        }
        else
        {
           expiryTime += YEAR_TIME;
        }
        return expiryTime;
    }

    /**
     * Determines if the last access time is greater than the amount of idleness this
     * object has been set for. If the maximum idle time is zero or negative then this
     * method will always return true. If the object is within it's idle time it will
     * return true otherwise it will return false.
     * @return true if idle time within set value, otherwise false.
     */
    public synchronized boolean checkIdleStatus()
    {
        boolean result = true;
        if (mMaxIdleTime > 0)
        {
            // Determine if the time this session has been idle exceeds the allowable timeout for this client
            long currentAccessTime = System.currentTimeMillis();
            long timeSinceLastAccessed = currentAccessTime - mLastAccessedTime;
            // The comparison is strict, so idle time equal to the limit still counts as within it.
            // With a 1000 ms limit, 1000 ms idle returns true and 1001 ms returns false.
            if (timeSinceLastAccessed > mMaxIdleTime)
            {
                result = false;
            }
        }
        return result;
    }

    /**
     * Determines if the last access time is greater than the amount of idleness this
     * object has been set for. If the maximum idle time is zero or negative then this
     * method will always return true. If the object is within it's idle time it will
     * return true otherwise it will return false.
     * @return true if idle time within set value, otherwise false.
     */
    public synchronized boolean isValid()
    {
        // This is the same test as checkIdleStatus(), with the same boundary, so the two must be
        // changed together.
        boolean result = true;
        if (mMaxIdleTime > 0)
        {
            // Determine if the time this session has been idle exceeds the allowable timeout for this client
            long currentAccessTime = System.currentTimeMillis();
            long timeSinceLastAccessed = currentAccessTime - mLastAccessedTime;
            if (timeSinceLastAccessed > mMaxIdleTime)
            {
                result = false;
            }
        }
        return result;
    }

    /**
     * This method causes the object to change its lastAccessedTime to the current time.
     */
    public void keepActive()
    {
        // Same ordering rule as setLastAccessedTime(): save the previous time before overwriting
        // it.
        mOldLastAccessedTime = mLastAccessedTime;
        mLastAccessedTime = System.currentTimeMillis();
    }
}
