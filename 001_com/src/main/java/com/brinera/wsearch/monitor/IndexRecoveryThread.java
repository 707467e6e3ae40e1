package com.brinera.wsearch.monitor;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.wsearch.SearchException;
import com.brinera.wsearch.connector.DocumentDescriptor;
import com.brinera.wsearch.indexing.SearchIndexing;
import com.brinera.wsearch.keywords.document.DocumentParserFactory;
import com.brinera.wsearch.monitor.action.IAction;
import com.brinera.wsearch.monitor.database.WSearchDatabase;
import com.brinera.wsearch.monitor.source.AbstractMonitor;
import com.brinera.wsearch.util.PersistenceManagerPool;
import com.garsaza.transformer.DBConnectionException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Rebuild missing or out of date search index entries.
 *
 * When the application first starts up this thread is run to check the list of
 * documents to be indexed in the workspace against those entries in the Lucene
 * search index.
 *
 */

public class IndexRecoveryThread extends Thread {
    private static final Log log = Log.getLog(IndexRecoveryThread.class);

    /**
     * 8 seconds before validation starts.
     */
    private static final long VALIDATION_INIT_DELAY = 8*1000;

    /**
     * The connection pool from which to get a connection to the db while
     * waiting for the change request queue to empty.
     */
    private PersistenceManagerPool connectionPool;

    /**
     * List of monitors for all documents being indexed.
     */
    private Collection<AbstractMonitor> monitors;

    /**
     * Tells which sources and MIME-types are supported for indexing.
     */
    private DocumentParserFactory parserFactory;

    /**
     * The search indexing class which contains the search index.
     */
    private SearchIndexing searchIndexing;

    /**
     * The list of actions to perform.
     */
    private Collection<IAction> actions;

    /**
     * Create a new validation thread with a name and list of monitors.
     *
     * @param connectionPool
     * @param monitors
     * @param parserFactory
     * @param actions
     * @param searchIndexing
     */
    public IndexRecoveryThread(
        PersistenceManagerPool connectionPool,
        Collection<AbstractMonitor> monitors,
        DocumentParserFactory parserFactory,
        Collection<IAction> actions,
        SearchIndexing searchIndexing) {
        // run() registers its logging context under this name.
        super("SearchIndexRecoveryThread");

        this.searchIndexing = searchIndexing;
        this.connectionPool = connectionPool;
        this.monitors = monitors;
        this.parserFactory = parserFactory;
        this.actions = actions;
    }

    /**
     * Thread execution, see class documentation for details.
     */
    public void run() {
        ServiceLoggingContext.startThread(getName(), OriginatorType.SEARCH_MONITOR_SERVICE);

        try {
            // Let things settle down a bit on start up.
            Thread.sleep(VALIDATION_INIT_DELAY);

            // Wait for all the pending transactions in the transaction queue to
            // complete, if this doesn't happen we'll flag documents that are
            // currently in the queue and waiting to be indexed as not indexed.
            waitUntilAllPendingDocumentsAreIndexed();

            //then use the boundary items for search indicies to validate comparisons
            Set<String> boundaryUuids = new TreeSet<String>();
            // Sources that failed here are passed on. Their index entries are then never queued
            // for removal, and later failures from them are logged without a stack trace.
            Set<String> failedSources = new TreeSet<String>(); // sourceIds
            for (AbstractMonitor m : monitors) {
                String sourceId = m.getSource().getSourceId();
                try {
                    log.debug("Getting boundary UUIDs for: " + sourceId);
                    // A TreeSet, so boundaries from all monitors are merged, deduplicated and
                    // sorted; consecutive pairs form the slices.
                    boundaryUuids.addAll(m.getSliceBoundaryUuids());
                } catch (Exception e) {
                    // error on the source here.  Just report it as
                    // such for logging purposes.
                    log.error("Unable to get boundary UUIDs for source: " +
                        m.getSource().getMonitorClassName(), e);

                    // keep track of sources who could not be synched with for
                    // the later document descriptor pull
                    failedSources.add(sourceId);
                }
            }
            if (failedSources.size() > 0) {
                StringBuffer sb = new StringBuffer("Error, performing only partial index " +
                    "validation because ");

                sb.append(failedSources.size() == 1 ? "this monitor was" : "these monitors were");
                sb.append(" uncontactable: ");

                Iterator<String> iter = failedSources.iterator();
                while (iter.hasNext()) {
                    sb.append(iter.next());
                    if (iter.hasNext()) {
                        sb.append(", ");
                    }
                }

                log.error(sb.toString());
            }

            if (log.isDebugEnabled()) {
                //print a nice message to illustrate the blocks
                String startUuid = null;
                // Walks the boundaries the same way as the validation loop below; the two must
                // change together.
                for (String endUuid : boundaryUuids) {
                    if (startUuid == null) {
                        startUuid = endUuid;
                    } else {
                        log.debug("Validation slice: " + startUuid + " / " + endUuid);
                        startUuid = endUuid;
                    }
                }
                log.debug("Validation slice: " + startUuid + " / " + null);
            }

            //block at a time, get all document descriptors and process them
            String startUuid = null;
            // With boundaries A, B, C the slices are (A, B), (B, C), then (C, null). With no
            // boundaries, only (null, null) runs.
            for (String endUuid : boundaryUuids) {
                if (startUuid == null) {
                    startUuid = endUuid;
                } else {
                    // validate this subset of documents
                    validateOneSliceOfUuids(startUuid, endUuid, failedSources);
                    startUuid = endUuid;
                }
            }
            // do the last subset of documents
            validateOneSliceOfUuids(startUuid, null, failedSources);

            log.debug("Validation Complete");
        } catch (InterruptedException ie) {
            // The thread ends here without retrying, and any remaining slices are skipped.
            log.error("Thread interrupted, Exiting index recovery thread.", ie);
        } catch (Throwable ie) {
            log.error("Exiting index recovery thread on exception: ", ie);
        }
    }

