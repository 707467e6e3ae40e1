/*
 * Starts the server, resets a fixed resource's rows directly in the database and signs in as
 * administrator. It checks that the authorization service sees no grant and no role mask. It then
 * writes one grant and two role masks behind the service and confirms the cache still answers 0.
 * Next it launches Notify in a child JVM, which sends the three notifications. The test polls
 * until all three counts reach 1, uses the child's output as the assertion message, and kills the
 * child in finally.
 */
package com.prilenor.one.services.utils;

import static org.junit.Assert.assertEquals;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.client.LoginInfo;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationConst;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.authorization.RoleMask;
import com.prilenor.one.services.authorization.config.RoleDef;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;
import com.prilenor.one.system.ServerStartTest;
import com.prilenor.one.utils.CorbaClient;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * HPSUEventHandler as a user runs it, in another JVM with the README's ORB settings, against the
 * server started behind the licence check (ServerStartTest.startBehindTheCheck): a resource's
 * grants and role mask, and another owner's new role mask, written in the database behind the
 * running authorization service's cache, are read anew by that service once its event manager
 * gets the resource change (the handler's main), the role mask change and the role mask added,
 * pushed through the publisher's event source. Needs the MariaDB database of .ci/run, and the
 * ports 1800 and 1801.
 */
public class HPSUEventHandlerTest
{
    /**
     * Covers the whole class, server start included. 240 s leaves room for startup plus the 60 s
     * poll.
     */
    @ClassRule
    public static Timeout limit = Timeout.seconds(240);

    /** The resource whose change HPSUEventHandler's main notifies. */
    static final Uuid RESOURCE = new Uuid("000001023c47c63e-0000-1088-ac1b10de");

    /**
     * Binds each value in order as a string parameter, then executes the statement as an update.
     */
    static void sql(Connection c, String sql, String... values) throws Exception
    {
        PreparedStatement ps = c.prepareStatement(sql);
        for (int i = 0; i < values.length; i++)
            ps.setString(i + 1, values[i]);
        ps.executeUpdate();
        ps.close();
    }

    @Test
    public void aResourceChangeAndARoleMaskChangeReachTheAuthorizationService() throws Exception
    {
        ServerStartTest.startBehindTheCheck(ServerStartTest.home());
        // the resource, owned by the administrator, with no grants and no role mask yet
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        // RESOURCE is fixed rather than random, so its rows are deleted before inserting to let a
        // rerun start from the same state.
        sql(c, "DELETE FROM V8_RESOURCE_OWNER WHERE RESOURCE_ID = ?", RESOURCE.toString());
        sql(c, "DELETE FROM V8_ACCESS_CTRL WHERE RESOURCE_ID = ?", RESOURCE.toString());
        sql(c, "DELETE FROM V8_PUBMASK WHERE OWNER_ID = ?", RESOURCE.toString());
        sql(c, "INSERT INTO V8_RESOURCE_OWNER (RESOURCE_ID, OWNER_ID, TYPE_ID) VALUES (?, ?, ?)", RESOURCE.toString(),
            AuthenticationConst.ADMINISTRATOR_UUID.toString(), ResourceTypeUuidListDef.SUBJECT.toString());

        // Port 1800 is the same port the child later receives as its second argument.
        Client admin = ClientFactory.connect(new NetAddress("127.0.0.1", 1800)).createClient();
        // The session lasts 60 * 60 * 1000 ms, which is one hour.
        admin.createSession(new LoginInfo(new NamePrincipal("administrator"),
            new StringCredential("administrator", StringCredential.PASSWORD), (Uuid) null, 60 * 60 * 1000L));
        AuthorizationService authorization = (AuthorizationService) admin.acquireService(AuthorizationService.type);
        // A random owner, so its role mask row is new on every run.
        Uuid added = new Uuid(true);
        // All three counts are array lengths and so never negative; a sum of 0 means each one is
        // 0.
        assertEquals(0, grants(authorization) + masks(authorization, RESOURCE) + masks(authorization, added));

        // a grant (the view role to everyone) and the role masks of the resource and of another
        // owner, written behind the service: it answers from its cache
        String world = AuthenticationConst.WORLD_GROUP_UUID.toString();
        sql(c, "INSERT INTO V8_ACCESS_CTRL (RESOURCE_ID, ACCESSOR_ID, ACCESSOR_TYPE, GRANT_ID, GRANT_TYPE) VALUES (?, ?, 2, ?, 1)",
            RESOURCE.toString(), world, RoleDef.VIEW.toString());
        // The same world/view mask row goes to two owners: RESOURCE (reported as changed) and
        // added (reported as added).
        for (String owner : new String[] {RESOURCE.toString(), added.toString()})
            sql(c, "INSERT INTO V8_PUBMASK (OWNER_ID, TYPE_ID, ACCESSOR_ID, ACCESSOR_TYPE, GRANT_ID, GRANT_TYPE) VALUES (?, ?, ?, 2, ?, 1)",
                owner, RoleMask.FILE_TYPE.getType().toString(), world, RoleDef.VIEW.toString());
        c.close();
        // Still 0 after the inserts, which shows the service answers from its cache and not from
        // the database.
        assertEquals(0, grants(authorization) + masks(authorization, RESOURCE) + masks(authorization, added));

        // The child's stdout and stderr go into this file, and its text becomes the message of
        // each assertion.
        File printed = File.createTempFile("hpsu", ".txt");
        // The child runs with the same java binary and classpath. It is a fresh JVM, so the ORB
        // settings are passed as -D options.
        Process notify = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"),
            "-Dorg.omg.CORBA.ORBClass=com.sun.corba.ee.impl.orb.ORBImpl",
            "-Dorg.omg.CORBA.ORBSingletonClass=com.sun.corba.ee.impl.orb.ORBSingleton",
            "-Dorg.omg.CORBA.ORBServerId=1", "-Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true",
            Notify.class.getName(), "127.0.0.1", "1800", added.toString()).redirectErrorStream(true).redirectOutput(printed).start();
        try
        {
            // the source's push thread hands the events on 10 s after its start
            for (int i = 0; i < 120 && grants(authorization) + masks(authorization, RESOURCE) + masks(authorization, added) < 3; i++)
                Thread.sleep(500);
            String text = new String(Files.readAllBytes(printed.toPath()));
            // A sum of 3 could also be reached as 0+1+2 and similar, so each count is checked on
            // its own to be exactly 1.
            assertEquals(text, 1, grants(authorization));
            assertEquals(text, 1, masks(authorization, RESOURCE));
            assertEquals(text, 1, masks(authorization, added));
        }
        finally
        {
            // HPSUEventHandler's main keeps the child running, so it has to be killed.
            notify.destroy();
        }
    }

    static int grants(AuthorizationService authorization) throws Exception
    {
        // One resource in, one permission entry out; its accessor list length is the number of
        // grants.
        return authorization.getPermissions(new Uuid[] {RESOURCE})[0].getAccessorList().length;
    }

    static int masks(AuthorizationService authorization, Uuid owner) throws Exception
    {
        // The number of resource masks in the owner's role mask.
        return authorization.getRoleMask(owner).getResourceMaskList().length;
    }

    /**
     * A role mask added (for the owner of the third argument) and the resource's role mask
     * changed, then HPSUEventHandler's main (the resource changed), which stays up.
     */
    public static class Notify
    {
        public static void main(String[] args) throws Exception
        {
            new CorbaClient(null);
            // args are host, port, and the owner whose role mask was added.
            HPSUEventHandler handler = new HPSUEventHandler(args[0], Integer.parseInt(args[1]));
            // The added mask is sent first, then the changed mask, then main reports the resource
            // change.
            handler.notifyRoleMaskAdded(new Uuid(args[2]));
            handler.notifyRoleMaskChanged(RESOURCE);
            HPSUEventHandler.main(new String[] {args[0], args[1]});
        }
    }
}
