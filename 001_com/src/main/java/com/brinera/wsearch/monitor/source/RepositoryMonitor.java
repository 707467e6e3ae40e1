/*
 * Builds search indexing actions from a repository database using WSearchDatabase queries. Each
 * public query borrows an auto-commit PersistenceManager from the pool, joins it to a transaction,
 * and always closes the transaction and releases the connection in finally blocks. poll merges
 * container, folder, delete and created-or-modified events into one map keyed by UUID. The rules
 * give delete events precedence when they are newer and never let plain create or modify results
 * override an event. poll then purges the stored events up to the highest event id it returned.
 * setConnectionPool and setClient must be called before poll or documentDescriptors, because both
 * read the pool and the publisher time zone.
 */
package com.brinera.wsearch.monitor.source;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PublisherService;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.wsearch.keywords.xml.plugins.Source;
import com.brinera.wsearch.monitor.ActionInfo;
import com.brinera.wsearch.monitor.MonitorException;
import com.brinera.wsearch.monitor.database.FolderView;
import com.brinera.wsearch.monitor.database.WSearchDatabase;
import com.brinera.wsearch.util.PersistenceManagerPool;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

/**
 * <code>RepositoryMonitor</code> provides functionality for monitoring a database source.
 */
public class RepositoryMonitor extends AbstractMonitor {
    private static  final Log log = Log.getLog(RepositoryMonitor.class);

    /**
     * Passed to findSliceBoundaries to set the size of each UUID slice.
     */
    private static final int UUID_SLICE_SIZE = 10000;
    /**
     * Stays null until setConnectionPool is called, and every query method dereferences it.
     */
    private PersistenceManagerPool connectionPool;
    private int dbType;
    private Client client;
    /**
     * Shared by poll and visitFolder. The slice and descriptor queries create their own
     * WSearchDatabase instead.
     */
    private WSearchDatabase mdb;

    /**
     * Initialize RepositoryMonitor with a Source
     * @param source
     */
    public RepositoryMonitor(Source source) {
        super(source);
        log.warn("Creating new RepositoryMonitor");

        connectionPool = null;
        dbType = 0;
        client = null;
        mdb = new WSearchDatabase();
    }

    /**
     * Get the database type.
     * @return database type
     */
    public int getDbType() {
        return dbType;
    }

    /**
     * Get the <code>PersistenceManagerPool</code> for this <code>RepositoryMonitor</code>
     * @return <code>PersistenceManagerPool</code>
     */
    public PersistenceManagerPool getConnectionPool() {
        return connectionPool;
    }

    /**
     * indicate the <code>PersistenceManagerPool</code> for this <code>RepositoryMonitor</code>
     */
    public void setConnectionPool(PersistenceManagerPool pool) {
        this.connectionPool = pool;
        // Reads the type from the pool straight away, so passing a null pool throws here.
        this.dbType = connectionPool.getDbType();
    }

    /**
     * @param c Foundation <code>Client</code>
     */
    public void setClient(Client c) {
        this.client = c;
    }

    /**
     * @param startDate first date of events being looked for in the monitoring polling window
     * @param endDate last date of events being looked for in the monitoring polling window
     * @return a <code>Collection</code> of actions that need to occur on containers within the polling window
     */
    public Collection poll(Date startDate, Date endDate) throws MonitorException {
        // Fetched before any connection is taken. Any failure here surfaces as MonitorException
        // before the database is touched.
        final TimeZone publisherTimeZone = getPublisherTimeZone();
        PersistenceManager c = null;
        Map map;
        try {
            c = connectionPool.getPersistenceManager(PersistenceManager.TYPE_AUTO_COMMIT);
            try {
                // The mdb queries that follow all run on this connection's transaction.
                mdb.joinTransaction(c);

                // Query list of last modified document content / deleted documents / renamed documents
                map = mdb.findMonContEvents();
                log.debug("Found " + map.size() + " Container events.");

                // Visit sub - folders
                int preCount = map.size();
                // Each changed folder is recorded as a Category action under its own UUID, and
                // this put replaces any earlier entry without comparing event ids. Its whole
                // subtree is then walked.
                Iterator iter = mdb.findFolderEvents().iterator();
                while (iter.hasNext()) {
                    FolderView fv = (FolderView) iter.next();
                    long eventId = fv.getEventId();
                    String uuid = fv.getUuid();
                    map.put(uuid, new ActionInfo(eventId, 100, null, "Category", uuid));
                    visitFolder(fv.getUuid(), eventId, map);
                }
                log.debug("Found " + (map.size() - preCount) + " actions after visiting folders.");


                // Query the monitoring database for deleted files
                Collection deleted = mdb.findDeleteEvents();
                log.debug("Found " + deleted.size() + " delete events.");
                iter = deleted.iterator();
                while (iter.hasNext()) {
                    ActionInfo ai = (ActionInfo) iter.next();
                    ActionInfo current = (ActionInfo) map.get(ai.getUuid());
                    // A delete event replaces an entry only when it is strictly newer. For
                    // example, a stored event 5 with a delete event 7 becomes the delete, while a
                    // delete event 5 leaves the entry alone.
                    if ((current == null) || (current.getEventId() < ai.getEventId())) {
                        map.put(ai.getUuid(), ai);
                    }
                }

                // Query for new containers
                Collection customers = mdb.findActionInfosCreatedOrModifiedAfterDate(startDate, endDate, publisherTimeZone);
                log.debug("Found " + customers.size() + " containers which are created or are modified");
                iter = customers.iterator();
                while (iter.hasNext()) {
                    ActionInfo ai = (ActionInfo) iter.next();

                    // Created or modified containers only fill gaps. An event already in the map
                    // for the same UUID always wins.
                    if (! map.containsKey(ai.getUuid())) {
                        map.put(ai.getUuid(), ai);
                    }
                }

                // Remove old events from the DB
                long maxEventId = -1L;
                iter = map.values().iterator();
                while (iter.hasNext()) {
                    long eventId = ((ActionInfo) iter.next()).getEventId();
                    if (eventId > maxEventId) {
                        maxEventId = eventId;
                    }
                }
                // The deletion runs in the same transaction, so events are cleared only for the
                // window that has just been collected. preCount is reused to hold the number of
                // rows removed.
                preCount = mdb.deleteAllEvents(maxEventId);
                log.debug("Removed " + preCount + " events from DB.");
            } finally {
                c.closeTransaction();
            }
        } catch (Throwable e) {
            // Catching Throwable means SQL failures, runtime errors and Errors all leave as
            // MonitorException, and on that path map is never read.
            throw new MonitorException(e);
        } finally {
            connectionPool.releasePersistenceManager(c);
        }

        // values() is a view backed by the map, so the caller gets the same ActionInfo objects
        // that are updated below.
        Collection rv = map.values();

        // More than 200 actions is logged at warn level, and anything else at info.
        if (rv.size() > 200) {
            log.warn("Total number of monitoring actions is " + rv.size());
        } else {
            log.info("Total number of monitoring actions is " + rv.size());
        }

        // Fix up source ids
        String sourceId = getSource().getSourceId();
        Iterator iterator = rv.iterator();
        while (iterator.hasNext()) {
            ActionInfo ai = (ActionInfo) iterator.next();
            // Every action is stamped with this monitor's source id, whichever query produced it.
            ai.setSourceId(sourceId);
        }

        return rv;
    }

