/*
 * Starts the server from its shipped configuration and drives the script service through a client
 * signed in as administrator. The first test publishes a three-level folder path and two scripts
 * through the publisher service. The service must list the scripts, and their submitted run must
 * end with one success and one failure in the action log tables. The second test harvests three
 * generated documents into the harvester tables within an uncommitted transaction. It then calls
 * two private query methods of the service implementation by reflection. Shared static state is
 * set once by startServer before any test.
 */
package com.brinera.changemgmt.transformer.service.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.harvester.engine.Harvester;
import com.brinera.changemgmt.harvester.engine.HarvesterTest;
import com.brinera.changemgmt.jdbc.DBConstants;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.changemgmt.harvester.service.HarvesterServiceTest;
import com.brinera.changemgmt.transformer.TransformerConstants;
import com.brinera.changemgmt.transformer.service.DocumentSection;
import com.brinera.changemgmt.transformer.service.TransformerService;
import com.brinera.changemgmt.transformer.service.db.view.FileDescriptionView;
import com.brinera.changemgmt.transformer.service.request.Parameter;
import com.brinera.changemgmt.transformer.service.request.RequestAction;
import com.brinera.changemgmt.transformer.service.request.TransformerRequest;
import com.brinera.wsearch.ResetIndex;
import com.garsaza.transformer.RepositoryJobsTest;
import com.prilenor.one.client.Client;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.CategoryModel;
import com.prilenor.one.services.publisher.Document;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.system.ServerStartTest;

import java.io.File;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The script service as the server starts it from the shipped server.xml, behind the licence check.
 * The administrator, signed in through the GSM, publishes two scripts into the service's script
 * repository folder, which the service lists, and submits their run: a worker
 * reads each from the repository through the requester's client and runs it in the script runner;
 * one logs its parameters, the other fails on a call that the environment lacks. The data-model-update
 * wizard's queries over the harvester tables run behind the service's request-context check (its
 * private findMatchingDataModels and findMissingDisplayNames): of three harvested documents, the
 * one with the same data model matches, and the one with another column misses it (in one
 * transaction that is rolled back). Needs the MariaDB database of .ci/run, and the ports 1800 and 1801.
 */
public class TransformerServiceTest {

    /**
     * Holds the generated data-model documents of the second test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static final String URL = "jdbc:mysql://127.0.0.1:3306/test";

    /**
     * The server-side implementation instance, kept so its private methods can be called by
     * reflection.
     */
    static TransformerServiceImpl service;

    /** The administrator signed in through the GSM, and the script service as that user reaches it. */
    static Client user;

    /**
     * The service as the client reaches it remotely; calls on it pass the request-context check.
     */
    static TransformerService transformer;

    /**
     * The server must be running before the client connects on port 1800, and the client must
     * exist before the service can be acquired from it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        File etc = ServerStartTest.home();
        ServerStartTest.startBehindTheCheck(etc, "file:etc/", etc.toURI().toString());
        service = (TransformerServiceImpl) HarvesterServiceTest.built(TransformerServiceImpl.class);
        user = ResetIndex.getClient("administrator", "administrator", "127.0.0.1", 1800);
        transformer = (TransformerService) user.acquireService(TransformerService.type);
    }

    /**
     * The status column of the action's log row, compared against the STATUS_* constants.
     */
    private static long status(Connection con, long actionId) throws Exception {
        return HarvesterServiceTest.number(con, "SELECT status FROM V8_TR_ACTION_LOG WHERE tr_action_id=?", actionId);
    }

    /**
     * Ordering by log row ID returns the messages in the order they were written.
     */
    private static List scriptLog(Connection con, long actionId) throws Exception {
        PreparedStatement ps = con.prepareStatement("SELECT log_text FROM V8_TR_SCRIPT_LOG WHERE tr_action_id=? ORDER BY tr_script_log_id");
        ps.setLong(1, actionId);
        ResultSet rs = ps.executeQuery();
        List messages = new ArrayList();
        while (rs.next()) {
            messages.add(rs.getString(1));
        }
        rs.close();
        return messages;
    }

