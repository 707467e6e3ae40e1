/*
 * Combines the search monitoring operations with the extended business service contract into one
 * service interface.
 */
package com.brinera.wsearch.monitor.service;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessServiceEx;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.brinera.wsearch.monitor.SearchMonitoring;

/**
 * Business service for search monitoring.
 *
 */
public interface SearchMonitoringService extends SearchMonitoring, BusinessServiceEx {
	/**
	 * Interface fields are implicitly static and final, so every implementation shares this
	 * resource type id.
	 */
	Uuid type = ResourceTypeUuidList.SEARCH_MONITOR;
}
