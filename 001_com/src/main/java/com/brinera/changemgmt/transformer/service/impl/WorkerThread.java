/*
 * Runs a polling worker that repeatedly claims queued transformer request actions from the service
 * database and executes each one as either a script run or an undo of an earlier action. run()
 * sleeps, checks the parent service's maintenance mode, then calls wakeUpWorkerThread(), which
 * drains the queue one locked action at a time. Work and status changes go through the manager
 * transaction and are committed explicitly, while script log entries go through a second
 * connection held by autoCommitDb. Failures are sorted into fatal (remove the request), non-fatal
 * (unlock for retry up to a limit) and interruption (stop the thread). setParentService must be
 * called before start().
 */
package com.brinera.changemgmt.transformer.service.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.client.proxy.ClientProxy;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.BusinessServiceExImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.VersionedDocument;
import com.prilenor.one.services.publisher.proxy.BQYDocumentProxy;
import com.prilenor.one.services.publisher.proxy.BQYJobProxy;
import com.brinera.changemgmt.exception.ImpactManagerException;
import com.brinera.changemgmt.exception.ImpactManagerFatalException;
import com.brinera.changemgmt.exception.ImpactManagerNonFatalException;
import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.jdbc.FinderException;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.action.ScriptRunner;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.policy.ScriptPolicyParser;
import com.brinera.changemgmt.transformer.TransformerConstants;
import com.brinera.changemgmt.transformer.service.db.ServiceDatabase;
import com.brinera.changemgmt.transformer.service.db.view.OperationLogView;
import com.brinera.changemgmt.transformer.service.db.view.PerActionParametersView;
import com.brinera.changemgmt.transformer.service.db.view.RequestActionView;
import com.brinera.changemgmt.transformer.service.request.Parameter;
import com.garsaza.des.DES;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.DBLogicalConnection;

import java.io.File;
import java.io.FilePermission;
import java.security.Permissions;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

/**
 * Each instance owns its three database helpers (sdb, autoCommitDb, hdb), so they are never shared
 * between threads. Only the static locks, the profiling counter and refTime are common to all
 * instances in the JVM.
 */
public class WorkerThread extends Thread {
    /**
     * matches() is applied to the whole key, so "System.timeout" matches, while "MySystem.x" and
     * "System." do not, because the group needs at least one character.
     */
    private static final Pattern systemParam = Pattern.compile("System\\.(.+)");

    /**
     * Compared against the request's retryCount: with a value of 2, counts 0 and 1 are unlocked
     * for another attempt, and a count of 2 or more removes the request.
     */
    private static final int MAX_RETRY = 2;

    /**
     * Names the system property holding the configuration folder that must contain
     * IMPACT_MANAGER_POLICY_FILE whenever a security manager is installed.
     */
    private static final String CONFIG_PROPERTY = "config";

    private static final String IMPACT_MANAGER_POLICY_FILE = "impact-manager.policy";

    private static final Log log = Log.getLog(WorkerThread.class);

    private String serviceName;

    private ServerClient serverClient;

    private int dbType;

    private DBLogicalConnection dbLogicalConnection;

    private String workDirectory;

    private int pollingInterval;

    private ServiceDatabase sdb;

    private Database hdb;

    private ServiceDatabase autoCommitDb;

    private static final String INTERRUPTED_MSG = "Aborting execution, the Transformer Engine received a cancel command.";

    /**
     * Kept separately from the thread's interrupt status, because catching an InterruptedException
     * clears that status while this flag stays set, so executeTransformerAction can still see a
     * cancel.
     */
    private boolean interruptFlag;

    private BusinessServiceExImpl parentService;

    /**
     * Static, so profiling lines and the shared requestActionCount increment are serialized across
     * all worker threads, not just within one.
     */
    private static ReentrantLock storeProfilerDataLock = new ReentrantLock();

    /**
     * Static, so only one worker thread in the JVM at a time runs the find-then-lock sequence on
     * the request queue.
     */
    private static ReentrantLock requestLock = new ReentrantLock();

    /**
     * Incremented only inside storeProfileData while storeProfilerDataLock is held, and only when
     * profiling info logging is enabled, so it counts the actions that were profiled.
     */
    public static int requestActionCount = 0;

    /**
     * Captured when the class is initialized; profiling run times are seconds since that moment,
     * not since any one thread started.
     */
    public static final long refTime = System.currentTimeMillis();

    /**
     * Result codes returned by removeLatestDocumentVersion and removeDocument; undoOneOperation
     * maps each code to a log message and an operation status.
     */
    public static final int REMOVE_SUCCESS = 1;

    public static final int REMOVE_FAILURE_NEW_VERSION_ADDED = 2;

    public static final int REMOVE_FAILURE_OLDER_VERSION_REMOVED = 3;

    public static final int REMOVE_FAILURE_DOCUMENT_REMOVED = 4;

    public static final int REMOVE_FAILURE_DOCUMENT_IS_JOB = 5;

    private static char[] errorPointer = new char[1024];
    
    
    static {
        Arrays.fill(errorPointer, ' ');
        
        errorPointer[errorPointer.length - 1] = '^';
    }