    /**
     * Two minutes bound the whole run, including the polling loop, which has no limit of its own.
     */
    @Test(timeout = 120000)
    public void repositoryScriptsRunThroughTheScriptRunner() throws Exception {
        String stamp = Long.toString(System.currentTimeMillis(), 36);
        PublisherService publisher = (PublisherService) user.acquireService(PublisherService.type);
        // the service's script repository folder, made as a user makes folders, and the scripts in it
        String[] path = {"Administration", "Impact Manager", "Script Repository"};
        Uuid[] folders = new Uuid[path.length];
        for (int i = 0; i < path.length; i++) {
            CategoryModel folder = (CategoryModel) publisher.getModelByUuid(PublisherConst.CATEGORY_MODEL, PublisherConst.CURRENT_VERSION);
            folder.setName(path[i]);
            folder.setDescription(path[i]);
            folders[i] = publisher.publish(folder);
            publisher.setActiveCategory(folders[i]);
        }
        Uuid rename = RepositoryJobsTest.document(publisher, "rename-" + stamp + ".js", "application/x-javascript", "rename.js",
                "env.log('renaming ' + env.getParameterValue('folder') + ' to ' + env.getParameterValue('to'));\n".getBytes("UTF-8"));
        // a script that calls what env does not have
        Uuid broken = RepositoryJobsTest.document(publisher, "broken-" + stamp + ".js", "application/x-javascript", "broken.js",
                "env.renameEverything();\n".getBytes("UTF-8"));

        // the service lists them as the scripts a user picks from
        FileDescriptionView[] scripts = transformer.getScriptDescriptions();
        assertEquals(2, scripts.length);
        assertEquals("broken-" + stamp + ".js " + broken, scripts[0].name + " " + scripts[0].uuid);
        assertEquals("rename-" + stamp + ".js " + rename, scripts[1].name + " " + scripts[1].uuid);

        TransformerRequest request = new TransformerRequest(TransformerRequest.NOW, "rename folders", TransformerRequest.HIGH_PRIORITY);
        // Only the rename action gets parameters; the broken one is submitted with none.
        RequestAction action = request.addAction(rename, "rename folders");
        action.addParameter(new Parameter("folder", Parameter.TYPE_TEXT, "/Sales"));
        action.addParameter(new Parameter("to", Parameter.TYPE_TEXT, "/Regions"));
        request.addAction(broken, "broken");
        long requestId = transformer.submitRequest(request);

        Connection con = DriverManager.getConnection(URL, "root", "");
        try {
            // The two actions of the request are told apart by the script name prefix in their log
            // rows.
            long renameId = HarvesterServiceTest.number(con, "SELECT tr_action_id FROM V8_TR_ACTION_LOG WHERE tr_request_id=? AND script_name LIKE 'rename-%'", requestId);
            long brokenId = HarvesterServiceTest.number(con, "SELECT tr_action_id FROM V8_TR_ACTION_LOG WHERE tr_request_id=? AND script_name LIKE 'broken-%'", requestId);
            // Polls every half second until neither action is pending; a status other than pending
            // ends the wait for that action.
            while (status(con, renameId) == TransformerConstants.STATUS_PENDING_EXECUTION || status(con, brokenId) == TransformerConstants.STATUS_PENDING_EXECUTION) {
                Thread.sleep(500);
            }
            // a worker fetched the script through the requester's client and ran it in the script
            // runner, which logged its message; the other failed in the script
            assertEquals(TransformerConstants.STATUS_EXECUTION_SUCCESSFUL, status(con, renameId));
            // The log entry before the run's messages is skipped, and the next three must be the
            // start message, the script's own message with both parameters filled in, and the
            // completion message.
            assertEquals(java.util.Arrays.asList(new String[] {"Executing Script: rename-" + stamp + ".js",
                    "renaming /Sales to /Regions", "Script completed without exception."}), scriptLog(con, renameId).subList(1, 4));
            assertEquals(TransformerConstants.STATUS_FAILURE, status(con, brokenId));
            // Calling an absent function on env surfaces as a TypeError in the log, and the action
            // ends with the failure status.
            assertTrue(scriptLog(con, brokenId).toString(), scriptLog(con, brokenId).contains("Executing Script: broken-" + stamp + ".js")
                    && scriptLog(con, brokenId).toString().contains("JavaScript Error: TypeError"));
        } finally {
            con.close();
            // the folder goes, so that it is the only one of its path for the other tests
            PortalBrowser browser = publisher.getPortalBrowser();
            ((Document) browser.getObjectByUuid(rename, PrefetchAdvice.FULL)).delete();
            ((Document) browser.getObjectByUuid(broken, PrefetchAdvice.FULL)).delete();
            // The root becomes active before the folders are deleted, so none of them is the
            // active category at that point.
            publisher.setActiveCategory("/");
            for (int i = folders.length - 1; i >= 0; i--) {
                ((Category) browser.getObjectByUuid(folders[i], PrefetchAdvice.FULL)).delete();
            }
        }
    }

