package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "Program
    Collection".
 */
public interface ProgramCollectionTypeConst extends CollectionTypeConst
{
}
