package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "Job".
 */
public interface JobConst extends ExecutableConst
{
}
