package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Model;

/**
 * Provide a base Model type for publisher Models.
 */
public interface PublisherModel extends Model
    {

    }