    /**
     * Stores configuration only and opens no connection; connections are taken from the pool on
     * each wake-up.
     */
    public WorkerThread(String serviceName, ServerClient serverClient, int dbType, DBLogicalConnection dbLogicalConnection,
            String workDirectory, int pollingInterval) {
        this.serviceName = serviceName;
        this.serverClient = serverClient;
        this.dbType = dbType;
        this.dbLogicalConnection = dbLogicalConnection;
        this.workDirectory = workDirectory;
        this.pollingInterval = pollingInterval;
        this.sdb = new ServiceDatabase();
        this.autoCommitDb = new ServiceDatabase();
        this.hdb = new Database();
        this.interruptFlag = false;

        // The refTime is computed only once.
    }

    /**
     * The flag is set after super.interrupt(), so a thread blocked in sleep wakes, and the flag
     * records the cancel for code that polls it.
     */
    @Override
    public void interrupt() {
        super.interrupt();

        this.interruptFlag = true;
    }

    /**
     * Sets the instance of the parent service.
     * <p>
     * This must be called prior to starting the thread to allow the checking for maintenance mode.
     * 
     * @param parentService instance of the parent service.
     */
    public void setParentService(BusinessServiceExImpl parentService) {
        this.parentService = parentService;
    }

    /**
     * Throws before logging starts if setParentService was not called. Any InterruptedException or
     * other Throwable ends the loop, so the thread stops polling for good after an unexpected
     * error.
     */
    @Override
    public void run() {
        if (parentService == null) {
            throw new IllegalStateException("setParentService must be called before starting worker thread to ensure "
                    + "maintenance mode can be checked");
        }

        try {
            ServiceLoggingContext.startThread(getName(), OriginatorType.TRANSFORMER_SERVICE);

            log.always(getName() + " - Thread started.");

            // The sleep comes before the first poll, so a freshly started thread waits one
            // pollingInterval before looking for work.
            while (!isInterrupted()) {
                log.debug(getName() + " - sleeping for " + pollingInterval + " ms.");

                Thread.sleep(pollingInterval);

                // wake up only if maintenance mode is false
                if (!parentService.isMaintenanceMode()) {
                    wakeUpWorkerThread();
                } else {
                    log.debug("Not looking for work while in maintenance mode.");
                }
            }
        } catch (InterruptedException e) {
            log.info(getName() + " - New Worker thread interrupted.");
        } catch (Throwable e) {
            log.error(getName() + " - UnexpectedException: ", e);
        }
    }

    /**
     * Drains the queue within one wake-up: it keeps claiming and running actions until
     * retrieveAndLockTransformerRequest returns null. InterruptedException is the only exception
     * that escapes the per-action handlers and ends the loop; database connection or SQL errors
     * end just this wake-up.
     */
    private void wakeUpWorkerThread() throws InterruptedException {
        log.debug(getName() + " - waking up.");

        DBConnection connection = null;

        DBConnection connection2 = null;

        PersistenceManager manager = null;

        PersistenceManager autoCommitManager = null;

        try {
            // Two pooled connections are taken: manager's carries the explicitly committed work,
            // and autoCommitManager's carries autoCommitDb's log writes, keeping them apart from
            // work committed by manager.commit().
            connection = DBConnectionPool.get(dbLogicalConnection);

            connection2 = DBConnectionPool.get(dbLogicalConnection);

            manager = PersistenceManager.newInstance(dbType, connection.getConnection(), 1);

            autoCommitManager = PersistenceManager.newInstance(dbType, connection2.getConnection(), 2);

            // Each claim runs in its own short transaction that is committed and closed before the
            // action executes, so the lock is visible to other transformers while the action runs.
            RequestActionView actionView = retrieveAndLockTransformerRequest(manager);

            while (actionView != null) {
                log.debug("Processing an action ... " + actionView);

                try {
                    // A mismatch is handled as fatal. The log entry is committed first, then the
                    // thrown ImpactManagerFatalException leads to removeFailedActionRecord, so the
                    // request is removed and marked failed without running.
                    String jobDigest = sdb.digestRequestActionView(actionView);

                    // check the digest of the action against the one that's supplied to
                    // us.
                    if (!jobDigest.equals(actionView.digest)) {
                        log.error("The transformer action: " + actionView.actionId + " has been modified.");

                        sdb.joinTransaction(manager);

                        sdb.insertScriptLogEntry(actionView.actionId, new java.util.Date(),
                                "This action has been modified and will not be run.", TransformerConstants.LOG_ALWAYS);

                        manager.commit();

                        throw new ImpactManagerFatalException("The transformer action: " + actionView.actionId
                                + " has been modified.");
                    }

                    // ACTION_TRANSFORMER_SYSTEM actions are undo requests. Any other type is
                    // fatal, so the request is removed rather than retried.
                    switch (actionView.actionType) {
                    case TransformerConstants.ACTION_TRANSFORMER_SCRIPT:
                        executeTransformerAction(actionView, manager, autoCommitManager);
                        break;
                    case TransformerConstants.ACTION_TRANSFORMER_SYSTEM:
                        executeUndoAction(actionView, manager, autoCommitManager);
                        break;
                    default:
                        throw new ImpactManagerFatalException("Unsupported Action Type: " + actionView.actionType);
                    }

                    // Reached only when the action completed without throwing; failed actions are
                    // not counted in the profiling data.
                    storeProfileData();
                } catch (InterruptedException e) {
                    // Rethrown unchanged so the cancel reaches run() and stops the thread. On this
                    // path the request is neither unlocked nor removed.
                    throw e;
                } catch (ImpactManagerFatalException e) {
                    log.error(getName(), e);

                    log.error("Removing Failed Request Action due to fatal Impact Manager Exception.");

                    removeFailedActionRecord(actionView, manager);
                } catch (ImpactManagerNonFatalException e) {
                    log.error(getName(), e);

                    // Example with MAX_RETRY 2: a request with retryCount 1 is unlocked to run
                    // again, while one with retryCount 2 is removed and logged as failed.
                    if (actionView.retryCount < MAX_RETRY) {
                        log.error("Unlocking Request Action");

                        unlockActionRecord(actionView, manager);
                    } else {
                        log.error("Removing Failed Request Action");

                        removeFailedActionRecord(actionView, manager);
                    }
                } catch (Throwable e) {
                    // any other unexpected exception is treated as fatal
                    log.error(getName(), e);

                    log.error("Unknown unexpected has occurred, request will be removed from the queue.");

                    // Errors such as a malformed undo parameter or a script failure land here and
                    // are treated like fatal ones: the request is removed, not retried.
                    removeFailedActionRecord(actionView, manager);
                }

                // Re-polls after every outcome, including failures, so one bad request does not
                // stop the rest of the queue from being processed in this wake-up.
                actionView = retrieveAndLockTransformerRequest(manager);
            }
        } catch (DBConnectionException e) {
            log.error(getName(), e);
        } catch (SQLException e) {
            log.error(getName(), e);
        } finally {
            // Runs on every exit path, including a propagated InterruptedException. The null check
            // in releaseConnection covers a pool failure before a connection was assigned.
            releaseConnection(connection);

            releaseConnection(connection2);
        }
    }

