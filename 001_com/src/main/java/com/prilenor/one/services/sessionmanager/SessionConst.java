package com.prilenor.one.services.sessionmanager;

/**
 * Durations are in milliseconds: 3600000 is one hour and 36000000 is ten hours. The zero and
 * negative values are markers, not durations.
 */
public interface SessionConst
{
    /** Constant for use in setting maxIdleTime */
    public static final long USE_DEFAULT_MAX_IDLE_TIME = 0;
    /** Constant for the default maxIdleTime if none is set */
    public static final long DEFAULT_MAX_IDLE_TIME = 3600000L; // one hour
    /** Constant that keeps sessions alive forever */
    public static final long LIVE_FOREVER = -1L;
    /** Constant marking the default client maxIdleTime */
    public static final long DEFAULT_CLIENT_MAX_IDLE_TIME = -2L;
    /** Constant for the maxIdleTime of emulated clients */
    public static final long EMULATED_CLIENT_MAX_IDLE_TIME = 36000000L; // 10 hours
}
