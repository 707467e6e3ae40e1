package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "HTML Document".
 */
public interface HTMLDocumentConst extends ControlledContainerTypeConst
{
}