    @Test
    public void matchingDataModelsAndMissingDisplayNames() throws Exception {
        Connection con = DriverManager.getConnection(URL, "root", "");
        PersistenceManager pm = PersistenceManager.newInstance(DBConstants.DB_MYSQL, con, PersistenceManager.TYPE_TRANSACTIONAL);
        try {
            Database db = new Database();
            db.joinTransaction(pm);
            String stamp = Long.toString(System.currentTimeMillis(), 36);
            // Each row holds a UUID, a file name and the column of its data model: a and b share
            // the column Id, while c has Amount instead.
            String[][] documents = {{"a-" + stamp, "a.bqy", "Id"}, {"b-" + stamp, "b.bqy", "Id"}, {"c-" + stamp, "c.bqy", "Amount"}};
            // The harvested documents also need container rows and a version 1 row, so the queries
            // can join them to the repository.
            PreparedStatement container = con.prepareStatement("INSERT INTO V8_CONTAINER (CONTAINER_UUID, NAME, PARENT_FOLDER_UUID) VALUES (?, ?, 'REPORTMART')");
            PreparedStatement version = con.prepareStatement("INSERT INTO V8_CONT_VERSION (CONTAINER_UUID, VERSION_NUMBER) VALUES (?, 1)");
            for (int i = 0; i < documents.length; i++) {
                // Writes a document whose data model has the given column; it is then harvested as
                // version 1 of the row's UUID.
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
            // A found document has an ID other than -1, and the encoding passed to the harvest is
            // stored with its version.
            assertTrue(db.findDocumentId(a) != -1);
            assertEquals("UTF-8", db.findDocumentEncoding(a, 1).encoding);

            // physical and logical comparison (3): the data models with the same columns
            Method match = TransformerServiceImpl.class.getDeclaredMethod("findMatchingDataModels", Uuid.class, int.class,
                    String.class, int.class, String.class, String.class, Database.class);
            match.setAccessible(true);
            // Both a itself and b share a's data model, so two sections come back; c's other
            // column keeps it out.
            DocumentSection[] matches = (DocumentSection[]) match.invoke(service, a, 1, "Data Model", 3, "UTF-8", null, db);
            assertEquals(2, matches.length);
            // Whichever of the two matches is not a itself must be b.bqy, whatever order they come
            // back in.
            assertEquals("b.bqy", matches[0].documentUuid.getValue().equals(a.getValue()) ? matches[1].document : matches[0].document);

            // the display names of a's data model that c's lacks
            Method missing = TransformerServiceImpl.class.getDeclaredMethod("findMissingDisplayNames", DocumentSection.class,
                    DocumentSection.class, Database.class);
            missing.setAccessible(true);
            // a's data model has Orders.Id, and c's has only Amount, so that display name is the
            // single one reported.
            assertArrayEquals(new String[] {"Orders.Id"}, (String[]) missing.invoke(service,
                    new DocumentSection(a, 1, "Data Model"), new DocumentSection(new Uuid("c-" + stamp), 1, "Data Model"), db));
        } finally {
            // The transaction is closed without a commit, so the harvested rows and the inserted
            // container and version rows are discarded.
            pm.closeTransaction();
            con.close();
        }
    }
}
