/*
 * Holds the keyword provider service's settings and lifecycle and forwards its business calls to
 * one SearchKeywordProviderEngine. Construction only reads and clamps the worker settings and
 * resolves the host name and database connection details. The engine, the persistence pool and the
 * caching proxies to the monitoring and indexing services are created later in postinit and torn
 * down in releaseService. Every request method dereferences the engine, so each depends on
 * postinit having succeeded first, and each lifecycle step is wrapped in service logging start and
 * end calls.
 */
package com.brinera.wsearch.keywords.service.impl;

import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.brinera.wsearch.SearchException;
import com.brinera.wsearch.events.SearchEventServiceBusinessExImpl;
import com.brinera.wsearch.indexing.service.proxy.SearchIndexingCachingProxy;
import com.brinera.wsearch.keywords.KeywordProviderAction;
import com.brinera.wsearch.keywords.SearchKeywordProviderEngine;
import com.brinera.wsearch.keywords.plugin.SourceTypes;
import com.brinera.wsearch.keywords.service.info.SearchKeywordProviderServiceInfo;
import com.brinera.wsearch.keywords.xml.plugins.SearchConfiguration;
import com.brinera.wsearch.monitor.service.SearchMonitoringService;
import com.brinera.wsearch.monitor.service.proxy.SearchMonitoringCachingProxy;
import com.brinera.wsearch.query.SearchQuery;
import com.brinera.wsearch.util.PersistenceManagerPool;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.DBLogicalConnection;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import org.apache.lucene.analysis.Analyzer;

public class SearchKeywordProviderServiceImpl extends SearchEventServiceBusinessExImpl {

    /**
     * Lower bound for the worker count; configured values below 1, or values that cannot be read,
     * become 1.
     */
    private static final int WORKER_POOL_SIZE_MIN = 1;
    /**
     * Lower bound for the poll period, 1 * 60 * 1000 = 60000; a configured 30000 is raised to
     * 60000.
     */
    private static final int WORKER_POOL_PERIOD_MIN = 1 * 60 * 1000;

    private static final Log log = Log.getLog(SearchKeywordProviderServiceImpl.class);

    /**
     * The local host's canonical name, passed to the engine as its name.
     */
    private String serviceName;

    /**
     * Null until postinit creates it; every business method and setMaintenanceMode go through it.
     */
    private SearchKeywordProviderEngine searchKeywordProviderEngine;

    private int workerPoolSize;
    private int workerPollPeriod;

    private int dbType;
    private DBLogicalConnection logicalConnection;

    /**
     * Set to null by the constructor, built in postinit from dbType and logicalConnection, and
     * closed in releaseService.
     */
    private PersistenceManagerPool connectionPool;

    /**
     * Constructor for the service.
     *
     * @param info Service info object.
     * @throws com.prilenor.one.common.BaseException
     */
    public SearchKeywordProviderServiceImpl(final SearchKeywordProviderServiceInfo info) throws BaseException {
        // ----- Create factory class for service logging
        super(info, OriginatorType.SEARCH_KEYWORD_PROVIDER_SERVICE);

        // Stays -1 if startServiceConstruction fails, and the finally block still ends
        // construction with it.
        int structID = -1;
        try
        {
            // ----- Insert service constructor logging keyword
            structID = ServiceLoggingContext.startServiceConstruction(
                    this, OriginatorType.SEARCH_KEYWORD_PROVIDER_SERVICE);

            log.info("Constructing SearchKeywordProviderService...");
            // Each setting is read in its own try block, so a bad value falls back to the minimum
            // instead of failing construction.
            try{
                workerPoolSize = info.getWorkerCount();
                if (workerPoolSize < WORKER_POOL_SIZE_MIN) {
                    log.warn("workerPoolSize  value less than minimal value " + WORKER_POOL_SIZE_MIN + ". Set minimal value.");
                    workerPoolSize = WORKER_POOL_SIZE_MIN;
                }
            } catch(Throwable ex){
                log.warn("Error during fetching workerPoolSize", ex);
                workerPoolSize = WORKER_POOL_SIZE_MIN;
            }

            log.info("workerPoolSize: " + workerPoolSize);

            try{
                workerPollPeriod = info.getPollPeriodWorker();
                if (workerPollPeriod < WORKER_POOL_PERIOD_MIN) {
                    log.warn("workerPollPeriod  value less than minimal value " + WORKER_POOL_PERIOD_MIN + ". Set minimal value.");
                    workerPollPeriod = WORKER_POOL_PERIOD_MIN;
                }
            } catch(Throwable ex){
                log.warn("Error during fetching workerPollPeriod", ex);
                workerPollPeriod = WORKER_POOL_PERIOD_MIN;
            }
            log.info("workerPollPeriod: " + workerPollPeriod);

            serviceName = getServiceName();
            log.debug("serviceName: " + serviceName);

            // Only the database type and logical connection are captured here; no pool is opened
            // until postinit.
            dbType = detectDbType();
            logicalConnection = getDatabaseConfiguration().getDBLogicalConnection();
            connectionPool = null;

            log.warn("SearchKeywordProviderService constructed successfully.");
        } catch (Throwable ex) {
            // Any other failure aborts construction and is rethrown as a BaseException with the
            // original as its cause.
            log.error("Exception constructing SearchKeywordProviderService!", ex);
            throw new BaseException(ex.getMessage(), ex);
        } finally {
            // ----- Remove service constructor logging keyword
            ServiceLoggingContext.endServiceConstruction(structID);
        }
    }

