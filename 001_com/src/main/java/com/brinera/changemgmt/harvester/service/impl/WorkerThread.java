/*
 * Polls a database queue of harvester request actions and carries them out, one action at a time
 * per thread. run sleeps for pollingInterval, skips work while the parent service is in
 * maintenance mode, and otherwise calls wakeUpWorkerThread. That method takes two pooled
 * connections and repeatedly claims the next action through retrieveAndLockHarvesterRequest, which
 * all instances serialize on a static lock. It then dispatches by command id to the harvest,
 * remove or synchronize handler. A failed action is either unlocked for another attempt or deleted
 * and logged as a failure. setParentService must be called before the thread is started.
 */
package com.brinera.changemgmt.harvester.service.impl;

import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authorization.config.RoleDef;
import com.prilenor.one.services.impl.BusinessServiceExImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PublisherDate;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.VersionedDocument;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.exception.ImpactManagerException;
import com.brinera.changemgmt.exception.ImpactManagerFatalException;
import com.brinera.changemgmt.exception.ImpactManagerNonFatalException;
import com.brinera.changemgmt.harvester.HarvesterConstants;
import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.harvester.engine.HarvesterEngine;
import com.brinera.changemgmt.harvester.im.ModelException;
import com.brinera.changemgmt.harvester.service.db.ServiceDatabase;
import com.brinera.changemgmt.harvester.service.db.view.HarvesterRequestView;
import com.brinera.changemgmt.harvester.service.filestore.FileStore;
import com.brinera.changemgmt.harvester.service.request.RequestAction;
import com.brinera.changemgmt.jdbc.FinderException;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.DBLogicalConnection;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.locks.ReentrantLock;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * The worker thread of the harvester service.
 *
 */
public class WorkerThread extends Thread {

    private static final Log log = Log.getLog(WorkerThread.class);
    /**
     * A non-fatal failure unlocks the action for another attempt only while retryCount is below
     * this; retryCount 0 or 1 is retried, and 2 or more is removed as failed.
     */
    private static final int MAX_RETRY = 2;

    private BusinessServiceExImpl parentService;
    private String serviceName;
    private ServerClient serverClient;
    private int dbType;
    private DBLogicalConnection dbLogicalConnection;
    private String workDirectory;
    private int pollingInterval;
    private Database hdb;
    private ServiceDatabase sdb;
    /**
     * Filled once in the constructor with one engine per configured mime type; a type whose engine
     * class could not be loaded has no entry, so a harvest request for it fails fatally.
     */
    private Map mimeTypeToEngineMap;
    /**
     * Static, so it is shared by every worker thread; it guards the shared counter and the
     * profiling log line in storeProfileData.
     */
    private static ReentrantLock storeProfilerDataLock = new ReentrantLock();
    private static ReentrantLock requestLock = new ReentrantLock(); // worker threads serialize on this lock to acquire the requests
    /**
     * Static and shared across threads; it is incremented only under storeProfilerDataLock, and
     * only while profiling logging is enabled at info level.
     */
    public static int requestActionCount = 0;
    /**
     * Taken when the class is initialized; profiling lines report elapsed seconds since this
     * moment.
     */
    public static final long refTime = System.currentTimeMillis();

    /**
     * Gives each thread its own Database and ServiceDatabase and its own engine map. A
     * ClassNotFoundException for one mime type is logged and skipped, so construction still
     * succeeds with the remaining engines.
     */
    public WorkerThread(String serviceName, ServerClient serverClient, int dbType, DBLogicalConnection dbLogicalConnection, String workDirectory, int pollingInterval) {
        mimeTypeToEngineMap = new HashMap();
        this.serviceName = serviceName;
        this.serverClient = serverClient;
        this.dbType = dbType;
        this.dbLogicalConnection = dbLogicalConnection;
        this.workDirectory = workDirectory;
        this.pollingInterval = pollingInterval;
        hdb = new Database();
        sdb = new ServiceDatabase();
        String[] mimeTypes;
        mimeTypes = HarvesterEngine.getConfiguredMimeTypes();
        for (int i = 0; i < mimeTypes.length; i++) {
            String mimeType = mimeTypes[i];
            try {
                mimeTypeToEngineMap.put(mimeType, HarvesterEngine.getEngineForMimeType(mimeType));
            } catch (ClassNotFoundException e) {
                log.error(getName() + " - Could not instantiate harvesting engine for mime-type " + mimeType);
                log.error(getName() + " - Exception message: " + e.getMessage());
            }
        }
    }

