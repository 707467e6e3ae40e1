package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "Program".
 */
public interface ProgramTypeConst extends ControlledContainerTypeConst,
                                           ExecutableConst
{
}
