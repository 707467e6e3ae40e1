package com.prilenor.one.services.info;

/*
 * Holds cached data together with the dirty count it was cached at.
 */
public class CachedServiceObject {

    /**
     * The dirty count recorded with the data. Nothing in this class compares it, so deciding
     * staleness is left to the holder.
     */
    short mDirtyCount;

    Object mCachedData = null;

    /**
     *
     * @param dirty the dirty count
     * @param cachedData the cached data
     */
    public CachedServiceObject(short dirty, Object cachedData) {
        mDirtyCount = dirty;
        mCachedData = cachedData;
    }

    /**
     *
     * @param dirty the dirty count
     */
    public void setDirtyCount(short dirty) {
        mDirtyCount = dirty;
    }

    /**
     *
     * @param cachedData the cached data
     */
    public void setCachedData(Object cachedData) {
        mCachedData = cachedData;
    }

    public short getDirtyCount() {
        return mDirtyCount;
    }

    public Object getCachedData() {
        return mCachedData;
    }


}