    /**
     * A failure to return the connection is logged and swallowed, so releasing the first
     * connection can never prevent releasing the second.
     */
    private void releaseConnection(DBConnection connection) {
        if (connection != null) {
            String msg = getName() + " - Releasing connection to the pool.";
            
            log.debug(msg);
            
            try {
                DBConnectionPool.put(connection);
            } catch (DBConnectionException e) {
                log.error(msg);
                
                log.error(getName(), e);
            }
        }
    }

    /**
     * Computes the usedMemory and runTime and then logs a line to the profiling logger.
     */
    private void storeProfileData() {
        // Checked before taking the lock, so with profiling info disabled no lock is taken and
        // requestActionCount is left unchanged.
        if (TransformerConstants.profilingLogger.isInfoEnabled()) {
            storeProfilerDataLock.lock();

            try {
                Runtime rt = Runtime.getRuntime();

                // Heap in use converted from bytes to megabytes, e.g. 52428800 bytes used gives
                // 50.0.
                double usedMemory = (rt.totalMemory() - rt.freeMemory()) / 1024.0 / 1024.0;
            
                double runTime = (System.currentTimeMillis() - refTime) / 1000.0;
            
                requestActionCount++;
                
                String threadName = Thread.currentThread().getName();
                // Keeps whatever follows the first "Thread" in the name, e.g. "WorkerThread3"
                // gives "3".
                String pureName = threadName.substring(threadName.indexOf("Thread") + "Thread".length());

                TransformerConstants.profilingLogger.info(pureName + "  " + requestActionCount + "  " + runTime + "  " + usedMemory);
            } finally {
                storeProfilerDataLock.unlock();
            }
        }
    }

    /**
     * Returns the claimed action or null. The catch treats a FinderException as an empty queue,
     * and a lost race for the lock is turned into the same exception. So when another transformer
     * wins the lock, this wake-up stops draining even if more requests remain.
     */
    private RequestActionView retrieveAndLockTransformerRequest(PersistenceManager manager) throws SQLException {
        RequestActionView actionView = null;

        // Taken before joining the transaction and released in the finally block together with
        // closeTransaction, so the lock is released even when the find or the lock update throws.
        requestLock.lock();

        try {
            sdb.joinTransaction(manager);

            actionView = sdb.findNextTransformerRequestAction();

            // A count of 0 means another transformer locked the action first.
            if (sdb.lockRequestAction(actionView.actionId, serviceName) == 0) {
                // Thrown inside the try so the catch below commits, returns null and ends the
                // current wake-up's loop.
                throw new FinderException("Action " + actionView.actionId + " is locked by another transformer.");
            }

            manager.commit();

            log.debug(getName() + " - Acquired lock for: " + actionView);
        } catch (FinderException e) {
            // Commits even on the empty-queue path, so the transaction is finished before
            // closeTransaction in the finally block.
            manager.commit();

            actionView = null;

            log.debug(getName() + " - No more requests on the queue.");
        } finally {
            requestLock.unlock();
            manager.closeTransaction();
        }

        return actionView;
    }

