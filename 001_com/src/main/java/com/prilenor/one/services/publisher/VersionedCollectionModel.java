package com.prilenor.one.services.publisher;

/**
 * The writable form of VersionedCollection.
 */
public interface VersionedCollectionModel extends VersionedCollection, PublisherModel
{
}