    /**
     * Required before start: run throws IllegalStateException without it, because it needs the
     * parent to check maintenance mode.
     */
    public void setParentService(BusinessServiceExImpl parentService) {
        this.parentService = parentService;
    }

    /**
     * Besides setting the thread's interrupt flag, which wakes the sleep in run, this forwards the
     * interrupt to every engine in the map so a harvest in progress can be interrupted too.
     */
    public void interrupt() {
        super.interrupt();
        //interrupt the engines
        for (Iterator i = mimeTypeToEngineMap.values().iterator(); i.hasNext(); ) {
            ((HarvesterEngine) i.next()).interrupt();
        }
    }

    /**
     * Loops forever. An InterruptedException ends the thread quietly, and any other Throwable ends
     * it after an error log.
     */
    public void run() {
        if (parentService == null) {
            throw new IllegalStateException("setParentService must be called before starting worker thread to ensure maintenance mode can be checked");
        }
        try {
            // Registers the thread with the service logging context before the first log call.
            ServiceLoggingContext.startThread(getName(), OriginatorType.HARVESTER_SERVICE);
            log.info(getName() + " - Thread started.");
            while (true) {
                log.debug(getName() + " - sleeping for " + pollingInterval + " ms.");
                // The sleep comes before the first check, so the first poll happens one full
                // interval after start.
                Thread.sleep(pollingInterval);
                if (parentService.isMaintenanceMode()) {
                    log.debug("Not looking for work while in maintenance mode.");
                } else {
                    wakeUpWorkerThread();
                }
            }
        } catch (InterruptedException e) {
            log.debug(getName() + " - Worker thread interrupted.");
        } catch (Throwable e) {
            log.error(getName() + " - UnexpectedException: ", e);
        }
    }

    /**
     * Drains the queue until no action can be claimed, then returns to run to sleep again.
     * InterruptedException is the only exception it lets escape.
     */
    public void wakeUpWorkerThread() throws InterruptedException {
        log.debug(getName() + " - waking up.");

        DBConnection con = null;
        DBConnection syncCon = null;
        try {
            // Both connections come from the same pool. The finally block releases each one, and
            // releaseConnection ignores null, so a failure on the second get still returns the
            // first.
            con = DBConnectionPool.get(dbLogicalConnection);
            syncCon = DBConnectionPool.get(dbLogicalConnection);

            // use separate PM instances to keep the txs separate
            PersistenceManager pm = PersistenceManager.newInstance(dbType, con.getConnection(), 1);
            // syncPm is used only by the synchronize handler, which writes new actions through it.
            PersistenceManager syncPm = PersistenceManager.newInstance(dbType, syncCon.getConnection(), 2);
            HarvesterRequestView requestView = retrieveAndLockHarvesterRequest(pm);
            while (requestView != null) {
                log.debug("Request View: " + requestView);
                try {
                    // For an unknown command id only an error is logged; the action is neither
                    // deleted nor unlocked here, and storeProfileData still runs.
                    switch (requestView.commandId) {
                        case HarvesterConstants.HARVEST_COMMAND:
                            executeHarvestAction(requestView, pm);
                            break;
                        case HarvesterConstants.REMOVE_COMMAND:
                            executeRemoveAction(requestView, pm);
                            break;
                        case HarvesterConstants.SYNCHRONIZE_COMMAND:
                            executeSynchronizeAction(requestView, pm, syncPm);
                            break;
                        default:
                            log.error(getName() + " - Unsupported command: " + requestView.commandId + " for action: " + requestView.actionId);
                    }
                    // Profiling is recorded only when the handler returns without throwing.
                    storeProfileData();
                } catch (ImpactManagerNonFatalException e) {
                    log.error(getName(), e);
                    // With retryCount 1 the action is unlocked for a later attempt; with
                    // retryCount 2 it is deleted and logged as a failure.
                    if (requestView.retryCount < MAX_RETRY) {
                        unlockActionRecord(requestView, pm);
                    } else {
                        removeFailedActionRecord(requestView, pm);
                    }
                } catch (ImpactManagerFatalException e) {
                    log.error(getName(), e);
                    removeFailedActionRecord(requestView, pm);
                } catch (InterruptedException e) {
                    throw e;
                } catch (Throwable e) {
                    log.error(getName(), e);
                    removeFailedActionRecord(requestView, pm);
                }

                // A null result ends the pass, whether the queue is empty or the next action was
                // claimed by another harvester.
                requestView = retrieveAndLockHarvesterRequest(pm);
            } // while
            log.debug(getName() + " - No more requests, going back to sleep.");
        } catch (DBConnectionException e) {
            log.error(getName(), e);
        } catch (SQLException e) {
            log.error(getName(), e);
        } finally {
            releaseConnection(con);
            releaseConnection(syncCon);
        }
    }

