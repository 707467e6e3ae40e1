package com.prilenor.one.services.publisher;

/**
 * Model interface for links.
 */
public interface LinkModel extends Link, PublisherModel
{
}