    /**
     * Postinit the IService: load and init engines.
     *
     * @return boolean Return true if postinit should continue, false otherwise.
     */
    public boolean postinit() {
        int structID = -1;
        try {
            structID = ServiceLoggingContext.startRequest(this, OriginatorType.SEARCH_KEYWORD_PROVIDER_SERVICE, null, null);
            log.info("Initializing SearchKeywordProviderService...");

            ServerClient client = (ServerClient) getClient();

            SearchMonitoringCachingProxy scMonitProxy = new SearchMonitoringCachingProxy(client, 3000000);
            SearchIndexingCachingProxy scIndProxy = new SearchIndexingCachingProxy(client, 3000000);
            // The indexing proxy is handed to the engine twice, once as itself and once cast to
            // SearchQuery, so the cast throws if it does not implement that interface.
            SearchQuery searchQuery = (SearchQuery) scIndProxy;

            // connectionPool
            connectionPool = new PersistenceManagerPool(dbType, logicalConnection);

            //get search configuration
            SearchConfiguration searchConfig = getSearchConfiguration();

            // searchKeywordProviderEngine
            searchKeywordProviderEngine = new SearchKeywordProviderEngine(serviceName, workerPoolSize, workerPollPeriod, logicalConnection, connectionPool,  client, scMonitProxy, scIndProxy, searchQuery, searchConfig);
            // The engine starts only after all its collaborators exist; any exception up to this
            // point, including one from startService, makes postinit log it and return false.
            searchKeywordProviderEngine.startService();

            log.warn("SearchKeywordProviderService Initialized successfully.");
        } catch (Throwable ex) {
            log.error("Exception initializing SearchKeywordProviderService!", ex);
            return false;
        } finally {
            ServiceLoggingContext.endRequest(structID);
        }

        return true;
    }

    private SearchConfiguration getSearchConfiguration() throws BaseException {
        // The configuration comes from the monitoring service acquired through the client, and a
        // RemoteException is rethrown as BaseException, which postinit's catch turns into a false
        // result.
        SearchMonitoringService ssMonitServ = (SearchMonitoringService) getClient().acquireService(SearchMonitoringService.type);
        
        try {
            return ssMonitServ.getSearchConfiguration();
        } catch (RemoteException e) {
            throw new BaseException(e);
        }
    }
    
    public void releaseService() {
        int structID = -1;
        try {
            structID = ServiceLoggingContext.startRequest(this, OriginatorType.SEARCH_KEYWORD_PROVIDER_SERVICE, null, null);

            log.info("Stopping SearchKeywordProviderService...");

            // Engine and pool are stopped in separate try blocks, so a failure in one, including a
            // null reference when postinit did not get far enough to create it, is logged and the
            // other is still closed.
            try {
                searchKeywordProviderEngine.stopService();
            } catch (Throwable ex) {
                log.error("Exception stopping SearchKeywordProviderEngine: ", ex);
            }

            try {
                connectionPool.close();
            } catch (Throwable ex) {
                log.error("Exception closing ConnectionPool: ", ex);
            }

            log.info("SearchKeywordProviderService stopped successfully.");
        } finally {
            ServiceLoggingContext.endRequest(structID);
        }
        // The superclass release runs after this service's logging request has ended.
        super.releaseService();
    }

    /**
     * Get a name for the service based on the localhost.
     * Current implementation uses localhost canonical name.
     * @return service name
     */
    private String getServiceName() {
        String hostName;
        try {
            // On UnknownHostException the literal "UnknownHost" is used as the name instead.
            hostName = InetAddress.getLocalHost().getCanonicalHostName();
        } catch (UnknownHostException ex) {
            log.error(ex);
            hostName = "UnknownHost";
        }
        return hostName;
    }

    /**
     * Submit a keyword provider request.
     * @param ctx request context
     * @param providerAction action to submit
     * @return request id
     * @throws SQLException
     * @throws DBConnectionException
     */
    public long submitRequest(RequestContext ctx, KeywordProviderAction providerAction) throws DBConnectionException, SQLException {
        // The request context is not passed on, and the engine's returned ID is what methodHandler
        // serializes back to the client.
        return searchKeywordProviderEngine.submitRequest(providerAction);
    }
    
    public void resetIndex(RequestContext ctx) throws DBConnectionException, SQLException, IOException, InterruptedException {
        // Checked exceptions from the engine propagate to methodHandler, which serializes them for
        // the client.
        searchKeywordProviderEngine.resetIndex();
    }

    public Collection getDocumentFields(RequestContext ctx, Date modificationDate, String[] excludeApplications) throws SearchException {
    	return searchKeywordProviderEngine.getDocumentFields(modificationDate, excludeApplications);
    }
    
    public SourceTypes getSources(RequestContext ctx) {
    	return searchKeywordProviderEngine.getSources();
    }
    
    public Analyzer getQueryParserAnalyzer(RequestContext ctx) {
    	// The CORBA dispatcher sends only the toString() form of this analyzer.
    	return searchKeywordProviderEngine.getQueryParserAnalyzer();
    }
    
    public Map getMimeTypeMapping() {
    	return searchKeywordProviderEngine.getMimeTypeMapping();
    }
    
    public void setMaintenanceMode(boolean isStart, long maintenanceTime) {
        // The superclass handler runs first; the engine is told only whether maintenance is
        // starting or ending, and maintenanceTime is not passed to it.
        super.setMaintenanceMode(isStart, maintenanceTime);
        searchKeywordProviderEngine.setMaintenanceMode(isStart);
        
    }
    
}
