/*
 * Turns a SearchIndexingEngine into a platform service. The constructor reads tuning values from
 * SearchIndexingServiceInfo and raises any that fall below a minimum. postinit then loads the
 * search configuration, registers one authorization agent per source, may start memory profiling,
 * and builds the engine. Indexing, search, spell-check and maintenance calls pass straight through
 * to that engine, and releaseService closes it. The engine exists only after postinit succeeds, so
 * callers must run construction, then postinit, then other calls, then release.
 */
package com.brinera.wsearch.indexing.service.impl;

import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.brinera.wsearch.SearchServiceException;
import com.brinera.wsearch.connector.AuthorizationAgent;
import com.brinera.wsearch.events.SearchEventServiceBusinessExImpl;
import com.brinera.wsearch.indexing.SearchIndexingEngine;
import com.brinera.wsearch.indexing.service.info.SearchIndexingServiceInfo;
import com.brinera.wsearch.keywords.xml.plugins.ProfilerInfo;
import com.brinera.wsearch.keywords.xml.plugins.SearchConfiguration;
import com.brinera.wsearch.keywords.xml.plugins.Source;
import com.brinera.wsearch.lucene.spell.CheckedString;
import com.brinera.wsearch.monitor.service.proxy.SearchMonitoringCachingProxy;
import com.brinera.wsearch.query.SearchResult;
import com.brinera.wsearch.util.ClassScanner;
import com.brinera.wsearch.util.MemoryProfilingThread;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.Filter;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Sort;

public class SearchIndexingServiceImpl extends SearchEventServiceBusinessExImpl {
	private static final Log log = Log.getLog(SearchIndexingServiceImpl.class);

	/**
	 * The default and the per-field map both go to the SearchIndexingEngine constructor in
	 * postinit; the map gives MimeType 0.8 instead of the default 0.5.
	 */
	private static final float defaultSpellCheckerAccuracy = 0.5f;
	//defines spell checker accuracy for each field
	private static final Map perFieldSpellCheckerAccuracy = new HashMap();
	static {
		perFieldSpellCheckerAccuracy.put("MimeType", new Float(0.8f));
	}

	/**
	 * These tuning fields are set once in the constructor and read only when postinit builds the
	 * engine, so changing them later has no effect on a running engine.
	 */
	private int mergeFactor;
	private int maxBufferedDocs;
	private int maxClauseCount;
	private long indexFlushingPeriodMillis;
	private long optimizingPeriodMillis;
	private File luceneDir;
	private SearchIndexingEngine searchIndexingEngine;
	/**
	 * Maps a source id to its AuthorizationAgent. postinit fills it and then hands it to the
	 * engine.
	 */
	private Map agentMap;
	private Thread memoryProfilingThread;

	/**
	 * Any failure here is rethrown as BaseException with the original message and cause. The
	 * finally block ends the construction logging context even then.
	 */
	public SearchIndexingServiceImpl(SearchIndexingServiceInfo info) throws BaseException {
	    super(info, OriginatorType.SEARCH_INDEXING_SERVICE);
	    int requestID = -1;
		try {
			// If startServiceConstruction itself throws, requestID stays -1, and that value is
			// what the finally block passes to endServiceConstruction.
			requestID = ServiceLoggingContext.startServiceConstruction(this, OriginatorType.SEARCH_INDEXING_SERVICE);
			log.info("Constructing SearchIndexingService...");

			luceneDir = new File(info.getDataFileLocation());

			// The engine is deliberately left unbuilt until postinit, because it needs the search
			// configuration loaded there.
			searchIndexingEngine = null;

			int maxOptimizeTime;
			try {
				// getProperty raises values below the minimum, so a requested 60000 becomes
				// 120000. The catch covers a missing or non-numeric property thrown by the info
				// getter, and its fallback of 600000 is used as is.
				maxOptimizeTime = getProperty(info.getMaxOptimizeTime(), 120000, "maxOptimizeTime");
			} catch (Throwable throwable) {
				log.warn("Error during fetching maxOptimizeTime", throwable);
				maxOptimizeTime = 600000;
			}
			log.info("maxOptimizeTime: " + maxOptimizeTime);

			try {
				// This follows the same pattern as maxOptimizeTime: clamp to the minimum of 2, or
				// use the fallback of 20 if reading fails.
				maxBufferedDocs = getProperty(info.getMaxBufferedDocs(), 2, "maxBufferedDocs");
			} catch (Throwable throwable) {
				log.warn("Error during fetching maxBufferedDocs", throwable);
				maxBufferedDocs = 20;
			}
			log.info("maxBufferedDocs: " + maxBufferedDocs);

			try {
				mergeFactor = getProperty(info.getMergeFactor(), 2, "mergeFactor");
			} catch (Throwable throwable) {
				log.warn("Error during fetching mergeFactor", throwable);
				mergeFactor = 20;
			}
			log.info("mergeFactor: " + mergeFactor);

			try {
				// This value is only applied in postinit, through Lucene's static BooleanQuery
				// clause limit.
				maxClauseCount = getProperty(info.getMaxClauseCount(), 1000, "maxClauseCount");
			} catch (Throwable throwable) {
				log.warn("Error during fetching maxClauseCount", throwable);
				maxClauseCount = 1024;
			}
			log.info("maxClauseCount: " + maxClauseCount);

			// The optimize period reuses maxOptimizeTime, while the flush period is fixed at 60
			// seconds and not configurable.
			optimizingPeriodMillis = maxOptimizeTime;
			indexFlushingPeriodMillis = 60000;

			agentMap = new HashMap();

			memoryProfilingThread = null;

			log.warn("SearchIndexingService constructed successfully.");
		} catch (Throwable t) {
			log.error("Exception constructing SearchIndexingService!", t);
			throw new BaseException(t.getMessage(), t);
		} finally {
		    ServiceLoggingContext.endServiceConstruction(requestID);
		}
	} // SearchIndexingServiceImpl(SearchIndexingServiceInfo)


