package com.prilenor.one.services.publisher;

/**
 * Model interface for database objects.
 */
public interface DatabaseModel extends Database, PublisherModel {}
