package com.prilenor.one.services.publisher;

/**
 * This model interface exposes both read and write accessors 
 * from the get*() and set*() methods.
 */
public interface DataSourceModel extends DataSource, PublisherModel {}