    /**
     * All three helpers join before any work: sdb and hdb share manager's transaction and
     * autoCommitDb uses the second connection. The request's removal, its success log and its
     * password clean-up are committed together at the end. Both transactions are closed on every
     * exit path.
     */
    private void executeTransformerAction(RequestActionView actionView, PersistenceManager manager, PersistenceManager autoCommitManager)
            throws Throwable {
        log.info(getName() + " - Transforming: " + actionView);

        long startTime = System.currentTimeMillis();

        try {
            autoCommitDb.joinTransaction(autoCommitManager);

            sdb.joinTransaction(manager);

            hdb.joinTransaction(manager);

            // Parameters are grouped and decrypted first, then any keys starting with "System."
            // are moved out, so params holds only script parameters and sysParam holds the system
            // ones.
            HashMap params = convertToParameter(sdb.findPerActionParameters(actionView.actionId));

            HashMap sysParam = extractSystemParameters(params);

            String scriptName = actionView.scriptName;

            // The client is created for the request's subject UUID and later cast to ClientProxy
            // for the script runner.
            Client client = serverClient.createSubjectClient(new Uuid(actionView.subjectUuid));

            // This is the only cancel check before the script runs. It happens after parameter
            // loading but before the policy is built, so a cancel that arrives during the script
            // itself is not caught here.
            if (this.interruptFlag) {
                // abort if a cancel was requested
                throw new InterruptedException(INTERRUPTED_MSG);
            }

            // create the policy permissions to run the script under.
            String policyFilePath;

            Permissions permissions;

            // Permissions are built only when a security manager is installed. Without one an
            // empty Permissions set is passed, because nothing would enforce a policy anyway.
            if (System.getSecurityManager() != null) {
                policyFilePath = System.getProperty(CONFIG_PROPERTY);

                if (policyFilePath == null) {
                    String errorMessage = "'" + CONFIG_PROPERTY + "' Property is not defined";

                    autoCommitDb.insertScriptLogEntry(actionView.actionId, new Date(), errorMessage, TransformerConstants.LOG_ALWAYS);

                    throw new ImpactManagerFatalException(getName() + ": " + errorMessage);
                }

                log.debug(getName() + ": Using configuration folder: " + policyFilePath);

                // The policy file must exist at <config>/impact-manager.policy. Each failure here
                // writes a log entry through autoCommitDb before throwing a fatal exception, so
                // the reason is recorded even though the main transaction is never committed.
                File policyFile = new File(policyFilePath + File.separator + IMPACT_MANAGER_POLICY_FILE);

                if (!policyFile.exists()) {
                    String errorMessage = "The policy file '" + policyFile.getAbsolutePath() + "' does not exist.";

                    autoCommitDb.insertScriptLogEntry(actionView.actionId, new Date(), errorMessage, TransformerConstants.LOG_ALWAYS);

                    throw new ImpactManagerFatalException(getName() + ": " + errorMessage);
                }

                log.debug(getName() + ": Using policy file: " + policyFile.getAbsolutePath());

                // Starts from the permissions read from the policy file, then adds access to the
                // work directory on top.
                permissions = ScriptPolicyParser.parse(policyFile);

                // allow read, write and delete on everything under
                // the work directory.
                String allActions = "read, write, delete";
                // In a FilePermission path, a trailing "-" covers every file and directory below
                // workDirectory recursively, but not the directory entry itself.
                String wrkdir = workDirectory + File.separator + "-";
                log.debug("Adding permissions '" + allActions + "' to: " + wrkdir);
                permissions.add(new FilePermission(wrkdir, allActions));
            } else {
                permissions = new Permissions();
            }

            // Seals the collection so nothing can add permissions to it once it is handed to the
            // script runner.
            permissions.setReadOnly();

            // The script gets both database helpers and autoCommitDb, so its own writes through
            // sdb or hdb become part of the transaction committed below.
            new ScriptRunner().runScript(permissions, actionView, scriptName, params, (ClientProxy) client, workDirectory, sdb, hdb,
                    autoCommitDb, sysParam);

            // Elapsed milliseconds since the method started, including parameter loading and
            // policy parsing, narrowed to int for the action log.
            int runTime = (int) (System.currentTimeMillis() - startTime);

            // Removing the request and writing its success log happen only after runScript returns
            // normally. If the script throws, the request stays queued for wakeUpWorkerThread's
            // handlers.
            sdb.removeRequestAction(actionView.actionId);

            sdb.updateRequestActionLog(actionView.actionId, actionView.scriptPath, actionView.scriptName, serviceName,
                    TransformerConstants.STATUS_EXECUTION_SUCCESSFUL, runTime);

            // After all work is done (with all the password encrypted values in sdb):
            // delete all encrypted passwords associated with the request view
            sdb.removeParameterPasswordValues(actionView.actionId);

            // The single commit for the script's sdb/hdb work and the request's removal and
            // success log.
            manager.commit();
        } finally {
            // Closes the transactions without committing, so an exception thrown before the commit
            // above leaves that work uncommitted in this method.
            manager.closeTransaction();

            autoCommitManager.closeTransaction();
        }

        log.debug(getName() + " - Exiting executeTransformerAction");
    }

