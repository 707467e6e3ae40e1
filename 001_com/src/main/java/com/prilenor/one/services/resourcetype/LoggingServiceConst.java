package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "Logging
    Service".
 */
public interface LoggingServiceConst extends BusinessServiceConst
{
}
