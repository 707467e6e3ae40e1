package com.prilenor.one.services.publisher;

/**
 * Combines Job with PublisherModel and declares nothing of its own.
 */
public interface JobModel extends Job, PublisherModel
{
    /*
     *  No additional methods.
     */
}
