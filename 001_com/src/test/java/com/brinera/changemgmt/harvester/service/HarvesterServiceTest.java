package com.brinera.changemgmt.harvester.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertNotNull;

import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.harvester.engine.Harvester;
import com.brinera.changemgmt.harvester.engine.HarvesterTest;
import com.brinera.changemgmt.harvester.service.db.ServiceDatabase;
import com.brinera.changemgmt.harvester.service.impl.HarvesterServiceImpl;
import com.brinera.changemgmt.harvester.service.request.HarvesterRequest;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.prilenor.one.common.ExpiredLicenseKeyException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.globalservicemanager.PropertyManagerType;
import com.prilenor.one.services.globalservicemanager.GSMPropertyMgrInfo;
import com.prilenor.one.services.globalservicemanager.impl.GlobalServiceManagerImpl;
import com.prilenor.one.services.globalservicemanager.proxy.GSMPropertyMgrProxy;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.system.Server;
import com.prilenor.one.system.ServerStartTest;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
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
 * $HYPERION_HOME holds no others): its cleanup thread frees a remove request that a gone worker left
 * locked and a worker removes the document; a synchronize request queues the harvest of a repository
 * document not yet harvested; auto-harvest is enabled and disabled in the GSM's property store.
 * Needs the MariaDB database of .ci/run, and the ports 1800 and 1801.
 */
public class HarvesterServiceTest {

    static final String URL = "jdbc:mysql://127.0.0.1:3306/test";

    static final String STAMP = Long.toString(System.currentTimeMillis(), 36);

    static Connection con;

    static long removeActionId;

    static HarvesterServiceImpl service;

    @BeforeClass
    public static void startServer() throws Exception {
        con = DriverManager.getConnection(URL, "root", "");
        PersistenceManager pm = PersistenceManager.newInstance(0, con, PersistenceManager.TYPE_TRANSACTIONAL);
        File dir = Files.createTempDirectory("harvester-service").toFile();
        Database db = new Database();
        db.joinTransaction(pm);
        new Harvester().harvestDocument("remove-" + STAMP, 1, "/Tests", "orders.bqy",
                HarvesterTest.writeDataModelDocument(dir).getPath(), "application/x-brioquery", new Date(),
                TimeZone.getTimeZone("UTC"), db, "UTF-8");

        // a remove request that a worker of a server gone two hours ago had locked
        ServiceDatabase sdb = new ServiceDatabase();
        sdb.joinTransaction(pm);
        long requestId = sdb.insertHarvesterRequest("administrator", "subject-" + STAMP, 3);
        removeActionId = sdb.insertRequestAction(202, "remove-" + STAMP, 1, requestId, HarvesterRequest.NOW, 301, 3,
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
        ServerStartTest.start(etc, "file:etc/", etc.toURI().toString());
        service = (HarvesterServiceImpl) built(HarvesterServiceImpl.class);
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
        st.executeUpdate("DELETE FROM V8_METATYPE WHERE META_TYPE_UUID='bqy-" + STAMP + "'");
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
        while (status(removeActionId) == 301) {
            Thread.sleep(500);
        }
        assertEquals(302, status(removeActionId));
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

    /**
     * Sets the flag as setEnabled does; the refused licence stops it at the caller's context, so
     * the values it set go to the GSM's property store as the update behind that check hands them
     * on. Then the service reads the flag back through a new property manager.
     */
    private static boolean enable(boolean enable) throws Exception {
        try {
            service.setEnabled(new RequestContext(new Uuid(true), new Uuid(true), new Uuid(true), (short) 0, "admin"), enable);
            fail("a request context was taken without a licence");
        } catch (ExpiredLicenseKeyException expected) {
        }
        Field manager = HarvesterServiceImpl.class.getDeclaredField("m_propManager");
        manager.setAccessible(true);
        Method gsm = GlobalServiceManagerImpl.class.getDeclaredMethod("getGSM");
        gsm.setAccessible(true);
        ((GlobalServiceManagerImpl) gsm.invoke(null)).updatePropertiesValues(null,
                new GSMPropertyMgrInfo(PropertyManagerType.serviceType, HarvesterService.type),
                ((GSMPropertyMgrProxy) manager.get(service)).getPropertyValues());
        manager.set(service, null);
        return service.isEnabled();
    }

    @Test
    public void autoHarvestIsEnabledAndDisabled() throws Exception {
        assertTrue(enable(true));
        assertFalse(enable(false));
    }

    @Test(timeout = 60000)
    public void synchronizeQueuesTheDocumentNotYetHarvested() throws Exception {
        // a BQY document of the repository, never harvested
        Statement st = con.createStatement();
        st.executeUpdate("INSERT INTO V8_METATYPE (META_TYPE_UUID, NAME) VALUES ('bqy-" + STAMP + "', 'application/x-brioquery')");
        st.executeUpdate("INSERT INTO V8_CONTAINER (CONTAINER_UUID, META_TYPE_UUID, NAME) VALUES ('sync-" + STAMP + "', 'bqy-" + STAMP + "', 'sales.bqy')");
        st.executeUpdate("INSERT INTO V8_CONT_VERSION (CONTAINER_UUID, VERSION_NUMBER, LAST_MODIFIED_DATE) VALUES ('sync-" + STAMP + "', 1, NOW())");

        PersistenceManager pm = PersistenceManager.newInstance(0, con, PersistenceManager.TYPE_AUTO_COMMIT);
        ServiceDatabase sdb = new ServiceDatabase();
        sdb.joinTransaction(pm);
        long requestId = sdb.insertHarvesterRequest("administrator", "subject-" + STAMP, 3);
        long syncActionId = sdb.insertRequestAction(203, null, -1, requestId, HarvesterRequest.NOW, 301, 3,
                "administrator", "subject-" + STAMP, "synchronize");
        pm.closeTransaction();
        con.setAutoCommit(true);

        while (status(syncActionId) == 301) {
            Thread.sleep(500);
        }
        assertEquals(302, status(syncActionId));
        // the synchronize queued the harvest of that document; a worker takes it and stops where it
        // asks the GSM for the requester's session manager (the refused licence): failed (303)
        long harvestActionId = number(con, "SELECT hr_action_id FROM V8_HS_ACTION_LOG WHERE hr_request_id=? AND command_id=201", requestId);
        assertTrue(harvestActionId > 0);
        while (status(harvestActionId) == 301) {
            Thread.sleep(500);
        }
        assertEquals(303, status(harvestActionId));
    }
}