    /**
     * Called by run() this does the heavy lifting of getting the document metadata
     * from both the sources and the index searching for missing documents or
     * out of date documents and queuing them for reindexing.
     *
     * @param startUuid the start of the slice
     * @param endUuid the end of the slice
     * @param failedSources list of sources that did not respond
     *
     * @throws SearchException
     * @throws IOException
     */
    private void validateOneSliceOfUuids(
        String startUuid,
        String endUuid,
        Set<String> failedSources) throws SearchException, IOException {
        //first, go to source and get all document descriptors
        Set<DocumentDescriptor> monitorDocList = new TreeSet<DocumentDescriptor>();
        // Descriptors from all monitors go into one TreeSet, so DocumentDescriptor ordering
        // decides what counts as a duplicate.
        for (AbstractMonitor m : monitors) {
            String sourceId = m.getSource().getSourceId();
            try {
                log.debug("Getting document descriptors from: " + sourceId);
                monitorDocList.addAll(m.documentDescriptors(startUuid, endUuid));
            } catch (Exception e) {
                // get the error logged so perform validation on remaining
                // monitors
                if (failedSources.contains(sourceId)) {
                    // The source already failed earlier, so it is logged once more without the
                    // stack trace.
                    log.error("Unable to get the document descriptors from source: " + sourceId);
                } else {
                    log.error("Unable to get the document descriptors from source: " +
                        sourceId, e);

                    // keep track of this failed source
                    failedSources.add(sourceId);
                }
            }
        }

        // Abort the index validation iff all monitors failed
        if (failedSources.size() == monitors.size()) {
            // failedSources only grows, so once every monitor has failed this slice and all later
            // ones abort; the exception ends run().
            throw new SearchException("Aborting search index validation, all monitors failed.");
        }

        //second, go to the Lucene indexes and get all document descriptors
        Collection<DocumentDescriptor> idxDocList;
        log.debug("Getting search index DocumentDescriptor objects.");
        // Index entries for the same uuid range as the monitor query.
        idxDocList = searchIndexing.getDocumentDescriptors(startUuid, endUuid);

        //now do all the comparisons and queue up the work.
        log.debug("Starting validating entries, block sizes (Workspace / Index): " +
            "(" + monitorDocList.size() + " / " + idxDocList.size() + ")");

        Collection<ActionInfo> actionList =
            validateSourceIndexDescriptors(failedSources, monitorDocList, idxDocList);

        log.debug("Validation process generated " + actionList.size() + " repair actions");

        for (IAction action : actions) {
            try {
                // Every action receives the same list. A MonitorException from one action is
                // logged at debug level, and the remaining actions still run.
                action.executeAction(actionList);
            } catch (MonitorException e) {
                log.debug("Action: " + action + " threw an exception during execution. ", e);
            }
        }
    }


    /**
     * Waits until all pending transactions, queued up before the index
     * recovery thread was started, are complete.
     */
    private void waitUntilAllPendingDocumentsAreIndexed() throws DBConnectionException, SQLException, InterruptedException {
        long nCount;
        // The wait is count * 50 ms but never under one minute: 500 requests give 25 s, raised to
        // 60 s, and 2000 requests give 100 s. There is no upper bound on the total wait.
        while ((nCount = countRequestsInQueue()) > 0L) { // WHILE: We have items in the queue
            long sleepTime = nCount * 50L; // assume 50ms per transaction
            if (sleepTime < 60000L) { // SMALL TIMEOUT: Set to 1 min
                sleepTime = 60000L;
            }
            Thread.sleep(sleepTime);
        }
    }

    /**
     * Contains the logic to count the number of request in the change request
     * queue.
     *
     * @return long count the number of requests in the queue
     */
    private long countRequestsInQueue() throws DBConnectionException, SQLException {
        long rc = 0L;

        PersistenceManager pm = connectionPool.
            getPersistenceManager(PersistenceManager.TYPE_AUTO_COMMIT);
        // The transaction is closed before the manager goes back to the pool, even when counting
        // throws.
        try {
            try {
                WSearchDatabase wsDb = new WSearchDatabase();
                wsDb.joinTransaction(pm);

                // get a count of the requests in the queue
                rc = wsDb.countRequestsInQueue();
            } finally {
                pm.closeTransaction();
            }
        } finally {
            connectionPool.releasePersistenceManager(pm);
        }

        return rc;
    }

