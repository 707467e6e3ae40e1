/*
 * Builds and runs search monitoring from a configuration file. The constructor loads the
 * SearchConfiguration, creates one monitor per configured source by reflection, and registers
 * those monitors with a MonitorPool. It also registers a SearchAction and a HarvesterAction with
 * that pool, then prepares a daemon MonitoringThread that polls the pool but does not start it.
 * startMonitor hands the Client to the repository monitors and the harvester action, starts an
 * IndexRecoveryThread and then starts the polling thread. resetIndex stops polling, clears the
 * monitor tables and the keyword provider's index, and starts a fresh polling thread, while
 * retrieveAndLockSearchIndexingAction hands out queued index actions one caller at a time.
 */
package com.brinera.wsearch.monitor;

import com.prilenor.one.client.Client;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.utils.Configuration;
import com.brinera.changemgmt.jdbc.FinderException;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.wsearch.SearchException;
import com.brinera.wsearch.indexing.SearchIndexing;
import com.brinera.wsearch.keywords.SearchKeywordProvider;
import com.brinera.wsearch.keywords.document.DocumentParserFactory;
import com.brinera.wsearch.keywords.view.KeywordProviderActionView;
import com.brinera.wsearch.keywords.xml.plugins.SearchConfiguration;
import com.brinera.wsearch.keywords.xml.plugins.Source;
import com.brinera.wsearch.monitor.action.HarvesterAction;
import com.brinera.wsearch.monitor.action.IAction;
import com.brinera.wsearch.monitor.action.SearchAction;
import com.brinera.wsearch.monitor.database.WSearchDatabase;
import com.brinera.wsearch.monitor.source.AbstractMonitor;
import com.brinera.wsearch.monitor.source.RepositoryMonitor;
import com.brinera.wsearch.util.ClassScanner;
import com.brinera.wsearch.util.PersistenceManagerPool;
import com.garsaza.transformer.DBConnectionException;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class MonitoringEngine implements SearchMonitoring {

    private static final Log log = Log.getLog(MonitoringEngine.class);

    private SearchConfiguration searchConfiguration;

    /**
     * Holds one entry per configured source whose monitor class loaded and constructed; sources
     * that failed are absent, so this may hold fewer entries than the configuration, or none. The
     * IndexRecoveryThread receives this same collection.
     */
    private Collection<AbstractMonitor> monitors;

    /**
     * Always holds exactly two actions, a SearchAction followed by a HarvesterAction, and they are
     * registered with the pool in that order.
     */
    private Collection<IAction> actions;

    /**
     * Replaced by a new instance in resetIndex, because a Thread that has finished cannot be
     * started again.
     */
    private MonitoringThread monitoringThread;

    private DocumentParserFactory parserFactory;

    private PersistenceManagerPool connectionPool;

    private MonitorPool pool;

    /**
     * Passed to Thread.sleep after every loop, so 30000 means a 30-second pause after each poll
     * finishes, not a fixed 30-second schedule.
     */
    private int pollPeriod; // In millisecs

    private SearchKeywordProvider searchKeywordProvider;

    private SearchIndexing searchIndexing;

    /**
     * Read by MonitoringThread on each loop; while it is true, polls are skipped but the thread
     * keeps sleeping and looping.
     */
    private boolean isMaintenanceMode;

    /**
     * Errors loading the configuration are thrown to the caller, but a failure for a single source
     * is only logged. The polling thread is created here and started later by startMonitor.
     */
    public MonitoringEngine(PersistenceManagerPool connectionPool, int pollPeriod, String configPath, SearchKeywordProvider searchKeywordProvider, SearchIndexing searchIndexing) throws ParserConfigurationException, SAXException, IOException, DBConnectionException, SQLException {

        String hyperionHome = Configuration.getHyperionHome();
        // Stores all monitors for this Engine
        this.monitors = new ArrayList<AbstractMonitor>();

        this.searchConfiguration = loadSearchConfiguration(configPath, hyperionHome);

        this.connectionPool = connectionPool;

        this.pollPeriod = pollPeriod;

        this.searchKeywordProvider = searchKeywordProvider;

        this.searchIndexing = searchIndexing;

        isMaintenanceMode = false;
        // Initialse DocumentParserFactory
        this.parserFactory = DocumentParserFactory.getInstance(searchConfiguration.getSources(), connectionPool);
        // Monitor classes are resolved through this scanner, using the class name each Source
        // gives.
        ClassScanner searchParsersScanner = ClassScanner.getSearchParsersScanner();
        for (Iterator iter = searchConfiguration.getSources().iterator(); iter.hasNext();) {
            Source source = (Source) iter.next();
            try {
                Class extractorClass = searchParsersScanner.classForName(source.getMonitorClassName());
                // Each monitor class needs a public constructor taking a single Source; without
                // one, getConstructor throws and the source is discarded below.
                Constructor constructor = extractorClass.getConstructor(new Class[] { Source.class });
                AbstractMonitor monitor = (AbstractMonitor) constructor.newInstance(new Object[] { source });
                // Repository monitors also need the connection pool, which is set before they are
                // added.
                if (monitor instanceof RepositoryMonitor) {
                     ((RepositoryMonitor)monitor).setConnectionPool(connectionPool);
                }
                log.info("Adding monitor: " + source.getType() + ", " + source.getSourceId() + ", " + source.getMonitorClassName());
                monitors.add(monitor);
            } catch (Throwable t) {
                // Catching Throwable means one bad source (unknown class, missing constructor,
                // failed cast or a constructor that throws) is logged and skipped. The engine is
                // still built from the remaining sources.
                log.error("Discarding source: " + source.getType() + ", " + source.getSourceId(), t);
            }
        }

        this.actions = new ArrayList<IAction>();
        actions.add(new SearchAction(connectionPool));
        actions.add(new HarvesterAction());

        // The pool shares the same monitor and action objects, so a Client set on them later in
        // startMonitor is visible to the pool.
        pool = new MonitorPool(connectionPool);
        for (AbstractMonitor monitor : monitors) {
            pool.addMonitor(monitor);
        }
        for (IAction action : actions) {
            pool.addAction(action);
        }
        monitoringThread = new MonitoringThread(this, pool, pollPeriod);
        // Daemon status must be set before start(); a daemon thread does not keep the JVM alive on
        // its own.
        monitoringThread.setDaemon(true);

    }

    public SearchKeywordProvider getSearchKeywordProvider() {
        return searchKeywordProvider;
    }

    /**
     * Sets the search keyword provider.
     * 
     * @param searchKeywordProvider
     */
    public void setSearchKeywordProvider(SearchKeywordProvider searchKeywordProvider) {
        this.searchKeywordProvider = searchKeywordProvider;
    }

    public SearchConfiguration getSearchConfiguration() {
        return searchConfiguration;
    }

    /**
     * Starts the Monitor. This will begin indexing via its monitoring thread and will also fix any inconsistencies with the index and its applications.
     * 
     * @param client
     */
    public void startMonitor(Client client) {

        // Call this once per engine: starting the same MonitoringThread object a second time makes
        // start() throw IllegalThreadStateException.
        log.debug("startMonitor Called");
        // The Client is set on the monitors and the harvester action before either thread starts,
        // so it is in place when polling and recovery begin.
        for (AbstractMonitor monitor : monitors) {
            if (monitor instanceof RepositoryMonitor) {
                ((RepositoryMonitor) monitor).setClient(client);
            }
        }

        for (IAction action : actions) {
            if (action instanceof HarvesterAction) {
                ((HarvesterAction) action).setClient(client);
            }
        }

        log.debug("Calling MonitoringEngine#execValidationThread()");
        // The recovery thread works on the same monitors and actions that the polling thread uses
        // through the pool.
        Thread thread = new IndexRecoveryThread(connectionPool, monitors, parserFactory, actions, searchIndexing);
        thread.setDaemon(true);
        log.debug("ValidationThread priority: " + thread.getPriority());
        // With the standard MIN_PRIORITY of 1, this runs recovery at priority 2, below normal
        // threads.
        thread.setPriority(Thread.MIN_PRIORITY + 1);
        thread.start();

        log.debug("Starting Monitoring Thread");
        monitoringThread.start();
    }

    /**
     * Shuts down the Monitor and indexer.
     */
    public void close() {
        // The interrupt ends the loop in MonitoringThread, and join waits for it to finish. If the
        // thread was never started, join returns at once. The finally block closes the monitors
        // even when the join itself is interrupted.
        monitoringThread.interrupt();
        try {
            monitoringThread.join();
        } catch (InterruptedException e) {
            log.error("Error joining monitoring thread", e);
        } finally {
            try {
                pool.closeMonitors();
            } catch (MonitorException e) {
                log.error(e);
            }
        }
    }

    private SearchConfiguration loadSearchConfiguration(String configPath, String hyperionHome) throws ParserConfigurationException, SAXException, IOException {
        log.debug("Loading search config from: " + configPath);
        // Parse and I/O errors propagate through the constructor.
        return SearchConfiguration.loadFromFile(configPath, hyperionHome);
    }

    /**
     * Resets the search keyword provider.
     */
    public void resetIndex() throws DBConnectionException, SQLException, InterruptedException, IOException {
        log.debug("Resetting Search Monitoring Service");
        // Polling is stopped and awaited first, so no poll runs while the monitor tables are being
        // reset.
        monitoringThread.interrupt();
        monitoringThread.join();

        PersistenceManager persistenceManager = connectionPool.getPersistenceManager(PersistenceManager.TYPE_AUTO_COMMIT);
        try {
            WSearchDatabase database = new WSearchDatabase();

            // Called in a single transaction
            try {
                database.joinTransaction(persistenceManager);
                database.resetMonitorTables();

            } finally {
                // The transaction is closed in the inner finally and the manager is released in
                // the outer one, even if the reset throws.
                persistenceManager.closeTransaction();
            }
        } finally {
            connectionPool.releasePersistenceManager(persistenceManager);
        }
        // Now call the appropriate search keyword provider to reset it's
        // reposiory.
        searchKeywordProvider.resetIndex();

        // Restart the monitoring thread
        log.debug("Restarting Monitoring Thread.");
        // This point is reached only if every reset step above succeeded; an exception leaves the
        // stopped thread in place and no polling runs.
        monitoringThread = new MonitoringThread(this, pool, pollPeriod);
        monitoringThread.setDaemon(true);
        monitoringThread.start();
    }

    public boolean isMaintenanceMode() {
        return isMaintenanceMode;
    }

    /**
     * @param isMaintenanceMode
     */
    public void setMaintenanceMode(boolean isMaintenanceMode) {
        this.isMaintenanceMode = isMaintenanceMode;
    }

    /**
     * Unlike close, this stops the polling thread but does not close the pool's monitors.
     */
    public void stopMonitor() {

        log.info("Stopping MonitoringEngine");
        try {
            log.debug("Interrupting Thread: " + monitoringThread.getName());
            monitoringThread.interrupt();
            monitoringThread.join();
            log.info("MonitoringEngine Stopped");
        } catch (InterruptedException e) {
            // If the caller is interrupted while waiting in join, the method logs this and returns
            // while the polling thread may still be finishing.
            log.error("Current thread interrupted, exiting now without finishing the cleanup procedure!", e);
        }
    }

    /**
     * Retrieves and locks the next <code>KeywordProviderActionView</code> item that can be used by the IndexingThread.
     * 
     * @param lockedBy
     * @return <code>KeywordProviderActionView</code> or null if there are none available.
     */
    public synchronized KeywordProviderActionView retrieveAndLockSearchIndexingAction(String lockedBy) throws DBConnectionException, SQLException, SearchException {
        // Stays null unless an action is both found and locked.
        KeywordProviderActionView viewOut = null;

        PersistenceManager persistenceManager = connectionPool.getPersistenceManager(PersistenceManager.TYPE_AUTO_COMMIT);
        try {
            WSearchDatabase database = new WSearchDatabase();

            try {
                database.joinTransaction(persistenceManager);

                // A FinderException from here means the queue is empty, which leads to a null
                // return instead of an error.
                KeywordProviderActionView actionView = database.findNextIndexAction();

                // The lock is taken before the view is assigned, so if locking throws, the
                // exception propagates and no action is returned. Because the method is
                // synchronized, two callers on this engine cannot find the same action before
                // either locks it.
                database.lockAction(actionView.actionId, lockedBy);
                viewOut = actionView;
            } catch (FinderException e) {
                log.debug("No more actions on queue.");
            } finally {
                persistenceManager.closeTransaction();
            }
        } finally {
            connectionPool.releasePersistenceManager(persistenceManager);
        }

        return viewOut;
    }

}
