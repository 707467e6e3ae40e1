package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "Physical
    Resource".
 */
public interface PhysicalResourceConst extends ControlledContainerTypeConst
{
}
