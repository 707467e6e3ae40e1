/*
 * Shared constants: a bundle name, a service name, two dotted property keys, and the integer ids 1
 * to 6. Each id picks the operation that a single methodHandler call runs, so sender and receiver
 * must use the same numbers.
 */
package com.brinera.wsearch.keywords.service;

public interface SearchKeywordProviderServiceConst
{
	public static final String BUNDLE = "SearchKeywordProvider";
	
	public static final String SearchKeywordProvider = "SearchKeywordProvider";
	
	public static final String POLL_PERIOD_WORKER = "com.brinera.wsearch.keywords.pollPeriodWorker";
	public static final String WORKER_COUNT = "com.brinera.wsearch.keywords.workerCount";
	
	//	Method ids dispatched through methodHandler
	public static final int METHOD_submitRequest = 1;
	public static final int METHOD_resetIndex = 2;
	public static final int METHOD_getSources = 3;
	public static final int METHOD_getQueryParserAnalyzer = 4;
	public static final int METHOD_getDocumentFields = 5;
	public static final int METHOD_getMimeTypeMapping = 6;
	
}
