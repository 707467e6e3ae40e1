package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "Portal
    Domain ID Properties".
 */
public interface PortalDomainIDPropertiesConst
{
}
