/*
 * Hosts the search monitoring engine as a business service with a two-phase lifecycle. The
 * constructor only reads and checks settings: database type, poll period, logical connection,
 * configuration XML and the document parser directory. postinit then builds the connection pool,
 * the keyword and indexing caching proxies and the MonitoringEngine, and starts it. releaseService
 * closes the engine and then the pool. The remote operations and the maintenance switch all
 * delegate to the engine, so they depend on postinit having succeeded.
 */
package com.brinera.wsearch.monitor.service.impl;

import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.Configuration;
import com.brinera.wsearch.SearchConstants;
import com.brinera.wsearch.SearchException;
import com.brinera.wsearch.events.SearchEventServiceBusinessExImpl;
import com.brinera.wsearch.indexing.service.proxy.SearchIndexingCachingProxy;
import com.brinera.wsearch.keywords.service.proxy.SearchKeywordProviderCachingProxy;
import com.brinera.wsearch.keywords.view.KeywordProviderActionView;
import com.brinera.wsearch.keywords.xml.plugins.SearchConfiguration;
import com.brinera.wsearch.monitor.MonitoringEngine;
import com.brinera.wsearch.monitor.service.info.SearchMonitoringServiceInfo;
import com.brinera.wsearch.util.PersistenceManagerPool;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.DBLogicalConnection;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

public class SearchMonitoringServiceImpl extends
        SearchEventServiceBusinessExImpl {
    private static final Log log =
        Log.getLog(SearchMonitoringServiceImpl.class);

    /**
     * Lower bound for the poll period in milliseconds; it is also the fallback value and the
     * second argument given to both caching proxies.
     */
    private static final int POLL_PERIOD_MIN = 60000;

    private MonitoringEngine monitoringEngine;
    private DBLogicalConnection logicalConnection;
    /**
     * Null from construction until postinit creates it.
     */
    private PersistenceManagerPool connectionPool;
    private String searchConfigXml;

    private int pollPeriod;
    private int dbType;

    public SearchMonitoringServiceImpl(SearchMonitoringServiceInfo serviceInfo)
        throws BaseException {
        super(serviceInfo, OriginatorType.SEARCH_MONITOR_SERVICE);
        int loggingId = -1;
        try {
            loggingId =
                    ServiceLoggingContext.startServiceConstruction(this,
                            OriginatorType.SEARCH_MONITOR_SERVICE);
            log.info("Constructing SearchMonitoringService...");

            String hyperionHome = Configuration.getHyperionHome();
            File searchLibDir =
                new File(hyperionHome + File.separator +
                         SearchConstants.DOCUMENT_PARSERS_PATH);
            dbType = detectDbType();
            try {
                // A configured value below the minimum is raised to it, e.g. 30000 becomes 60000.
                // A value that cannot be read or parsed, such as a non-numeric property, also
                // falls back to 60000 instead of failing construction.
                pollPeriod = serviceInfo.getPollPeriod();
                if (pollPeriod < POLL_PERIOD_MIN) {
                    log.warn("pollPerio  value less than minimal value " +
                             POLL_PERIOD_MIN + ". Set minimal value.");
                    pollPeriod = POLL_PERIOD_MIN;
                }
            } catch (Throwable t) {
                log.warn("Error during fetching pollPeriod", t);
                pollPeriod = POLL_PERIOD_MIN;
            }
            log.info("Monitoring Service using poll period of " + pollPeriod +
                     "ms");
            logicalConnection = getDatabaseConfiguration().getDBLogicalConnection();
            connectionPool = null;
            searchConfigXml = serviceInfo.getSearchConfigXml();
            // Checked after the settings are read, so a missing directory aborts construction
            // through the outer catch, which rethrows every failure as a BaseException.
            if (!searchLibDir.isDirectory()) {
                throw new SearchException("searchLibDir \"" +
                                          searchLibDir.getAbsolutePath() +
                                          "\" is not a valid directory");
            }
            log.warn("SearchMonitoringService constructed successfully.");
        } catch (Throwable t) {
            log.error("Exception constructing SearchMonitoringService!", t);
            throw new BaseException(t.getMessage(), t);
        } finally {
            ServiceLoggingContext.endServiceConstruction(loggingId);
        }
    }

    public boolean postinit() {
        int loggingId = -1;
        try {
            loggingId =
                    ServiceLoggingContext.startRequest(this, OriginatorType.SEARCH_MONITOR_SERVICE,
                            null, null);
            ServerClient serverClient = (ServerClient)getClient();

            log.info("Starting the monitor");
            // The pool is created here and not in the constructor, so it exists only once the
            // service has been initialized with a client.
            connectionPool = new PersistenceManagerPool(dbType, logicalConnection);
            // Both proxies receive POLL_PERIOD_MIN, not the configured pollPeriod.
            SearchKeywordProviderCachingProxy keywordProxy =
                new SearchKeywordProviderCachingProxy(serverClient, POLL_PERIOD_MIN);
            SearchIndexingCachingProxy indexingProxy =
                new SearchIndexingCachingProxy(serverClient, POLL_PERIOD_MIN);
            monitoringEngine =
                    new MonitoringEngine(connectionPool, pollPeriod,
                                         searchConfigXml,
                                         keywordProxy, indexingProxy);
            // The engine is started only after it has been assigned, so the delegating methods
            // below can use it once postinit returns true.
            monitoringEngine.startMonitor(serverClient);
            log.warn("Monitoring Service Started");
        } catch (Throwable t) {
            log.error("Exception initializing SearchMonitoringService!", t);
            // Any failure, including one during engine start-up, is reported as false instead of
            // being thrown; the engine or pool may then be unset.
            return false;
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        return true;

    }

    public void releaseService() {
        int loggingId = -1;
        try {
            loggingId =
                    ServiceLoggingContext.startRequest(this, OriginatorType.SEARCH_MONITOR_SERVICE,
                            null, null);
            log.info("Stopping SearchMonitoringService...");
            // Engine and pool are closed in separate try blocks, so a failure while stopping the
            // engine still lets the pool close; such errors are only logged.
            try {
                monitoringEngine.close();
            } catch (Throwable t) {
                log.error("Exception stopping SearchMonitoringEngine: ", t);
            }
            try {
                connectionPool.close();
            } catch (Throwable t) {
                log.error("Exception closing ConnectionPool: ", t);
            }
            log.info("SearchMonitoringService stopped successfully.");
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        // Called after the logging request has ended, outside the try, so the base release runs
        // even if logging the stop failed.
        super.releaseService();
    }

    public SearchConfiguration getSearchConfiguration(RequestContext context) {
        return monitoringEngine.getSearchConfiguration();
    }

    public void resetIndex(RequestContext context) throws DBConnectionException,
                                                          SQLException,
                                                          InterruptedException,
                                                          IOException {
        monitoringEngine.resetIndex();
    }

    public KeywordProviderActionView retrieveAndLockSearchIndexingAction(RequestContext context,
                                                                         String searchId) throws
        DBConnectionException, SQLException, SearchException {
        return monitoringEngine.retrieveAndLockSearchIndexingAction(searchId);
    }

    /**
     * Base class state is updated first, then the engine is switched; the engine receives only the
     * flag, not the maintenance time.
     */
    public void setMaintenanceMode(boolean onOff, long maintenanceTime) {
        super.setMaintenanceMode(onOff, maintenanceTime);
        monitoringEngine.setMaintenanceMode(onOff);
    }
}
