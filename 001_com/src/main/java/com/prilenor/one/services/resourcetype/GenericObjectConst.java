package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "Generic Object".
 */
public interface GenericObjectConst extends ControlledContainerTypeConst
{
}