    /**
     * The undo request's single parameter holds the id of the action to undo. If that action is
     * gone from the queue, its logged operations are undone one per pass, each followed by a
     * commit. If it is still queued and unlocked, it is cancelled instead. If it is locked by a
     * runner, the undo request is unlocked to try again later.
     */
    private void executeUndoAction(RequestActionView actionView, PersistenceManager manager, PersistenceManager autoCommitManager)
            throws Exception {
        log.info(getName() + " - Undo: " + actionView);

        long startTime = System.currentTimeMillis();

        // Joined once for the whole run, while sdb rejoins manager on each pass because every pass
        // ends with a commit.
        autoCommitDb.joinTransaction(autoCommitManager);

        try {
            boolean noMoreOperation = false;

            int passCount = 0; // operations taken by earlier passes of this run

            // Each pass re-reads the undo parameter and the target's lock state, so a change
            // between passes is seen before the next operation is undone.
            while (!noMoreOperation) {
                sdb.joinTransaction(manager);

                // The parameter value must parse as a long. A NumberFormatException falls through
                // to wakeUpWorkerThread's catch-all and removes the request as failed.
                String undoneActionIdStr = sdb.findPerActionParameter(actionView.actionId).value;

                long undoneActionId = Long.parseLong(undoneActionIdStr);

                String lockOwner;
                boolean found;

                // A FinderException from getActionLockOwner is taken to mean the target request no
                // longer exists. A null owner with found true means it exists but is unlocked.
                try {
                    lockOwner = sdb.getActionLockOwner(undoneActionId);

                    found = true;
                } catch (FinderException e) {
                    // can't find it. That means it has been removed itself
                    lockOwner = null;

                    found = false;
                }

                // The target has left the queue, so its recorded operations can be undone. Both
                // the undo's description and the log entries are written through autoCommitDb.
                if (!found) { // continue to undo
                    String undoneActionDescription = autoCommitDb.getActionDescription(undoneActionId);

                    autoCommitDb.updateActionDescription(actionView.actionId, "Undo: " + undoneActionDescription);

                    String msg = "Undo: undoing action \"" + undoneActionDescription + "\" now";

                    addToLogs(actionView.actionId, undoneActionId, msg, TransformerConstants.LOG_INFO);

                    Collection operationViews = sdb.findOperationLogs(undoneActionId);

                    int viewCount = operationViews.size();

                    Iterator iter = operationViews.iterator();

                    // With no operations, the undo finishes at once. getStatusOfUndoAction then
                    // reports success, because no operation is marked failed.
                    if (viewCount == 0) {
                        removeUndoActionAndUpdateItsLog(undoneActionId, actionView, startTime,
                                getStatusOfUndoAction(undoneActionId));

                        noMoreOperation = true;
                    } else { // do the undo command non-iteratively
                        // Operations are re-fetched every pass and the first passCount entries are
                        // skipped, so one operation is undone per committed pass. Example with 3
                        // operations: pass 1 skips 0 and undoes the first, pass 2 skips 1 and
                        // undoes the second, and pass 3 skips 2, undoes the third, and passCount 3
                        // equals viewCount, so the undo finishes.
                        for (int i = 0; i < passCount; i++) {
                            iter.next();
                        }

                        OperationLogView operationView = (OperationLogView) iter.next();

                        passCount++;

                        undoOneOperation(undoneActionId, actionView, operationView);

                        // The check uses the count taken in this pass. If the number of operations
                        // changes between passes, the skip arithmetic follows the new list.
                        if (passCount == viewCount) { // last operation already undone
                            removeUndoActionAndUpdateItsLog(undoneActionId, actionView, startTime,
                                    getStatusOfUndoAction(undoneActionId));

                            noMoreOperation = true;
                        }
                    }
                } else { // found it now is running or retried
                    // An unlocked target has not started, so it is removed from the queue with a
                    // cancelled status, and the undo itself is recorded as successful.
                    if (lockOwner == null) { // now is for retry
                        String cancelMsg = "Undo: cancelling action";

                        addToLogs(actionView.actionId, undoneActionId, cancelMsg, TransformerConstants.LOG_INFO);

                        sdb.removeRequestAction(undoneActionId);

                        sdb.updateRequestActionLog(undoneActionId, serviceName, TransformerConstants.STATUS_CANCELLED, 0);

                        removeUndoActionAndUpdateItsLog(undoneActionId, actionView, startTime, TransformerConstants.STATUS_EXECUTION_SUCCESSFUL);
                    } else { // someone who is now executing the action
                        String retryMsg = "Undo: Cannot execute undo now, retry executing later";

                        addToLogs(actionView.actionId, undoneActionId, retryMsg, TransformerConstants.LOG_INFO);

                        // Releases the undo request so it can be picked up again later; the target
                        // action is left untouched.
                        sdb.unlockRequestAction(actionView.actionId, 30, true);
                    }

                    noMoreOperation = true;
                }

                // Commits each pass, so completed operations stay recorded as undone even if a
                // later pass fails. undoOneOperation's skip of already-undone entries relies on
                // that.
                manager.commit();
            }
        } finally {
            manager.closeTransaction();

            autoCommitManager.closeTransaction();
        }
    }

