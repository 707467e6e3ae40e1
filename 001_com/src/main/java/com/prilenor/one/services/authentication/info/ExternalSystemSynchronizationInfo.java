/*
 * Mutable bean with three fields, no logic and no checks. The Uuid and Timestamp values are stored
 * and returned as given, so the caller decides what a missing start time means.
 */
package com.prilenor.one.services.authentication.info;

import com.prilenor.one.common.Uuid;

import java.sql.Timestamp;

/**
 * Synchronization state of an external authentication system, as kept in its V8_AUTHSYSTEM row:
 * the authentication service that runs (or last ran) the synchronization, and when it started and
 * ended. A null end time means the last run has not finished.
 */
public class ExternalSystemSynchronizationInfo
{
    private Uuid mAuthenticationService;
    private Timestamp mStartTime;
    private Timestamp mEndTime;

    public ExternalSystemSynchronizationInfo()
    {
    }

    public Uuid getAuthenticationService()
    {
        return mAuthenticationService;
    }

    public void setAuthenticationService(Uuid authenticationService)
    {
        mAuthenticationService = authenticationService;
    }

    public Timestamp getStartTime()
    {
        return mStartTime;
    }

    public void setStartTime(Timestamp startTime)
    {
        mStartTime = startTime;
    }

    public Timestamp getEndTime()
    {
        return mEndTime;
    }

    /**
     * Timestamp is mutable and is kept by reference, so later changes the caller makes to it also
     * change this object.
     */
    public void setEndTime(Timestamp endTime)
    {
        mEndTime = endTime;
    }
}
