/*
 * Starts the server at most once per JVM, takes the system client its LSM holds, and goes through
 * the GSM's property locator for every property manager it uses. The single test reads seeded
 * values of the usage service. It then writes one property under TEST_RESOURCE through one manager
 * and reads it back through a second manager from the locator. @AfterClass deletes the stored
 * values of TEST_RESOURCE directly over JDBC, so the written property does not stay in the
 * database.
 */
package com.prilenor.one.component.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.globalservicemanager.GSMPropertyMgrInfo;
import com.prilenor.one.services.globalservicemanager.LSMFinder;
import com.prilenor.one.services.globalservicemanager.PropertyLocator;
import com.prilenor.one.services.globalservicemanager.PropertyManagerType;
import com.prilenor.one.services.globalservicemanager.proxy.GSMPropertyMgrProxy;
import com.prilenor.one.services.mgmt.usage.UsageService;
import com.prilenor.one.system.Server;
import com.prilenor.one.system.ServerStartTest;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The property manager (V8_PROP_*) as the server wires it: the server is started once from the
 * shipped server.xml (behind the GSM's licence check, which refuses), the system client that the
 * server hands to its LSM asks the GSM's property locator for a service-type property manager,
 * reads the seeded properties of the usage service, and writes and reads back a property of its
 * own.
 * Needs the MariaDB database of .ci/run (schema core.sql) and the ports 1800 and 1801.
 */
public class PropertyManagerTest {

    /** The property type id (resource id) under which this test writes. */
    static final Uuid TEST_RESOURCE = new Uuid(true);

    /**
     * Set in startServer and shared by the test; every locator call passes it as the caller.
     */
    static Client client;

    @BeforeClass
    public static void startServer() throws Exception {
        // Skipped when another test class in the same JVM has already started the server, so the
        // server is not started twice.
        if (!Server.hasSystemStarted()) {
            ServerStartTest.start(ServerStartTest.home());
        }
        // the system client that the server hands to its LSM and services
        client = LSMFinder.getLSM().getClient();
    }

    @AfterClass
    public static void removeTestValues() throws Exception {
        // Runs after the test even when it fails, removing the values written under TEST_RESOURCE;
        // the connection is closed in finally.
        Connection conn = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        try {
            PreparedStatement ps = conn.prepareStatement("DELETE FROM V8_PROP_VALUE WHERE RESOURCE_ID = ?");
            ps.setString(1, TEST_RESOURCE.toString());
            ps.executeUpdate();
        } finally {
            conn.close();
        }
    }

    /**
     * The timeout bounds the remote calls to the GSM, so a call that hangs fails the test.
     */
    @Test(timeout = 120000)
    public void readsSeededAndWrittenPropertiesThroughTheGsm() throws Exception {
        PropertyLocator locator = client.getGlobalServiceManager().getPropertyLocatorInterface();

        // the usage service's seeded properties; its confidential password comes obscured
        PropertyManager usage = locator.getPropertyManager(client,
            new GSMPropertyMgrInfo(PropertyManagerType.serviceType, UsageService.type));
        // getProperty returns the general property type; scalar properties are cast to read their
        // values.
        ScalarProperty user = (ScalarProperty) usage.getProperty("com.prilenor.one.services.mgmt.usage.dbusername");
        assertEquals("root", user.getValue());
        ScalarProperty enabled = (ScalarProperty) usage.getProperty("com.prilenor.one.services.mgmt.usage.isTrackingEnabled");
        // The tracking flag is compared as an object and must come back as Boolean.TRUE.
        assertEquals(Boolean.TRUE, enabled.getValueAsObject());
        assertNotNull(usage.getProperty("com.prilenor.one.services.mgmt.usage.dbpassword"));

        // write a property of a resource of its own and read it back through a new manager
        GSMPropertyMgrInfo mine = new GSMPropertyMgrInfo(PropertyManagerType.serviceType, TEST_RESOURCE);
        PropertyManager manager = locator.getPropertyManager(client, mine);
        // The model of the generic string definition supplies a scalar property, which is given
        // this test's name and value before it is set.
        ScalarProperty property = (ScalarProperty) ((PropertyDefinition) manager.getPropertyDefinitions()
            .get(PropertyConst.GENERIC_STRING_PROPERTY_DEFINITION_UUID)).getPropertyModel();
        property.setName("com.prilenor.one.component.property.test");
        property.setValue("written through the GSM");
        // After setProperty the manager is updated through GSMPropertyMgrProxy, so the cast
        // assumes the locator hands out that proxy type; a ClassCastException here means it does
        // not.
        manager.setProperty(property);
        ((GSMPropertyMgrProxy) manager).update(client);

        // A second manager from the locator, not the one written through, so the value has to come
        // back from where the GSM stored it rather than from local state.
        PropertyManager again = locator.getPropertyManager(client, mine);
        ScalarProperty read = (ScalarProperty) again.getProperty("com.prilenor.one.component.property.test");
        assertNotNull(read);
        assertEquals("written through the GSM", read.getValue());
        assertTrue(Server.hasSystemStarted());
    }
}
