package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "Folder".
 */
public interface FolderTypeConst extends ControlledContainerTypeConst
{
}