    /**
     * Checks for missing documents or out of date documents between what the monitors
     * say are available for indexing and what the index says is actually available.
     *
     * @param sourceIds sources that could not be contacted
     * @param monitorDocList document descriptors that came from workspace
     * @param idxDocList document descriptors that came from search index
     */
    public Collection<ActionInfo>  validateSourceIndexDescriptors(
        Collection<String> sourceIds,
        Collection<DocumentDescriptor> monitorDocList,
        Collection<DocumentDescriptor> idxDocList) {

        Collection<ActionInfo> actionList = new ArrayList<ActionInfo>();
        // Keyed by uuid; if two index descriptors share a uuid, only the last one is kept.
        Map<String, DocumentDescriptor> idxMap = new HashMap<String, DocumentDescriptor>();

        log.debug("Building validation index map");
        for (DocumentDescriptor indexPass1 : idxDocList) {
            // add on uuid for fast searching
            idxMap.put(indexPass1.getUuid(), indexPass1);
        }

        // iterate over what the monitor says exists
        for (DocumentDescriptor mondoc : monitorDocList) {
            // Unsupported sources and MIME types get no action here. Their entries stay in idxMap,
            // so the removal loop below queues them unless their source is in sourceIds.
            if (!parserFactory.isSourceSupported(mondoc.getSourceId())) {
                log.error("UUID: " + mondoc.getUuid() + " [" + mondoc.getMimeType() +
                    "] - Error: unknown source ID: " + mondoc.getSourceId() +
                    " - Documents for this source ID in the search index (if any) will " +
                    "be removed.");
                continue;
            } else if (!parserFactory.isMimeTypeSupported(mondoc.getSourceId(), mondoc.getMimeType())) {
                // Warns only when the index actually holds this uuid.
                if (idxMap.containsKey(mondoc.getUuid())) {
                    log.warn("UUID: " + mondoc.getUuid() + " [" + mondoc.getMimeType() +
                        "] - Warning: MIME-type " + mondoc.getMimeType() + " is not supported for " +
                        "source ID: " + mondoc.getSourceId() + " - Documents with this MIME-type in " +
                        "the search index (if any) will be removed.");
                }
                continue;
            }

            DocumentDescriptor idxDesc = idxMap.get(mondoc.getUuid());
            if (idxDesc != null) {
                // Timestamps must be exactly equal. Any difference, older or newer, queues command
                // 100. A null date on the monitor descriptor throws NullPointerException.
                if (mondoc.getLastModifiedDate().equals(idxDesc.getLastModifiedDate())) {
                    // timestamps equal, document is up to date.
                    log.debug("UUID: " + mondoc.getUuid() + " [" +
                        mondoc.getMimeType() + "] is up-to-date.");
                } else {
                    // timestamps different, stale document in index(needs update)
                    log.warn("UUID: " + mondoc.getUuid() + " [" +
                        mondoc.getMimeType() + "] has an out of date " + "timestamp - re-indexing. " +
                        mondoc.getSourceId() + " time stamp: " + mondoc.getLastModifiedDate() +
                        ", search index time stamp: " + idxDesc.getLastModifiedDate());

                    ActionInfo actInfo =
                        new ActionInfo(0, 100, mondoc.getSourceId(), mondoc.getMimeType(),
                            mondoc.getUuid());
                    actionList.add(actInfo);
                }
                // remove document from validation map. We mustn't check it again
                // until the next run.
                idxMap.remove(mondoc.getUuid());
            } else {
                // This document needs indexing.
                log.warn("UUID: " + mondoc.getUuid() + " [" + mondoc.getMimeType() +
                    "] is in " + mondoc.getSourceId() + " but not in the search index - indexing");
                ActionInfo actInfo =
                    new ActionInfo(0, 100, mondoc.getSourceId(), mondoc.getMimeType(),
                        mondoc.getUuid());
                actionList.add(actInfo);
            }
        }

        // idxMap now contains documents that are in the index but no longer
        // available in the source.
        for (DocumentDescriptor oldDoc : idxMap.values()) {
            // make sure that it is OK to remove as well - the source may not
            // have been contactable, in which case the document is kept.
            if (!sourceIds.contains(oldDoc.getSourceId())) {
                log.warn("UUID: " + oldDoc.getUuid() + " [" + oldDoc.getMimeType() +
                    "] - Will be removed from the search index");
                ActionInfo actInfo =
                    new ActionInfo(0, 200, oldDoc.getSourceId(), oldDoc.getMimeType(),
                        oldDoc.getUuid());
                actionList.add(actInfo);
            } else {
                // just note in the log the uncontactable monitor
                log.warn("UUID " + oldDoc.getUuid() + " could not be validated because source: " +
                    oldDoc.getSourceId() + " could not be contacted.");
            }
        }

        return actionList;
    }
}
