/*
 * Checks end to end that a container event row written straight into the database comes out of the
 * search monitor's event query and lands in the action queue with the expected fields. The test
 * writes a metatype and an event under a per-run suffix. It reads the events through a pooled
 * auto-commit PersistenceManager joined to WSearchDatabase, hands the resulting ActionInfo to
 * SearchAction, then reads the queue row back on its own JDBC connection. The finally block
 * removes all three kinds of rows whatever the outcome.
 */
package com.brinera.wsearch.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brinera.changemgmt.jdbc.DBConstants;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.wsearch.SearchConstants;
import com.brinera.wsearch.keywords.document.DocumentParser;
import com.brinera.wsearch.monitor.action.SearchAction;
import com.brinera.wsearch.monitor.database.WSearchDatabase;
import com.brinera.wsearch.util.PersistenceManagerPool;
import com.garsaza.transformer.DBLogicalConnection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

/**
 * The monitoring job on MariaDB: a repository event in V8_SRCH_CONT_EVENT is read by the monitor's
 * database (as RepositoryMonitor.poll reads it) and queued by the monitor's SearchAction into
 * V8_KPS_ACTION_QUEUE as an index action, which the keyword provider then picks up. Needs the
 * MariaDB database of .ci/run.
 */
public class MonitoringJobTest {

    /**
     * Shared by the test's own JDBC connection and the pool's logical connection, so both work on
     * the same database.
     */
    static final String URL = "jdbc:mysql://127.0.0.1:3306/test";

    @Test(timeout = 60000)
    public void containerEventIsQueuedAsIndexAction() throws Exception {
        // A base-36 form of the current milliseconds, added to both keys so a run never meets rows
        // left by an earlier one; the cleanup deletes by exactly these keys.
        String stamp = Long.toString(System.currentTimeMillis(), 36);
        String metaType = "mjt-meta-" + stamp;
        String uuid = "mjt-doc-" + stamp;
        // This connection keeps the JDBC default of auto-commit, so the inserts are visible to the
        // pool's separate connection without an explicit commit.
        Connection con = DriverManager.getConnection(URL, "root", "");
        try {
            // The metatype's NAME is the only place "text/plain" enters, and it is what the queue
            // row's mime_type is expected to hold below.
            update(con, "INSERT INTO V8_METATYPE (META_TYPE_UUID, NAME) VALUES (?, ?)", metaType, "text/plain");
            // the row the repository writes (ContainerAuditUtil) when a document is added
            update(con, "INSERT INTO V8_SRCH_CONT_EVENT (EVENT_TYPE_ID, META_TYPE_UUID, CONTAINER_UUID) VALUES (3, ?, ?)", metaType, uuid);

            PersistenceManagerPool pool = new PersistenceManagerPool(DBConstants.DB_MYSQL, new DBLogicalConnection(URL, "root", ""));
            WSearchDatabase database = new WSearchDatabase();
            // The manager is joined to the database object before the query, and is closed and
            // handed back to the pool in the finally block even when the query throws.
            PersistenceManager pm = pool.getPersistenceManager(PersistenceManager.TYPE_AUTO_COMMIT);
            Map events;
            try {
                database.joinTransaction(pm);
                events = database.findMonContEvents();
            } finally {
                pm.closeTransaction();
                pool.releasePersistenceManager(pm);
            }
            // The returned raw Map is keyed by container UUID, so the inserted event is found by
            // its own uuid; null here means the query did not pick the row up.
            ActionInfo info = (ActionInfo) events.get(uuid);
            assertNotNull(info);
            // The source id is set on the ActionInfo before it is queued and is expected back
            // unchanged in the source_id column.
            info.setSourceId(DocumentParser.SOURCE_TYPE_REPOSITORY);

            // executeAction takes a list of actions; a one-element list queues just this event.
            new SearchAction(pool).executeAction(Collections.singletonList(info));

            PreparedStatement st = con.prepareStatement(
                "SELECT source_id, index_type, mime_type, retry_count, lock_owner FROM V8_KPS_ACTION_QUEUE WHERE doc_uuid=?");
            st.setString(1, uuid);
            ResultSet rs = st.executeQuery();
            assertTrue(rs.next());
            assertEquals(DocumentParser.SOURCE_TYPE_REPOSITORY, rs.getString(1));
            // Event type 3, as inserted above, is expected to become the index command.
            assertEquals(SearchConstants.COMMAND_INDEX, rs.getInt(2));
            assertEquals("text/plain", rs.getString(3));
            // A fresh entry: no retries yet and no lock owner.
            assertEquals(0, rs.getInt(4));
            assertEquals(null, rs.getString(5));
            st.close();
        } finally {
            // Cleanup runs queue, event, then metatype; passing null as the second argument makes
            // update bind only the first parameter.
            update(con, "DELETE FROM V8_KPS_ACTION_QUEUE WHERE doc_uuid=?", uuid, null);
            update(con, "DELETE FROM V8_SRCH_CONT_EVENT WHERE CONTAINER_UUID=?", uuid, null);
            update(con, "DELETE FROM V8_METATYPE WHERE META_TYPE_UUID=?", metaType, null);
            con.close();
        }
    }

    /**
     * Binds a as the first parameter and b as the second only when b is non-null, so a null b
     * means a one-parameter statement and this helper can never bind SQL NULL as a second value.
     */
    private static void update(Connection con, String sql, String a, String b) throws Exception {
        PreparedStatement st = con.prepareStatement(sql);
        st.setString(1, a);
        if (b != null) st.setString(2, b);
        st.executeUpdate();
        st.close();
    }
}
