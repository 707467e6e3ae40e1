package com.prilenor.one.services.publisher;

/**
 * Model interface for hosts
 */
public interface HostModel extends Host, PublisherModel {}
