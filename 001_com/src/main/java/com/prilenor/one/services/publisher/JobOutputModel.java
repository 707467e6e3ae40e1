package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * Adds only setters. setCompletionStatus declares no BaseException, but setJob does.
 */
public interface JobOutputModel extends JobOutput, PublisherModel
{
    /**
     * Set job identifier for this object.
     * 
     * @param job - identifier of Job.
     * @exception BaseException
     */
    public void setJob(Uuid job) throws BaseException;
   
    /**
     * Set completion status.
     * 
     * @param completionValue - int completion status.
     */
    public void setCompletionStatus(int completionValue);
}
