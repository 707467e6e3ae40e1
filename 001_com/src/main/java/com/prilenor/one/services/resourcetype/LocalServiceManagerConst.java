package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "Local
    Service Manager".
 */
public interface LocalServiceManagerConst extends BusinessServiceConst
{
}
