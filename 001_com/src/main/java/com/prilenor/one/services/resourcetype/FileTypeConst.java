package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "File".
 */
public interface FileTypeConst extends ControlledContainerTypeConst
{
}