    /**
     * Writes the same message to both actions' logs, prefixing the copy on the undone action with
     * the undo action's id so its log shows which undo touched it.
     */
    private void addToLogs(long actionId, long undoneActionId, String message, int type) throws SQLException {
        log.debug(getName() + " - " + message);

        autoCommitDb.insertScriptLogEntry(actionId, new Date(), message, type);

        String omessage = "Action " + actionId + ": " + message;

        autoCommitDb.insertScriptLogEntry(undoneActionId, new Date(), omessage, type);
    }

    /**
     * Removes the undo request itself (actionView.actionId) and logs its status and run time. It
     * does not touch the undone action's queue entry.
     */
    private void removeUndoActionAndUpdateItsLog(long undoneActionId, RequestActionView actionView, long startTime, int status)
            throws SQLException {
        sdb.removeRequestAction(actionView.actionId);

        // Run time covers the whole undo, measured from the start of executeUndoAction, not from
        // the last pass.
        int runTime = (int) (System.currentTimeMillis() - startTime);

        sdb.updateRequestActionLog(actionView.actionId, serviceName, status, runTime);

        String msg = "Exiting executeUndoAction after " + runTime + " milliseconds";

        addToLogs(actionView.actionId, undoneActionId, msg, TransformerConstants.LOG_DEBUG);
    }

    /**
     * Undoes one recorded operation and records the outcome on it. Expected refusals such as newer
     * versions or a missing document become STATUS_UNDO_FAILED entries rather than exceptions,
     * while repository errors and unknown commands throw fatal exceptions.
     */
    private void undoOneOperation(long undoneActionId, RequestActionView actionView, OperationLogView operationView)
            throws SQLException, ImpactManagerException {
        // skip an operation that is already undone; this happens
        // when a previous undo run was aborted.
        if (operationView.status == TransformerConstants.STATUS_UNDO_SUCCESS) {
            // The skip is only logged; the operation's status is left as it was.
            String skipMsg = "Skip it as already undone";

            log.debug(getName() + " - " + skipMsg);

            autoCommitDb.insertScriptLogEntry(actionView.actionId, new Date(), skipMsg, TransformerConstants.LOG_INFO);

            return;
        }

        switch (operationView.commandId) {
        case TransformerConstants.REP_CMD_ADD_VERSION:
            // For an added version, all five result codes are handled. A missing document counts
            // as an undo failure here but as success in the added-file case below.
            switch (removeLatestDocumentVersion(operationView.docUuid, operationView.docVersion)) {
            case REMOVE_SUCCESS:
                String succMsg = "Version was removed successfully.";

                addToLogs(actionView.actionId, undoneActionId, succMsg, TransformerConstants.LOG_INFO);

                sdb.updateOperationLog(operationView.operationId, TransformerConstants.STATUS_UNDO_SUCCESS, succMsg);

                break;
            case REMOVE_FAILURE_NEW_VERSION_ADDED:
                String errMsg = "Could not remove version as a more recent " + "version of the document exists.";

                addToLogs(actionView.actionId, undoneActionId, errMsg, TransformerConstants.LOG_INFO);

                sdb.updateOperationLog(operationView.operationId, TransformerConstants.STATUS_UNDO_FAILED, errMsg);

                break;
            case REMOVE_FAILURE_OLDER_VERSION_REMOVED:
                String olderMsg = "Could not remove version as an older version " + "of the document has been removed.";

                addToLogs(actionView.actionId, undoneActionId, olderMsg, TransformerConstants.LOG_INFO);

                sdb.updateOperationLog(operationView.operationId, TransformerConstants.STATUS_UNDO_FAILED, olderMsg);

                break;
            case REMOVE_FAILURE_DOCUMENT_REMOVED:
                String errMsg2 = "Could not remove version as the document no longer exists.";

                addToLogs(actionView.actionId, undoneActionId, errMsg2, TransformerConstants.LOG_INFO);

                sdb.updateOperationLog(operationView.operationId, TransformerConstants.STATUS_UNDO_FAILED, errMsg2);

                break;

            case REMOVE_FAILURE_DOCUMENT_IS_JOB:

                String errMsg3 = "Undo cannot be performed on a job.";

                addToLogs(actionView.actionId, undoneActionId, errMsg3, TransformerConstants.LOG_INFO);

                sdb.updateOperationLog(operationView.operationId, TransformerConstants.STATUS_UNDO_FAILED, errMsg3);

                break;

            }

            break;

        case TransformerConstants.REP_CMD_ADD_FILE:
            // removeDocument only returns REMOVE_SUCCESS, REMOVE_FAILURE_NEW_VERSION_ADDED and
            // REMOVE_FAILURE_DOCUMENT_REMOVED, which are the three cases handled here.
            switch (removeDocument(operationView.docUuid)) {
            case REMOVE_SUCCESS:
                String succMsg = "Document was removed successfully.";

                addToLogs(actionView.actionId, undoneActionId, succMsg, TransformerConstants.LOG_INFO);

                sdb.updateOperationLog(operationView.operationId, TransformerConstants.STATUS_UNDO_SUCCESS, succMsg);

                break;
            case REMOVE_FAILURE_NEW_VERSION_ADDED:
                String errMsg = "Could not remove document as more than one " + "version exists.";

                addToLogs(actionView.actionId, undoneActionId, errMsg, TransformerConstants.LOG_INFO);

                sdb.updateOperationLog(operationView.operationId, TransformerConstants.STATUS_UNDO_FAILED, errMsg);

                break;
            case REMOVE_FAILURE_DOCUMENT_REMOVED:
                // Marked as STATUS_UNDO_SUCCESS because the goal of undoing an added file, the
                // document being absent, already holds.
                String errMsg2 = "The document has already been removed.";

                addToLogs(actionView.actionId, undoneActionId, errMsg2, TransformerConstants.LOG_INFO);

                sdb.updateOperationLog(operationView.operationId, TransformerConstants.STATUS_UNDO_SUCCESS, errMsg2);

                break;
            }

            break;

        default:
            // An unknown command is logged to the undo's own log only, and the thrown fatal
            // exception ends the undo and removes its request.
            String errMsg = "Unsupported Command ID in Operation Log: " + operationView.commandId;

            log.error(getName() + " - " + errMsg);

            autoCommitDb.insertScriptLogEntry(actionView.actionId, new Date(), errMsg, TransformerConstants.LOG_ERROR);

            throw new ImpactManagerFatalException(errMsg);
        }
    }