	/**
	 * Reports failure by returning false rather than throwing, and returns true only once the
	 * engine is built. A failure to set the Lucene clause limit is logged but does not make it
	 * return false.
	 */
	public boolean postinit() {
	    int requestID = -1;
	    try {
	        requestID = ServiceLoggingContext.startRequest(this, OriginatorType.SEARCH_INDEXING_SERVICE, null, null);
			log.info("Initializing SearchIndexingService...");

			ServerClient client = (ServerClient)getClient();

			SearchMonitoringCachingProxy cache = new SearchMonitoringCachingProxy(client, 3000000);

			SearchConfiguration config = cache.getSearchConfiguration();

	        ClassScanner classScanner = ClassScanner.getSearchParsersScanner();

	        //agent name is stored in configuration file,
	        //so for each source create a new Object whose name is specified
	        // in that source description and bind it the SourceId
			for (Source source : config.getSources()) {
				// A source whose agent cannot be loaded is logged and skipped, and the remaining
				// sources are still registered. Two sources with the same id leave only the later
				// agent in the map.
				try {
					String agentName = source.getAuthorizationClassName();
					// The class is resolved through the parser scanner and built with its
					// no-argument constructor; the cast fails if it is not an AuthorizationAgent.
					AuthorizationAgent authorizationAgent = (AuthorizationAgent) classScanner.classForName(agentName).newInstance();
					authorizationAgent.setProperties(source.getProperties());
					log.info("Registering Authorization agent \"" + agentName + "\" for source \"" + source.getSourceId() + "\".");
					agentMap.put(source.getSourceId(), authorizationAgent);
				} catch (Throwable throwable) {
					log.error("Discarding source: " + source.getType() + ", " + source.getSourceId(), throwable);
				}
			}
			
			File searchProfilerOutputFile = null;
			// Profiling happens only when the state equals exactly "enabled". Otherwise the output
			// file stays null and the engine receives null.
			ProfilerInfo searchProfilerInfo = config.getProfiler("search-query");
			if (searchProfilerInfo != null && "enabled".equals(searchProfilerInfo.getState())) {
			    searchProfilerOutputFile = new File(searchProfilerInfo.getOutputFileName());
			}
			
			ProfilerInfo memoryProfilerInfo = config.getProfiler("memory-usage");
			if (memoryProfilerInfo != null && "enabled".equals(memoryProfilerInfo.getState())) {
			    File memoryProfilerOutputFile = new File(memoryProfilerInfo.getOutputFileName());
			    Thread profilingThread = new MemoryProfilingThread(memoryProfilerOutputFile, 5000);
                // As a daemon, the profiling thread does not keep the JVM running at shutdown.
                profilingThread.setDaemon(true);
                profilingThread.setName("SearchMemoryProfilingThread");
                profilingThread.start();
			}

			// The engine is built after the loop so that it receives every agent that registered
			// successfully.
			searchIndexingEngine = new SearchIndexingEngine(luceneDir, indexFlushingPeriodMillis, optimizingPeriodMillis, maxBufferedDocs, mergeFactor, agentMap, defaultSpellCheckerAccuracy, perFieldSpellCheckerAccuracy, searchProfilerOutputFile);

	        try {
	            // BooleanQuery.setMaxClauseCount is static in Lucene, so this limit applies to
	            // every BooleanQuery in the JVM, not only to this service.
	            BooleanQuery.setMaxClauseCount(maxClauseCount);
	        } catch (Throwable throwable) {
	            log.error("Unable set Lucene property maxClauseCount: " + maxClauseCount, throwable);
	        }

			log.warn("SearchIndexingService Initialized successfully.");
		} catch (Throwable t) {
			log.error("Exception initializing SearchIndexingService!", t);
			return false;
		} finally {
		    ServiceLoggingContext.endRequest(requestID);
		}
		return true;
	} // postinit()

