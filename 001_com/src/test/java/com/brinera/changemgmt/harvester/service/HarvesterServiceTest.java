package com.brinera.changemgmt.harvester.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import com.brinera.changemgmt.harvester.HarvesterConstants;
import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.harvester.engine.Harvester;
import com.brinera.changemgmt.harvester.engine.HarvesterTest;
import com.brinera.changemgmt.harvester.service.db.ServiceDatabase;
import com.brinera.changemgmt.harvester.service.impl.HarvesterServiceImpl;
import com.brinera.changemgmt.harvester.service.request.HarvesterRequest;
import com.brinera.changemgmt.jdbc.DBConstants;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.wsearch.ResetIndex;
import com.garsaza.transformer.DataContainer;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.RepositoryAgent;
import com.garsaza.transformer.RepositoryJobsTest;
import com.garsaza.transformer.utils.HarvesterUtil;
import com.prilenor.one.client.Client;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.services.publisher.CategoryModel;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.system.Server;
import com.prilenor.one.system.ServerStartTest;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The harvester service as the server starts it from the shipped server.xml (its own engines, as
 * $HYPERION_HOME holds no others), behind the licence check: its cleanup thread frees a remove
 * request that a gone worker left locked and a worker removes the document; a synchronize request
 * queues the harvest of a repository document not yet harvested; the administrator, signed in
 * through the GSM, enables and disables auto-harvest and has a published BQY document harvested.
 * Needs the MariaDB database of .ci/run, and the ports 1800 and 1801.
 */
public class HarvesterServiceTest {

    static final String URL = "jdbc:mysql://127.0.0.1:3306/test";

    static final String STAMP = Long.toString(System.currentTimeMillis(), 36);

    static Connection con;

    static long removeActionId;

    static HarvesterServiceImpl service;

    /** The administrator signed in through the GSM, and the harvester service as that user reaches it. */
    static Client user;

    static HarvesterService harvester;

    /** The uuid of the document that aPublishedBqyDocumentIsHarvested harvested. */
    static String harvested;

    @BeforeClass
    public static void startServer() throws Exception {
        con = DriverManager.getConnection(URL, "root", "");
        PersistenceManager pm = PersistenceManager.newInstance(DBConstants.DB_MYSQL, con, PersistenceManager.TYPE_TRANSACTIONAL);
        File dir = Files.createTempDirectory("harvester-service").toFile();
        Database db = new Database();
        db.joinTransaction(pm);
        new Harvester().harvestDocument("remove-" + STAMP, 1, "/Tests", "orders.bqy",
                HarvesterTest.writeDataModelDocument(dir).getPath(), "application/x-brioquery", new Date(),
                TimeZone.getTimeZone("UTC"), db, "UTF-8");

        // a remove request that a worker of a server gone two hours ago had locked
        ServiceDatabase sdb = new ServiceDatabase();
        sdb.joinTransaction(pm);
        long requestId = sdb.insertHarvesterRequest("administrator", "subject-" + STAMP, HarvesterRequest.HIGH_PRIORITY);
        removeActionId = sdb.insertRequestAction(HarvesterConstants.REMOVE_COMMAND, "remove-" + STAMP, 1, requestId, HarvesterRequest.NOW, HarvesterConstants.STATUS_PENDING_EXECUTION, HarvesterRequest.HIGH_PRIORITY,
                "administrator", "subject-" + STAMP, "remove orders.bqy");
        sdb.lockRequestAction(removeActionId, "gone-worker");
        PreparedStatement ps = con.prepareStatement("UPDATE V8_HS_ACTION SET lock_time=? WHERE hr_action_id=?");
        ps.setTimestamp(1, new java.sql.Timestamp(System.currentTimeMillis() - 2 * 3600 * 1000L));
        ps.setLong(2, removeActionId);
        ps.executeUpdate();
        pm.commit();
        pm.closeTransaction();
        con.setAutoCommit(true);

        File etc = ServerStartTest.home();
        // the harvester looks for engines in $HYPERION_HOME/common/raframeworkrt/11.1.2.0/lib, else uses its own
        File lib = new File(etc.getParentFile(), "common/raframeworkrt/11.1.2.0/lib");
        lib.mkdirs();
        System.setProperty("HYPERION_HOME", etc.getParent());
        ServerStartTest.startBehindTheCheck(etc, "file:etc/", etc.toURI().toString());
        service = (HarvesterServiceImpl) built(HarvesterServiceImpl.class);
        user = ResetIndex.getClient("administrator", "administrator", "127.0.0.1", 1800);
        harvester = (HarvesterService) user.acquireService(HarvesterService.type);
    }

    /** The service implementation of the given class that the server built from its XML. */
    public static Object built(Class type) throws Exception {
        Field list = Server.class.getDeclaredField("serviceRegList");
        list.setAccessible(true);
        for (Iterator it = ((List) list.get(null)).iterator(); it.hasNext();) {
            Object impl = ((BusinessServiceInstance) it.next()).getServiceImpl();
            if (type.isInstance(impl)) return impl;
        }
        return null;
    }