    /**
     * Only the two undo statuses are counted, and other statuses are ignored. Example: one success
     * and one failure gives partially successful, only failures gives failure, and no failures at
     * all, including an empty list, gives success.
     */
    private int getStatusOfUndoAction(long undoneActionId) throws SQLException {
        boolean someDone = false;

        boolean someFailed = false;

        Iterator it = sdb.findOperationLogs(undoneActionId).iterator();

        while (it.hasNext()) {
            int status = ((OperationLogView) it.next()).status;

            switch (status) {
            case TransformerConstants.STATUS_UNDO_SUCCESS:
                someDone = true;

                break;
            case TransformerConstants.STATUS_UNDO_FAILED:
                someFailed = true;

                break;
            }
        }

        if (someFailed) {
            if (someDone) {
                return TransformerConstants.STATUS_EXECUTION_PARTIALLY_SUCCESSFUL;
            }

            return TransformerConstants.STATUS_FAILURE;
        }

        return TransformerConstants.STATUS_EXECUTION_SUCCESSFUL;
    }

    /**
     * Returns null when the repository lookup throws, so callers treat the document as gone.
     * Exceptions from acquiring the publisher service or portal browser are not caught and
     * propagate.
     */
    private VersionedDocument retrieveVersionedDocument(String wwuri) throws BaseException {
        PublisherService publisher = (PublisherService) serverClient.acquireService(PublisherService.type);

        PortalBrowser portalBrowser = publisher.getPortalBrowser();

        try {
            // The uuid string is passed to the Uuid constructor as is, and the result is cast to
            // VersionedDocument.
            return (VersionedDocument) portalBrowser.getObjectByUuid(new Uuid(wwuri), PrefetchAdvice.FULL);
        } catch (BaseException e) {
            // return null to indicate that it doesn't exist
            return null;
        }
    }

    /**
     * Compares the version the undone action added against the document's current version count,
     * and removes the latest version only when they are equal. Example: a logged version of 3 with
     * 4 versions now means a newer version exists, and with 2 versions now it means a version was
     * already removed.
     */
    private int removeLatestDocumentVersion(String uuid, int version) throws ImpactManagerException {
        VersionedDocument vdoc;

        try {
            vdoc = retrieveVersionedDocument(uuid);
        } catch (BaseException e) {
            throw new ImpactManagerFatalException(e);
        }
        
        // The job check comes before the null check; instanceof is false for null, so a missing
        // document still reaches REMOVE_FAILURE_DOCUMENT_REMOVED.
        if (vdoc instanceof BQYJobProxy && !(vdoc instanceof BQYDocumentProxy)) {
            return REMOVE_FAILURE_DOCUMENT_IS_JOB;
        }
        
        if (vdoc == null){
            return REMOVE_FAILURE_DOCUMENT_REMOVED;
        }
        
        int currentVersion;

        try {
            currentVersion = vdoc.getVersionCount();
        } catch (BaseException e) {
            throw new ImpactManagerFatalException(e);
        }

        if (version > currentVersion) {
            return REMOVE_FAILURE_OLDER_VERSION_REMOVED;
        }

        if (version < currentVersion) {
            return REMOVE_FAILURE_NEW_VERSION_ADDED;
        }

        // The delete and the update are in one try, so a failure in either becomes a fatal
        // exception. REMOVE_SUCCESS is returned only after both complete.
        try {
            vdoc.deleteVersion(0);

            vdoc.update();
        } catch (BaseException e) {
            throw new ImpactManagerFatalException(e);
        }

        return REMOVE_SUCCESS;
    }

    /**
     * Deletes the whole document only when it still has exactly one version, the one the undone
     * action added. Any other count is reported as a newer version being present.
     */
    private int removeDocument(String uuid) throws ImpactManagerException {
        VersionedDocument vdoc;

        try {
            vdoc = retrieveVersionedDocument(uuid);
        } catch (BaseException e) {
            throw new ImpactManagerFatalException(e);
        }
        
        if (null == vdoc) {
            return REMOVE_FAILURE_DOCUMENT_REMOVED;
        }

        try {
            if (vdoc.getVersionCount() != 1) {
                return REMOVE_FAILURE_NEW_VERSION_ADDED;
            }

            vdoc.delete();
        } catch (BaseException e) {
            throw new ImpactManagerFatalException(e);
        }

        return REMOVE_SUCCESS;
    }

