package com.prilenor.one.services.resourcetype;

/**
 * This interface defines the resource type properties needed for SPFFileOutputCollection.
 */
public interface SPFFileOutputCollectionTypeConst extends CollectionTypeConst
{

}