    public Collection getSliceBoundaryUuids() throws MonitorException {
        PersistenceManager c = null;
        try {
            c = connectionPool.getPersistenceManager(PersistenceManager.TYPE_AUTO_COMMIT);
            try {
                WSearchDatabase db = new WSearchDatabase();
                db.joinTransaction(c);
                // Uses a fresh WSearchDatabase joined to this connection, and leaves the shared
                // mdb untouched.
                return db.findSliceBoundaries(RepositoryMonitor.UUID_SLICE_SIZE);
            } finally {
                c.closeTransaction();
            }
        } catch (Throwable e) {
            throw new MonitorException("Error querying database", e);
        } finally {
            connectionPool.releasePersistenceManager(c);
        }
    }

    public Collection documentDescriptors(String fromUuid, String toUuid) throws MonitorException {
        final TimeZone publisherTimeZone = getPublisherTimeZone();
        PersistenceManager c = null;
        try {
            c = connectionPool.getPersistenceManager(PersistenceManager.TYPE_AUTO_COMMIT);
            try {
                WSearchDatabase db = new WSearchDatabase();
                db.joinTransaction(c);
                // Bounds follow the AbstractMonitor contract: fromUuid is exclusive, toUuid is
                // inclusive, and "" leaves that end open.
                return db.findDocumentDescriptors(publisherTimeZone, getSource().getSourceId(), fromUuid, toUuid);
            } finally {
                c.closeTransaction();
            }
        } catch (Throwable e) {
            throw new MonitorException("Error querying database", e);
        } finally {
            connectionPool.releasePersistenceManager(c);
        }
    }

    private TimeZone getPublisherTimeZone() throws MonitorException {
        try {
            // Throws NullPointerException if setClient has not been called. A BaseException from
            // acquiring the service or reading the date info becomes MonitorException.
            PublisherService ps = (PublisherService) client.acquireService(PublisherService.type);
            return ps.getPublisherDateInfo().getTimeZone();
        } catch (BaseException e) {
            throw new MonitorException("Could not contact publisher service", e);
        }
    }

    /**
     * Connections are released after each call, so this monitor holds nothing that would need
     * closing.
     */
    public void close() throws MonitorException {
    }

    /**
     * Drills down the folder hierarchy starting from supplied folder and adds (or replaces) any actions found
     * into the specified map.
     * @param folderUuid the folder to descent, first in list
     * @param eventId the event id of the folder view event
     * @param map the map to populate with the actions
     */
    private void visitFolder(String folderUuid, long eventId, Map map) throws SQLException {
        // Visit direct children
        Collection dch = mdb.findDirectChildrenOfFolder(folderUuid);
        Iterator iterator = dch.iterator();
        while (iterator.hasNext()) {
            ActionInfo ai = (ActionInfo) iterator.next();
            ActionInfo current= (ActionInfo) map.get(ai.getUuid());
            // Each child is compared against the top folder's event id, not its own. A child
            // already mapped with a newer or equal event keeps its entry.
            if ((current == null) || (current.getEventId() < eventId)) {
                map.put(ai.getUuid(), ai);
            }
        }

        // Visit direct sub-folders
        Collection df = mdb.findDirectSubfoldersOfFolder(folderUuid);
        iterator = df.iterator();
        while (iterator.hasNext()) {
            // Recursion goes one level per folder depth, and every descendant is checked against
            // the same top-level eventId.
            visitFolder((String) iterator.next(), eventId, map);
        }
    }

}