    @AfterClass
    public static void tidy() throws Exception {
        if (harvested != null) {
            PersistenceManager pm = PersistenceManager.newInstance(DBConstants.DB_MYSQL, con, PersistenceManager.TYPE_TRANSACTIONAL);
            Database db = new Database();
            db.joinTransaction(pm);
            db.removeDocument(harvested, 1);
            pm.commit();
            pm.closeTransaction();
            con.setAutoCommit(true);
        }
        PreparedStatement ps = con.prepareStatement("DELETE FROM V8_HS_REQUEST_LOG WHERE subject_uuid=?");
        ps.setString(1, "subject-" + STAMP);
        ps.executeUpdate();
        ps = con.prepareStatement("DELETE FROM V8_PROP_VALUE WHERE PROP_NAME=? AND RESOURCE_ID=?");
        ps.setString(1, "com.brinera.changemgmt.harvester.service.isServiceEnabled");
        ps.setString(2, HarvesterService.type.toString());
        ps.executeUpdate();
        Statement st = con.createStatement();
        st.executeUpdate("DELETE FROM V8_CONT_VERSION WHERE CONTAINER_UUID='sync-" + STAMP + "'");
        st.executeUpdate("DELETE FROM V8_CONTAINER WHERE CONTAINER_UUID='sync-" + STAMP + "'");
        con.close();
    }

    /** The number in the first column of the row that sql finds for id, or -1 if it finds none. */
    public static long number(Connection con, String sql, long id) throws Exception {
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setLong(1, id);
        ResultSet rs = ps.executeQuery();
        long number = rs.next() ? rs.getLong(1) : -1;
        rs.close();
        ps.close();
        return number;
    }

    private static long status(long actionId) throws Exception {
        return number(con, "SELECT status FROM V8_HS_ACTION_LOG WHERE hr_action_id=?", actionId);
    }

    @Test(timeout = 60000)
    public void cleanupFreesTheStaleRequestAndAWorkerRemovesTheDocument() throws Exception {
        assertNotNull(service);
        while (status(removeActionId) == HarvesterConstants.STATUS_PENDING_EXECUTION) {
            Thread.sleep(500);
        }
        assertEquals(HarvesterConstants.STATUS_EXECUTION_SUCCESSFUL, status(removeActionId));
        // the worker locked and logged it under the service's name (from its server.xml entry)
        PreparedStatement ps = con.prepareStatement("SELECT harvester_id FROM V8_HS_ACTION_LOG WHERE hr_action_id=?");
        ps.setLong(1, removeActionId);
        ResultSet rs = ps.executeQuery();
        rs.next();
        assertEquals("Harvester", rs.getString(1));
        rs.close();
        ps = con.prepareStatement("SELECT COUNT(*) FROM V8_H_DOCUMENT WHERE uuid=?");
        ps.setString(1, "remove-" + STAMP);
        rs = ps.executeQuery();
        rs.next();
        assertEquals(0, rs.getInt(1));
        rs.close();
    }

    @Test
    public void autoHarvestIsEnabledAndDisabled() throws Exception {
        // the flag lives in the GSM's property store of the harvester's type
        harvester.setEnabled(true);
        assertTrue(harvester.isEnabled());
        harvester.setEnabled(false);
        assertFalse(harvester.isEnabled());
    }

    @Test(timeout = 120000)
    public void aPublishedBqyDocumentIsHarvested() throws Exception {
        PublisherService publisher = (PublisherService) user.acquireService(PublisherService.type);
        File dir = Files.createTempDirectory("harvester-publish").toFile();
        // into a folder of its own (the harvester keeps a document's folder)
        CategoryModel folder = (CategoryModel) publisher.getModelByUuid(PublisherConst.CATEGORY_MODEL, PublisherConst.CURRENT_VERSION);
        folder.setName("Sales-" + STAMP);
        folder.setDescription("sales");
        publisher.setActiveCategory(publisher.publish(folder));
        File bqy = HarvesterTest.writeDataModelDocument(dir, "orders-" + STAMP + ".bqy", "Id");
        Uuid orders = RepositoryJobsTest.document(publisher, bqy.getName(), "application/x-brioquery", bqy.getName(), Files.readAllBytes(bqy.toPath()));
        Uuid notes = RepositoryJobsTest.document(publisher, "notes-" + STAMP + ".txt", "text/plain", "notes.txt", "notes".getBytes("UTF-8"));

        // the administrator asks for both; the plain text document is no BQY, so its action is dropped
        HarvesterRequest request = new HarvesterRequest(HarvesterRequest.NOW, "harvest " + STAMP, HarvesterRequest.HIGH_PRIORITY);
        request.addHarvestAction(orders);
        request.addHarvestAction(notes);
        long requestId = harvester.submitRequest(request);
        assertEquals(1, number(con, "SELECT COUNT(*) FROM V8_HS_ACTION_LOG WHERE hr_request_id=?", requestId));
        long actionId = number(con, "SELECT hr_action_id FROM V8_HS_ACTION_LOG WHERE hr_request_id=?", requestId);
        while (status(actionId) == HarvesterConstants.STATUS_PENDING_EXECUTION) {
            Thread.sleep(500);
        }
        assertEquals(HarvesterConstants.STATUS_EXECUTION_SUCCESSFUL, status(actionId));

        // a worker fetched the file through the publisher and stored its data model
        PreparedStatement ps = con.prepareStatement("SELECT d.parent_folder, d.document, s.section_name, t.dm_table_name, c.dm_column_name"
                + " FROM V8_H_DOCUMENT d, V8_H_SECTION s, V8_H_DM_TABLE t, V8_H_DM_COLUMN c"
                + " WHERE d.uuid=? AND s.document_id=d.document_id AND t.section_id=s.section_id AND c.dm_table_id=t.dm_table_id");
        ps.setString(1, orders.toString());
        ResultSet rs = ps.executeQuery();
        assertTrue(rs.next());
        assertEquals("Sales-" + STAMP, rs.getString(1));
        assertEquals("orders-" + STAMP + ".bqy", rs.getString(2));
        assertEquals("Data Model", rs.getString(3));
        assertEquals("Orders", rs.getString(4));
        assertEquals("Id", rs.getString(5));
        rs.close();
        harvested = orders.toString();
    }

