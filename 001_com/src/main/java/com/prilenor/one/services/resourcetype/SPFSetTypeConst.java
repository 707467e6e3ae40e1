package com.prilenor.one.services.resourcetype;

/**
 * This interface defines the resource type properties needed for SPFSet.
 */
public interface SPFSetTypeConst extends CollectionTypeConst
{

}