    /**
     * Groups the rows by parameter name into one Parameter per name with all its values. Example:
     * rows (a,"x"), (a,"y") and (b,"z") give a with ["x","y"] and b with ["z"]. Values keep row
     * order within a name, but the order between names follows HashMap.
     */
    private HashMap convertToParameter(Collection perActionParameters) {
        HashMap result = new HashMap();

        HashMap lists = new HashMap();

        for (Iterator iter = perActionParameters.iterator(); iter.hasNext();) {
            PerActionParametersView parametersView = (PerActionParametersView) iter.next();

            if (!lists.containsKey(parametersView.name)) {
                lists.put(parametersView.name, new ArrayList());
            }

            ArrayList list = (ArrayList) lists.get(parametersView.name);

            list.add(parametersView);
        }

        for (Iterator iter = lists.keySet().iterator(); iter.hasNext();) {
            String paramName = (String) iter.next();

            ArrayList parameters = (ArrayList) lists.get(paramName);

            // The first row's type decides the type for the whole name, including whether all of
            // its values are decrypted.
            int type = ((PerActionParametersView) parameters.get(0)).type;

            // type 6 marks encrypted values
            boolean bEncrypt = (type == 6) ? true : false;

            // copy parameters.values to Values[]
            String[] paramValues = new String[parameters.size()];

            for (int i = 0; i < parameters.size(); i++) {
                paramValues[i] = ((PerActionParametersView) parameters.get(i)).value;

                // Each encrypted value is decrypted with DES.decrypt, using the value returned by
                // PassParam.getS(), before it is stored in the Parameter.
                if (bEncrypt) {
                    paramValues[i] = DES.decrypt(paramValues[i], PassParam.getS().getValueAsString());
                }
            }

            result.put(paramName, new Parameter(paramName, type, paramValues));
        }

        return result;
    }

    /**
     * Releases the claim so a later poll can pick the request up again. SQL errors are logged and
     * swallowed, so the processing loop continues even if the unlock fails.
     */
    private void unlockActionRecord(RequestActionView actionView, PersistenceManager manager) {
        log.debug(getName() + " - Unlocking aborted attempt for: " + actionView);

        try {
            sdb.joinTransaction(manager);

            // The arguments differ from the undo path's unlockRequestAction(actionId, 30, true)
            // call; the effect of each argument is decided inside ServiceDatabase.
            sdb.unlockRequestAction(actionView.actionId, 10, false);

            manager.commit();
        } catch (SQLException e) {
            // ignore
            log.error(getName() + " - unlockActionRecord: SQLException trying to unlock a request, ignoring!",e);
        } finally {
            try {
                manager.closeTransaction();
            } catch (SQLException e) {
                // if we got a closeTransaction exception then
                // something bad is going on.
                log.error(getName() + " - unlockActionRecord: SQLException trying to close the transaction, ignoring!", e);
            }
        }
    }

    /**
     * Removes the request and logs it with STATUS_FAILURE and a run time of 0. SQL errors are
     * swallowed, so a failed removal leaves the request queued and locked while the loop moves on.
     */
    private void removeFailedActionRecord(RequestActionView actionView, PersistenceManager manager) {
        log.debug(getName() + " - Removing request: " + actionView);

        try {
            sdb.joinTransaction(manager);

            sdb.removeRequestAction(actionView.actionId);

            sdb.updateRequestActionLog(actionView.actionId, serviceName, TransformerConstants.STATUS_FAILURE, 0);

            manager.commit();
        } catch (SQLException e) {
            // ignore
            log.error(getName() + " - removeFailedActionRecord: SQLException trying to unlock a request, ignoring!",e);
        } finally { 
            try {
                manager.closeTransaction();
            } catch (SQLException e) {
                // if we got a closeTransaction exception then
                // something bad is going on.
                log.error(getName() + " - removeFailedActionRecord: SQLException trying to close the transaction, ignoring!",e);
            }
        }
    }

    /**
     * Scans the map and searches for keys that matches the pattern <code>System.(.+)</code>. A <code>Map</code> of such pairs
     * is returned.
     * <p>
     * The orginal map is modified by removing the keys/value pairs for the returned pairs.
     * 
     * @param map
     *            the map to search for system parameters.
     * @return the Map that contains the system pairs. An empty Map is returned if no system parameter is found.
     */
    private HashMap extractSystemParameters(Map map) {
        HashMap sysParam = new HashMap();
        
        Iterator it = map.entrySet().iterator();
        
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();

            String key = entry.getKey().toString();

            // The original key object is kept as the key, so the system map holds full names such
            // as "System.timeout", not the captured suffix.
            if (systemParam.matcher(key).matches()) {
                log.debug("Found System Property: " + key);

                sysParam.put(entry.getKey(), entry.getValue());

                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the entry set, and it moves the pair out of the caller's params map.
                it.remove();
            }
        }
        
        return sysParam;
    }
}