    /**
     * Errors from returning a connection are logged, not thrown, so the second release in the
     * finally block still runs.
     */
    private void releaseConnection(DBConnection con) {
        if (con != null) {
            String prefix = getName() + " - Releasing connection to the pool.";
            log.debug(prefix);
            try {
                DBConnectionPool.put(con);
            } catch (DBConnectionException e) {
                log.error(prefix);
                log.error(getName(), e);
            }
        }
    }

    /**
     * Writes one line: the thread-name suffix, the running action count, seconds since refTime,
     * and used heap in megabytes. For example, 512 MB total and 128 MB free give 384.0.
     */
    private void storeProfileData() {

        if (HarvesterConstants.profilingLogger.isInfoEnabled()) {
            storeProfilerDataLock.lock();
            try {
                Runtime rt = Runtime.getRuntime();
                double usedMemory = (rt.totalMemory() - rt.freeMemory()) / (1024.0 * 1024.0);
                double currentTime = (System.currentTimeMillis() - refTime) / 1000.0;
                requestActionCount++;

                //strip everything up to and including "Thread" from the thread name
                String currThread = Thread.currentThread().getName();
                // "Thread" is six characters long, so the substring starts just after it; a name
                // such as "Thread-3" becomes "-3".
                currThread = currThread.substring(currThread.indexOf("Thread") + 6);
                HarvesterConstants.profilingLogger.info(currThread + "  " +
                        requestActionCount + "  " +
                        currentTime + "  " + usedMemory);
            } finally {
                storeProfilerDataLock.unlock();
            }
        }

    }

    /**
     * The whole claim runs under the static requestLock, so only one thread in this JVM claims at
     * a time. It finds the next request and marks it locked by serviceName. A FinderException from
     * either step means no action was claimed: the transaction is still committed and null is
     * returned.
     */
    private HarvesterRequestView retrieveAndLockHarvesterRequest(PersistenceManager pm) throws SQLException {
        requestLock.lock();
        HarvesterRequestView requestView = null;
        try {
            sdb.joinTransaction(pm);
            requestView = sdb.findNextHarvesterRequest();
            // A count of 0 means another harvester locked the action first.
            if (sdb.lockRequestAction(requestView.actionId, serviceName) == 0) {
                throw new FinderException("Action " + requestView.actionId + " is locked by another harvester.");
            }
            // The commit happens while requestLock is still held, so the claim is stored before
            // the next thread looks for work.
            pm.commit();
            log.debug(getName() + " - Acquired lock for: " + requestView);
        } catch (FinderException e) {
            pm.commit();
            requestView = null;
            log.debug(getName() + " - No more requests on the queue.");
        } finally {
            requestLock.unlock();
            // closeTransaction runs after the lock is released, on both the success path and the
            // FinderException path.
            pm.closeTransaction();
        }
        return requestView;
    }

