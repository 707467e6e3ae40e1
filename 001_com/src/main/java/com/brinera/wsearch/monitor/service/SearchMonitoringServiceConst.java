/*
 * Collects the string keys and integer codes that the monitoring service shares: bundle and
 * component names, configuration property keys, and method numbers.
 */
package com.brinera.wsearch.monitor.service;

public interface SearchMonitoringServiceConst {
	/** Name of the property bundle */
	public static final String BUNDLE = "SearchMonitoring";

	/**
	 * Holds the same text as BUNDLE, so both names resolve to one value.
	 */
	public static final String SearchIndexing = "SearchMonitoring";

	public static final String POLL_PERIOD = "com.brinera.wsearch.monitor.pollPeriod";
	public static final String SEARCH_CONFIG_XML = "com.brinera.wsearch.monitor.searchConfigXml";

	//Methods numbering
	public static final int METHOD_getSources = 1;
	public static final int METHOD_resetIndex = 2;
	public static final int METHOD_retrieveAndLockSearchIndexingAction = 3;
}
