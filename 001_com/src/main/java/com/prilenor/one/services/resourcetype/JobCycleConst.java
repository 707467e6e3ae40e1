package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "Job Cycle".
 */
public interface JobCycleConst extends BusinessObjectConst
{
}
