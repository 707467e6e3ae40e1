package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "OCE".
 */
public interface OCEConst extends ControlledContainerTypeConst
{
}
