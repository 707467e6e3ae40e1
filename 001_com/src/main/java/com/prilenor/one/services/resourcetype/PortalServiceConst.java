package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "Portal
    Service".
 */
public interface PortalServiceConst extends BusinessServiceConst
{
}
