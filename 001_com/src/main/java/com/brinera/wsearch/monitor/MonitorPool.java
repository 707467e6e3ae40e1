/*
 * Runs polling passes over registered monitors and hands what they find to registered actions.
 * Callers add monitors and actions first, then call pollMonitors repeatedly and closeMonitors at
 * the end. Each pass reads the stored last poll times, polls each monitor over the window from its
 * time to one shared current timestamp, and stores the new time for each source that succeeded. It
 * then gives the combined ActionInfo list to every action, with all database work in the pass
 * going through one PersistenceManager from the pool.
 */
package com.brinera.wsearch.monitor;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.wsearch.monitor.action.IAction;
import com.brinera.wsearch.monitor.database.MonPollView;
import com.brinera.wsearch.monitor.database.WSearchDatabase;
import com.brinera.wsearch.monitor.source.AbstractMonitor;
import com.brinera.wsearch.util.PersistenceManagerPool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class handles gathering the data sources and actions
 * and runs the monitor sources, monitoring the actions of
 * the system.
 */
public class MonitorPool {
    private static final Log log = Log.getLog(MonitorPool.class);

    private List monitors;
    /**
     * Maps each source id to whether its next poll failure is logged as an error: absent or TRUE
     * means yes, FALSE means debug only. Kept across passes.
     */
    private Map verboseExceptionMap;
    private List actions;
    /**
     * Reused for every pass and joined to that pass's PersistenceManager before any query runs.
     */
    private WSearchDatabase wSearchDatabase;
    private PersistenceManagerPool connectionPool;

    /**
     * Creates the pool.
     *
     * @param connectionPool
     */
    public MonitorPool(PersistenceManagerPool connectionPool) {
        this.connectionPool = connectionPool;

        verboseExceptionMap = new HashMap();
        monitors = new ArrayList();
        actions = new ArrayList();
        wSearchDatabase = new WSearchDatabase();
    }

    public void addMonitor(AbstractMonitor monitor) {
        monitors.add(monitor);
    }

    public void addAction(IAction action) {
        actions.add(action);
    }

    public void closeMonitors() throws MonitorException {
        boolean hadError = false;
        // Every monitor gets a close attempt even when an earlier one fails; failures are logged
        // with the monitor, and one MonitorException is thrown after the loop if any occurred.
        for (Iterator iter = monitors.iterator(); iter.hasNext();) {
            AbstractMonitor monitor = (AbstractMonitor) iter.next();
            try {
                monitor.close();
            } catch (MonitorException e) {
                hadError = true;
                log.error("Error closing monitor: " + monitor);
            }
        }

        if (hadError) {
            throw new MonitorException(
                "One or more monitors failed to close without exception.");
        }
    }

    /**
     * This method is called periodically to poll for changes and
     * process these changes.
     */
    public void pollMonitors() throws MonitorException {
        // Any exception escaping the pass, from the database, the pool or an action, is logged and
        // rethrown wrapped in a MonitorException; a single monitor's MonitorException is handled
        // inside the loop instead.
        try {
            PersistenceManager pm = connectionPool.
                getPersistenceManager(PersistenceManager.TYPE_AUTO_COMMIT);
            try {
                try {
                    wSearchDatabase.joinTransaction(pm);

                    // get the last poll times from the database so we can check the source for new documents.
                    Map monitorIdToLastPollView = new HashMap();

                    Collection lastPollTimes = wSearchDatabase.getLastPollTimes();
                    for (Iterator i = lastPollTimes.iterator(); i.hasNext();) {
                        MonPollView poll = (MonPollView) i.next();
                        // Rows are keyed by source id to match the lookup each monitor does below.
                        monitorIdToLastPollView.put(poll.getSourceId(), poll);
                    }

                    // Taken once before any monitor runs, so every monitor in this pass polls up
                    // to the same instant, and that instant becomes each successful source's new
                    // last poll time.
                    Date monitorPollTime = new Date();
                    Collection<ActionInfo> actionItems = new ArrayList<ActionInfo>();

                    for (Iterator iter = monitors.iterator(); iter.hasNext();) {
                        AbstractMonitor monitor = (AbstractMonitor) iter.next();
                        String sourceId = monitor.getSource().getSourceId();

                        MonPollView pollTimeView = (MonPollView) monitorIdToLastPollView.get(sourceId);

                        Date lastPollTime;
                        // A source with no stored row starts from the epoch, so its first poll
                        // covers all time up to now; on success its row is inserted rather than
                        // updated.
                        if (pollTimeView == null) {
                            lastPollTime = new Date(0);
                        } else {
                            lastPollTime = pollTimeView.getLastPollTime();
                        }

                        log.debug("SourceID: " + sourceId +
                            ", last poll time: " + lastPollTime);

                        Boolean verbose = (Boolean) verboseExceptionMap.get(sourceId);
                        // Example: after a success the flag is TRUE, so the next failure logs an
                        // error and stores FALSE; further consecutive failures log at debug until
                        // a success stores TRUE again.
                        boolean verboseFlag = (verbose == null || verbose.booleanValue()) ? true : false;

                        try {
                            // The poll time is stored only after poll returns; if poll throws, the
                            // old time stays, so the next pass asks again from the earlier start.
                            actionItems.addAll(
                                monitor.poll(lastPollTime, monitorPollTime));

                            // update or insert the monitor entry
                            if (pollTimeView != null) {
                                log.debug("Updating lastPollTime for sourceID " +
                                    sourceId + " to " + monitorPollTime);
                                wSearchDatabase.setLastPollTime(
                                    pollTimeView.getMonitorId(), monitorPollTime);
                            } else {
                                log.debug("Inserting new monitor entry for sourceID " +
                                    sourceId + " , lastPollTime: " + monitorPollTime);
                                wSearchDatabase.insertMonitorEntry(
                                    sourceId, monitorPollTime);
                            }

                            verboseExceptionMap.put(sourceId, Boolean.TRUE);
                        } catch (MonitorException e) {
                            // log as an error the first time after a success,
                            // log at debug every subsequent time until the
                            // next successful poll
                            if (verboseFlag) {
                                log.error("Polling monitor: " +
                                    monitor.getSource().getSourceId() +
                                    " failed: ", e);
                                verboseExceptionMap.put(sourceId, Boolean.FALSE);
                            } else {
                                log.debug(
                                    "Polling monitor: " +
                                        monitor.getSource().getSourceId() +
                                        " failed: " + e.getMessage());
                            }
                        }
                    }

                    log.debug("Found " + actionItems.size() + " action items...");

                    // Every action receives the combined list from all monitors, even when it is
                    // empty; actions run before the transaction closes, and an exception from one
                    // skips the rest.
                    for (Iterator it = actions.iterator(); it.hasNext();) {
                        IAction action = (IAction) it.next();
                        action.executeAction(actionItems);
                    }
                } finally {
                    // The nested finally blocks return the PersistenceManager to the pool even
                    // when closing the transaction throws.
                    pm.closeTransaction();
                }
            } finally {
                connectionPool.releasePersistenceManager(pm);
            }
        } catch (Exception e) {
            log.error(e);
            throw new MonitorException(e);
        }
    }
}
