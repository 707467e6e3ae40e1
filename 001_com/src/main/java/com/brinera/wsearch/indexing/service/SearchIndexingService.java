package com.brinera.wsearch.indexing.service;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessServiceEx;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.brinera.wsearch.indexing.SearchIndexing;

/**
 * This is the local interface for the SearchIndexing service.
 */
public interface SearchIndexingService extends SearchIndexing, BusinessServiceEx {
    /**
     * Resource type UUID that identifies this service type.
     */
    public static final Uuid type = ResourceTypeUuidList.SEARCH_INDEXING;
}
