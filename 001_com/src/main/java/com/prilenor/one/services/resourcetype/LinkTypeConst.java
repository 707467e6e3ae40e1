package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "Link".
 */
public interface LinkTypeConst extends ControlledContainerTypeConst
{
}
