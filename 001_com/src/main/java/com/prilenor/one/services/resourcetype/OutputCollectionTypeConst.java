package com.prilenor.one.services.resourcetype;

/**
    Class for keeping constants for Resource Type "Output
    Collection".
 */
public interface OutputCollectionTypeConst extends CollectionTypeConst
{
}
