/*
 * Joins the local search contract with the business-service contract and fixes this service's
 * resource type identifier.
 */
package com.brinera.wsearch.query.service;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessServiceEx;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.brinera.wsearch.query.SearchQuery;

public interface SearchQueryService extends SearchQuery, BusinessServiceEx {
    // Initialize the root type for this interface
    Uuid type = ResourceTypeUuidList.SEARCH_QUERY;
}
