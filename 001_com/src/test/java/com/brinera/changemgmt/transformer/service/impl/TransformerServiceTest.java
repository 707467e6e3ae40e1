package com.brinera.changemgmt.transformer.service.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.harvester.engine.Harvester;
import com.brinera.changemgmt.harvester.engine.HarvesterTest;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.changemgmt.harvester.service.HarvesterServiceTest;
import com.brinera.changemgmt.transformer.service.DocumentSection;
import com.brinera.changemgmt.transformer.service.db.ServiceDatabase;
import com.brinera.changemgmt.transformer.service.request.Parameter;
import com.brinera.changemgmt.transformer.service.request.TransformerRequest;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.system.ServerStartTest;

import java.io.File;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The script service as the server starts it from the shipped server.xml. Its workers take a queued
 * script run and stop where they ask the GSM for the requester's session (the refused licence): the
 * script is read from the repository through that session, so no script runs. The data-model-update
 * wizard's queries over the harvester tables run behind the service's request-context check (its
 * private findMatchingDataModels and findMissingDisplayNames): of three harvested documents, the
 * one with the same data model matches, and the one with another column misses it (in one
 * transaction that is rolled back). Needs the MariaDB database of .ci/run, and the ports 1800 and 1801.
 */
public class TransformerServiceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static final String URL = "jdbc:mysql://127.0.0.1:3306/test";

    static TransformerServiceImpl service;

    @BeforeClass
    public static void startServer() throws Exception {
        File etc = ServerStartTest.home();
        ServerStartTest.start(etc, "file:etc/", etc.toURI().toString());
        service = (TransformerServiceImpl) HarvesterServiceTest.built(TransformerServiceImpl.class);
    }

    private static long status(Connection con, long actionId) throws Exception {
        return HarvesterServiceTest.number(con, "SELECT status FROM V8_TR_ACTION_LOG WHERE tr_action_id=?", actionId);
    }

    @Test(timeout = 60000)
    public void aQueuedScriptRunStopsAtTheRequestersSession() throws Exception {
        Connection con = DriverManager.getConnection(URL, "root", "");
        PersistenceManager pm = PersistenceManager.newInstance(0, con, PersistenceManager.TYPE_AUTO_COMMIT);
        ServiceDatabase sdb = new ServiceDatabase();
        sdb.joinTransaction(pm);
        long requestId = sdb.insertTransformerRequest("administrator", "subject-1", 3, "rename folders");
        long actionId = sdb.insertAction(requestId, 341, new Uuid("rename-js"), 1, "rename.js", TransformerRequest.NOW, 3,
                "administrator", "subject-1", 1, "rename folders");
        sdb.insertActionParameter(actionId, "folder", Parameter.TYPE_TEXT, 0, "/Sales");
        pm.closeTransaction();
        con.setAutoCommit(true);
        try {
            while (status(con, actionId) == 301) {
                Thread.sleep(500);
            }
            // taken and locked under the service's name, then failed (303)
            assertEquals(303, status(con, actionId));
            PreparedStatement ps = con.prepareStatement("SELECT transformer_id FROM V8_TR_ACTION_LOG WHERE tr_action_id=?");
            ps.setLong(1, actionId);
            ResultSet rs = ps.executeQuery();
            rs.next();
            assertEquals("Transformer", rs.getString(1));
            rs.close();
        } finally {
            Statement st = con.createStatement();
            st.executeUpdate("DELETE FROM V8_TR_PARAMETER WHERE tr_action_id=" + actionId);
            st.executeUpdate("DELETE FROM V8_TR_ACTION WHERE tr_action_id=" + actionId);
            st.executeUpdate("DELETE FROM V8_TR_SCRIPT_LOG WHERE tr_action_id=" + actionId);
            st.executeUpdate("DELETE FROM V8_TR_REQUEST_LOG WHERE tr_request_id=" + requestId);
            con.close();
        }
    }

    @Test
    public void matchingDataModelsAndMissingDisplayNames() throws Exception {
        Connection con = DriverManager.getConnection(URL, "root", "");
        PersistenceManager pm = PersistenceManager.newInstance(0, con, PersistenceManager.TYPE_TRANSACTIONAL);
        try {
            Database db = new Database();
            db.joinTransaction(pm);
            String stamp = Long.toString(System.currentTimeMillis(), 36);
            String[][] documents = {{"a-" + stamp, "a.bqy", "Id"}, {"b-" + stamp, "b.bqy", "Id"}, {"c-" + stamp, "c.bqy", "Amount"}};
            PreparedStatement container = con.prepareStatement("INSERT INTO V8_CONTAINER (CONTAINER_UUID, NAME, PARENT_FOLDER_UUID) VALUES (?, ?, 'REPORTMART')");
            PreparedStatement version = con.prepareStatement("INSERT INTO V8_CONT_VERSION (CONTAINER_UUID, VERSION_NUMBER) VALUES (?, 1)");
            for (int i = 0; i < documents.length; i++) {
                File bqy = HarvesterTest.writeDataModelDocument(tmp.getRoot(), documents[i][1], documents[i][2]);
                new Harvester().harvestDocument(documents[i][0], 1, "/Tests", documents[i][1], bqy.getPath(),
                        "application/x-brioquery", new Date(), TimeZone.getTimeZone("UTC"), db, "UTF-8");
                container.setString(1, documents[i][0]);
                container.setString(2, documents[i][1]);
                container.executeUpdate();
                version.setString(1, documents[i][0]);
                version.executeUpdate();
            }
            Uuid a = new Uuid("a-" + stamp);
            assertTrue(db.findDocumentId(a) != -1);
            assertEquals("UTF-8", db.findDocumentEncoding(a, 1).encoding);

            // physical and logical comparison (3): the data models with the same columns
            Method match = TransformerServiceImpl.class.getDeclaredMethod("findMatchingDataModels", Uuid.class, int.class,
                    String.class, int.class, String.class, String.class, Database.class);
            match.setAccessible(true);
            DocumentSection[] matches = (DocumentSection[]) match.invoke(service, a, 1, "Data Model", 3, "UTF-8", null, db);
            assertEquals(2, matches.length);
            assertEquals("b.bqy", matches[0].documentUuid.getValue().equals(a.getValue()) ? matches[1].document : matches[0].document);

            // the display names of a's data model that c's lacks
            Method missing = TransformerServiceImpl.class.getDeclaredMethod("findMissingDisplayNames", DocumentSection.class,
                    DocumentSection.class, Database.class);
            missing.setAccessible(true);
            assertArrayEquals(new String[] {"Orders.Id"}, (String[]) missing.invoke(service,
                    new DocumentSection(a, 1, "Data Model"), new DocumentSection(new Uuid("c-" + stamp), 1, "Data Model"), db));
        } finally {
            pm.closeTransaction();
            con.close();
        }
    }
}