    @Test(timeout = 120000)
    public void aDocumentVersionHandedToHarvesterUtilIsQueuedWhileTheServiceIsEnabled() throws Exception {
        PublisherService publisher = (PublisherService) user.acquireService(PublisherService.type);
        File bqy = HarvesterTest.writeDataModelDocument(Files.createTempDirectory("harvester-util").toFile(), "util-" + STAMP + ".bqy", "Id");
        Uuid id = RepositoryJobsTest.document(publisher, bqy.getName(), "application/x-brioquery", bqy.getName(), Files.readAllBytes(bqy.toPath()));
        // the version as the repository agent hands it to the administrator
        DataContainer doc = (DataContainer) new RepositoryAgent("administrator", "administrator", InetAddress.getByName("127.0.0.1"), 1495, "AdminTool", null)
                .submit(new GetContainerCommand(id));
        harvester.setEnabled(true);
        try {
            HarvesterUtil.submitHarvesterRequest(doc.getContainerVersion(doc.getVersions()[0]), null);
        } finally {
            harvester.setEnabled(false);
        }
        PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM V8_HS_ACTION_LOG WHERE doc_uuid=? AND command_id=201");
        ps.setString(1, id.toString());
        ResultSet rs = ps.executeQuery();
        rs.next();
        assertEquals(1, rs.getInt(1));
        rs.close();
    }

    @Test(timeout = 60000)
    public void synchronizeQueuesTheDocumentNotYetHarvested() throws Exception {
        // a BQY document of the repository, never harvested
        Statement st = con.createStatement();
        st.executeUpdate("INSERT INTO V8_CONTAINER (CONTAINER_UUID, META_TYPE_UUID, NAME) VALUES ('sync-" + STAMP + "', 'ID29', 'sales.bqy')");
        st.executeUpdate("INSERT INTO V8_CONT_VERSION (CONTAINER_UUID, VERSION_NUMBER, LAST_MODIFIED_DATE) VALUES ('sync-" + STAMP + "', 1, NOW())");

        PersistenceManager pm = PersistenceManager.newInstance(DBConstants.DB_MYSQL, con, PersistenceManager.TYPE_AUTO_COMMIT);
        ServiceDatabase sdb = new ServiceDatabase();
        sdb.joinTransaction(pm);
        long requestId = sdb.insertHarvesterRequest("administrator", "subject-" + STAMP, HarvesterRequest.HIGH_PRIORITY);
        long syncActionId = sdb.insertRequestAction(HarvesterConstants.SYNCHRONIZE_COMMAND, null, -1, requestId, HarvesterRequest.NOW, HarvesterConstants.STATUS_PENDING_EXECUTION, HarvesterRequest.HIGH_PRIORITY,
                "administrator", "subject-" + STAMP, "synchronize");
        pm.closeTransaction();
        con.setAutoCommit(true);

        while (status(syncActionId) == HarvesterConstants.STATUS_PENDING_EXECUTION) {
            Thread.sleep(500);
        }
        assertEquals(HarvesterConstants.STATUS_EXECUTION_SUCCESSFUL, status(syncActionId));
        // the synchronize queued the harvest of that document for the same requester; a worker takes
        // it and looks the requester up through the GSM: no such subject, so it fails (303)
        long harvestActionId = number(con, "SELECT hr_action_id FROM V8_HS_ACTION_LOG WHERE hr_request_id=? AND command_id=201", requestId);
        assertTrue(harvestActionId > 0);
        while (status(harvestActionId) == HarvesterConstants.STATUS_PENDING_EXECUTION) {
            Thread.sleep(500);
        }
        assertEquals(HarvesterConstants.STATUS_FAILURE, status(harvestActionId));
    }
}