	/**
	 * Each failure during shutdown is logged rather than thrown, and super.releaseService runs
	 * after the logging context ends.
	 */
	public void releaseService() {
	    int requestID = -1;
	    try {
	        requestID = ServiceLoggingContext.startRequest(this, OriginatorType.SEARCH_INDEXING_SERVICE, null, null);

	        try {
	            log.info("Stopping SearchIndexingService...");
	            // If postinit never built the engine, this call fails on null; the catch logs it
	            // and release continues.
	            searchIndexingEngine.close();
	            log.info("SearchIndexingService stopped successfully.");
	        } catch (Throwable throwable) {
	            log.error("Unexpected exception closing SearchIndexingEngine: ", throwable);
	        }

	        if (memoryProfilingThread != null) {
	            try {
                    log.info("Stopping memory profiling thread...");
                    memoryProfilingThread.interrupt();
                    memoryProfilingThread.join();
                    log.info("Memory profiling thread stopped successfully.");
                } catch (Throwable throwable) {
                    log.error("Unexpected exception stopping memory profiling thread: ", throwable);
                }
	        }
	    } finally {
	        ServiceLoggingContext.endRequest(requestID);
	    }
	    super.releaseService();
	} // releaseService()


	/**
	 * This method and the delegating methods below forward straight to the engine and ignore
	 * requestContext, except the search methods. All of them need a successful postinit first, or
	 * the engine is null.
	 */
	public void addDocument(RequestContext requestContext, Document document, Analyzer analyzer) throws IOException {
		searchIndexingEngine.addDocument(document, analyzer);
	}

	public void replaceDocument(RequestContext requestContext, Document document, String fieldName, Analyzer analyzer) throws IOException {
		searchIndexingEngine.replaceDocument(document, fieldName, analyzer);
	}

	public void deleteDocuments(RequestContext requestContext, Term term) throws IOException {
		searchIndexingEngine.deleteDocuments(term);
	}

	public void deleteDocuments(RequestContext requestContext, Term[] termArray) throws IOException {
		searchIndexingEngine.deleteDocuments(termArray);
	}

	public void deleteDocuments(RequestContext requestContext, List terms) throws IOException {
		searchIndexingEngine.deleteDocuments(terms);
	}	

	public void resetIndex(RequestContext requestContext) throws IOException {
		searchIndexingEngine.resetIndex();
	}

	/**
	 * The request context is passed on, unlike the indexing calls, so the engine gets it for each
	 * search.
	 */
	public SearchResult search(RequestContext requestContext, String[] fieldNames,  int start, int count, Query query, Filter filter, Sort sort)
			throws IOException, SearchServiceException {
		return searchIndexingEngine.search(requestContext, fieldNames, start, count, query, filter, sort);
	}

	/**
	 * A query string is given to the engine to parse, together with timezoneDiff.
	 * initQueryParserAnalyzer is the call that hands the engine an analyzer.
	 */
	public SearchResult search(RequestContext requestContext, String[] fieldNames, int start, int count, String queryString, Sort sort, int timezoneDiff)
			throws IOException, SearchServiceException {
		return searchIndexingEngine.search(requestContext, fieldNames, start, count, queryString, sort, timezoneDiff);
	}

	public CheckedString spellCheck(String wordInQuestion) throws IOException {
		return searchIndexingEngine.spellCheck(wordInQuestion);
	}

	public void initQueryParserAnalyzer(Analyzer analyzer) {
		searchIndexingEngine.initQueryParserAnalyzer(analyzer);
	}

	public Collection getDocumentDescriptors(String fromUid, String toUid) throws IOException {
		log.debug("Calling SearchIndexingEngine#getDocumentDescriptors()");
		return searchIndexingEngine.getDocumentDescriptors(fromUid,toUid);
	}

	/**
	 * The superclass records the mode first. The engine then switches either now or when
	 * maintenanceTime is reached.
	 */
	public void setMaintenanceMode(boolean maintenanceMode, long maintenanceTime) {
		super.setMaintenanceMode(maintenanceMode, maintenanceTime);
		// For example, a maintenanceTime 5000 ms in the future gives a delay of 5000 and a timer
		// task. A time equal to or before now gives a delay of 0 or less, so the engine switches
		// at once.
		long delay = maintenanceTime - System.currentTimeMillis();

		if(delay<=0) {
			// If the time has passed -> set the repository to maintenance mode
			log.debug("Setting maintenance mode");
			searchIndexingEngine.setMaintenanceMode(maintenanceMode);
		} else {
			// Otherwise -> start a timer
			log.debug("Scheduling Maintenance Timer to run in: "+delay + "ms");
			// Each call with a future time creates its own Timer. Two such calls therefore each
			// run their task after their own delay.
			Timer t = new Timer();
			t.schedule(
					new TimerTask() {
						public void run() {
							log.debug("Running maintenance timer task");							
							searchIndexingEngine.setMaintenanceMode(maintenanceMode);
						}
					},
					delay);
		}
	}

    /**
     * Returns requestedValue unless it is below minValue, in which case it logs a warning and
     * returns minValue. For example, (1, 2, "mergeFactor") gives 2, and (5, 2, ...) gives 5.
     */
    private int getProperty(int requestedValue, int minValue, String propertyName) {
        int result;
        if (requestedValue < minValue) {
            log.warn(propertyName + " value less than minimal value " + minValue + ". Set minimal value.");
            result = minValue;
        } else {
            result = requestedValue;
        }
        return result;
    }
	
} // class SearchIndexingServiceImpl