    /**
     * Works in two transactions on pm. The first deletes the metadata of every earlier version of
     * the document and is committed on its own. The second runs the engine, deletes the action and
     * writes the success log, then commits. If harvesting then fails, the deleted metadata is not
     * restored.
     */
    private void executeHarvestAction(HarvesterRequestView requestView, PersistenceManager pm) throws IOException, ParserConfigurationException, SAXException, ModelException, ImpactManagerException, BaseException, ClassCastException, InterruptedException, DomException {
        log.debug(getName() + " - Harvesting: " + requestView);
        long start = System.currentTimeMillis();

        Uuid uuid = new Uuid(requestView.subjectUuid);
        // A requester without the ADMINISTRATOR role is a fatal error, so the action is removed
        // without any retry.
        if (!serverClient.createSubjectClient(uuid).checkRole(RoleDef.ADMINISTRATOR)) {
            throw new ImpactManagerFatalException("The Requester does not have ADMINISTRATOR role.");
        }

        PublisherService pubService = (PublisherService) serverClient.acquireService(PublisherService.type);

        PortalBrowser pb = pubService.getPortalBrowser();
        // the publisher service's date and time zone information
        // is passed to the harvester engine.
        PublisherDate pd = pubService.getPublisherDateInfo();
        Date rhDate = pd.getDate();
        TimeZone rhTimeZone = pd.getTimeZone();

        // These defaults stay in place, an empty directory and the request's name, when the object
        // is not a VersionedDocument.
        String documentDir = "";
        String documentName = requestView.documentName;

        BusinessObject documentObj = pb.getObjectByUuid(new Uuid(requestView.documentUuid), PrefetchAdvice.FULL);
        if (documentObj instanceof VersionedDocument) {
            VersionedDocument vd = (VersionedDocument) documentObj;
            documentDir = RequestAction.extractDirFromFullPath(vd.getPath());
            documentName = vd.getName();
        }

        // get file from File Store
        FileStore fs = FileStore.getInstance(requestView.mimeType);
        fs.setLogicalConnection(dbLogicalConnection);
        fs.setServerClient(serverClient);
        // The file is fetched under the request's document name, not the name taken from the
        // versioned document.
        File file = fs.getFile(requestView.documentUuid, requestView.documentName, workDirectory);

        // remove document metadata, in case of modify
        try {
            hdb.joinTransaction(pm);

            // get a list of previous versions of the document
            // and delete the metadata for all of them
            for (Integer versionObj : hdb.findAllVersions(requestView.documentUuid)) {
                int version = versionObj.intValue();
                log.debug(getName() + " - removing metadata for version " + version + " of document");
                hdb.removeDocument(requestView.documentUuid, version);
            }
            // Commits the deletions before harvesting starts, so this step is never rolled back by
            // a later failure.
            pm.commit();
        } catch (SQLException sqle) {
            // SQL failures are wrapped as non-fatal, so the action is retried up to MAX_RETRY.
            throw new ImpactManagerNonFatalException(sqle);
        } finally {
            try {
                pm.closeTransaction();
            } catch (SQLException sqle) {
                throw new ImpactManagerNonFatalException(sqle);
            }
        }

        try {
            log.info("Harvesting file: " + requestView.documentName + ", version: " + requestView.documentVersion + ", type: " + requestView.mimeType);
            log.debug(getName() + " - Using temporary file: " + file.getAbsolutePath());
            // Both database helpers join the same transaction. The engine receives hdb, so its
            // writes are committed together with the action deletion and the log update.
            sdb.joinTransaction(pm);
            hdb.joinTransaction(pm);

            HarvesterEngine engine;
            engine = (HarvesterEngine) mimeTypeToEngineMap.get(requestView.mimeType);
            // A mime type with no loaded engine is fatal and is not retried.
            if (engine == null) {
                throw new ImpactManagerFatalException("No harvesting engine registered for documents of type " + requestView.mimeType);
            }
            engine.harvestDocument(requestView.documentUuid, requestView.documentVersion, documentDir, documentName, file.getCanonicalPath(), requestView.mimeType, rhDate, rhTimeZone, hdb, workDirectory);
            log.info("Finished harvesting");
            sdb.deleteRequestAction(requestView.actionId);
            // Milliseconds since the handler started, so the time also covers the role check, the
            // file fetch and the metadata cleanup.
            int duration = (int) (System.currentTimeMillis() - start);
            sdb.updateRequestActionLog(requestView.actionId, documentDir, documentName, serviceName, HarvesterConstants.STATUS_EXECUTION_SUCCESSFUL, duration, documentName);
            pm.commit();
        } catch (SQLException sqle) {
            throw new ImpactManagerNonFatalException(sqle);
        } finally {

            // always remove the temporary file, whether or not it was processed
            if (!file.delete()) {
                log.debug("could not delete file " + file.getAbsolutePath());
            }

            try {
                // Runs after either a commit or a failure, and after the temporary file has been
                // deleted.
                pm.closeTransaction();
            } catch (SQLException sqle) {
                throw new ImpactManagerNonFatalException(sqle);
            }
        }
        log.debug(getName() + " - Exiting executeHarvestAction");
    }

    /**
     * Removes the metadata of the requested version only, deletes the action and logs success, all
     * in one commit. An SQLException escapes to wakeUpWorkerThread, where it falls into the
     * general catch and the action is removed as failed.
     */
    private void executeRemoveAction(HarvesterRequestView requestView, PersistenceManager pm) throws SQLException {
        log.info(getName() + " - Removing document: " + requestView);
        long start = System.currentTimeMillis();
        try {
            hdb.joinTransaction(pm);
            sdb.joinTransaction(pm);
            hdb.removeDocument(requestView.documentUuid, requestView.documentVersion);
            sdb.deleteRequestAction(requestView.actionId);
            int duration = (int) (System.currentTimeMillis() - start);
            sdb.updateRequestActionLog(requestView.actionId, serviceName, HarvesterConstants.STATUS_EXECUTION_SUCCESSFUL, duration);
            pm.commit();
        } finally {
            pm.closeTransaction();
        }
        log.debug(getName() + " - Exiting executeRemoveAction");
    }

    /**
     * New actions are inserted through sdb1, which is joined to syncPm, so they run in a
     * transaction separate from the deletion and success log committed through pm.
     */
    private void executeSynchronizeAction(HarvesterRequestView requestView, PersistenceManager pm, PersistenceManager syncPm) throws SQLException {
        log.info(getName() + " - Processing SYNCHRONIZE action");
        long start = System.currentTimeMillis();
        try {
            String[] mimeTypes = HarvesterEngine.getConfiguredMimeTypes();
            // With no configured mime types, only a warning is logged; the action is neither
            // deleted nor logged as done here.
            if (mimeTypes.length > 0) { //are any engines configured
                // A second ServiceDatabase is needed because sdb is already joined to pm.
                ServiceDatabase sdb1 = new ServiceDatabase();
                sdb.joinTransaction(pm);
                sdb1.joinTransaction(syncPm);
                sdb1.insertRequestActionsForSynchronizeCommand(requestView.actionId, requestView.requestId, requestView.scheduledTime, mimeTypes);
                sdb.deleteRequestAction(requestView.actionId);
                int duration = (int) (System.currentTimeMillis() - start);
                sdb.updateRequestActionLog(requestView.actionId, serviceName, HarvesterConstants.STATUS_EXECUTION_SUCCESSFUL, duration);
                pm.commit();
            } else {
                log.warn("No harvester engines are configured for this harvester, cannot process the SYNCHRONIZE action");
            }
        } finally {
            pm.closeTransaction();
            syncPm.closeTransaction();
        }
    }

    /**
     * Releases this harvester's claim so the action can be picked up again. SQL errors are logged
     * and swallowed so the request loop continues.
     */
    private void unlockActionRecord(HarvesterRequestView requestView, PersistenceManager pm) {
        log.error(getName() + " - Unlocking aborted attempt for: " + requestView);
        try {
            sdb.joinTransaction(pm);
            sdb.unlockRequestAction(requestView.actionId, 10);
            pm.commit();
        } catch (SQLException e) {
            log.error("unlockActionRecord: SQLException trying to unlock a request, ignoring! ", e);
        } finally {
            try {
                pm.closeTransaction();
            } catch (SQLException ex) {
                log.error("unlockActionRecord: SQLException trying to close the transaction, ignoring! ", ex);
            }
        }
    }

    /**
     * Deletes the action and logs STATUS_FAILURE with a duration of 0. SQL errors are logged and
     * swallowed so the loop can move on to the next request.
     */
    private void removeFailedActionRecord(HarvesterRequestView requestView, PersistenceManager pm) {
        log.error(getName() + " - Removing request: " + requestView);
        try {
            sdb.joinTransaction(pm);
            sdb.deleteRequestAction(requestView.actionId);
            sdb.updateRequestActionLog(requestView.actionId, serviceName, HarvesterConstants.STATUS_FAILURE, 0);
            pm.commit();
        } catch (SQLException e) {
            log.error("removeFailedActionRecord: SQLException trying to unlock a request, ignoring! ", e);
        } finally {
            try {
                pm.closeTransaction();
            } catch (SQLException ex) {
                log.error("removeFailedActionRecord: SQLException trying to close the transaction, ignoring! ", ex);
            }
        }
    }
}
