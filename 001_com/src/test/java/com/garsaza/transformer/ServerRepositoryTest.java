package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garsaza.transformer.storage.SQLResourcesTest;
import com.garsaza.transformer.utils.ConversionRoutines;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.system.Server;
import com.prilenor.one.system.ServerStartTest;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Starts the server from the shipped server.xml with -Dname=transformer: its TRCP entry runs
 * SuperServerImpl, which starts the agents of etc/transformer.dat (the service broker among them
 * registers the TRCP service the publisher sends its commands through). The publisher's jobs run
 * as a signed-in user, and every sign-in and lookup goes through the GSM, which refuses them on
 * the refused licence; so the folders are reached behind it, at the repository agent, as an
 * agent (config.dat's password), or behind the agents' own checks, with the services that an
 * agent's client thread makes for a session. Needs the MariaDB database of .ci/run and the ports
 * 1800, 1801 and 1493-1498.
 */
public class ServerRepositoryTest
{
    private static InetAddress local;

    /** The server waits for every agent to register, with no limit of its own. */
    @ClassRule
    public static Timeout limit = Timeout.seconds(180);

    @BeforeClass
    public static void startServer() throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        SQLResourcesTest.loadSchema(c);
        c.close();

        System.setProperty("delay", "1");
        local = InetAddress.getByName("127.0.0.1");
        ServerStartTest.start(ServerStartTest.home());
    }

    @Test(timeout = 60000)
    public void theAgentsOfTheServerAnswerAndTheRepositoryServesTheRootFolder() throws Exception
    {
        assertTrue(Server.hasSystemStarted());
        // the service broker that the TRCP entry started answers its agents
        assertNull(new STSServiceBroker("ServiceBroker1", "pwSB1", local, 1497, null).submit(new PingServiceBrokerCommand("ping")));
        STSRepositoryAgent rm = new STSRepositoryAgent("Repository1", "pwRM1", local, 1495, null);
        Folder root = (Folder) rm.submit(new GetFolderByPathCommand("/"));
        assertEquals("REPORTMART", root.getIdentifier().toString());
        assertEquals("/", root.getFullPathName());
        assertTrue(rm.submit(new ListFolderCommand()) instanceof ResultVector);
    }

    @Test(timeout = 60000)
    public void aFolderThatIsNotThereIsRefused() throws Exception
    {
        STSRepositoryAgent rm = new STSRepositoryAgent("Repository1", "pwRM1", local, 1495, null);
        try
        {
            rm.submit(new GetFolderByPathCommand("/No such folder"));
            fail("a path that is not there was found");
        }
        catch (ContainerNotFoundException expected)
        {
        }
    }

    @Test(timeout = 60000)
    public void theBrokersUsersAndTheServersSessionStopAtTheRefusedLicence() throws Exception
    {
        // a user's sign-in at the service broker, as the publisher's TRCP service makes it
        try
        {
            new ServiceBroker("administrator", "password", local, 1497, null, null);
            fail("a user signed in without a licence");
        }
        catch (TransformerException expected)
        {
            // the broker answers with the licence refusal, which the client reports as unexpected
            assertEquals(ErrorMessages.m_UNEXPECTED_EXCEPTION, expected.getMessage());
        }
        // a folder made in the server's own session: the agent checks the session first
        STSRepositoryAgent rm = new STSRepositoryAgent("Repository1", "pwRM1", local, 1495, null);
        RequestContext rc = ConversionRoutines.getServerClient().getRequestContext();
        try
        {
            rm.submit(new SessionCommand(new CreateFolderCommand("Regional Sales"), rc));
            fail("a folder was made without a licence");
        }
        catch (TransformerException expected)
        {
            // the agent's check of the session asks the GSM, which refuses the licence
            assertTrue(String.valueOf(expected.getParameters()), String.valueOf(expected.getParameters()).contains("ExpiredLicenseKeyException"));
        }
        try
        {
            rm.submit(new GetFolderByPathCommand("/Regional Sales"));
            fail("the refused folder was stored");
        }
        catch (ContainerNotFoundException expected)
        {
        }
    }

    @Test(timeout = 60000)
    public void aFolderMadeBehindTheSessionCheckStopsAtTheAuthorizationLookupAndIsRolledBack() throws Exception
    {
        // the administrator that the agent's session check would have resolved (it asks the GSM,
        // which refuses, so he is made here with the rights of his role)
        final User administrator = new User()
        {
            public boolean canRead(Uuid id)
            {
                return true;
            }

            public boolean canWrite(Uuid id)
            {
                return true;
            }
        };
        administrator.setIdentifier(new Identifier(new Uuid(true).toString()));
        administrator.setName("administrator");
        administrator.setGroup(Group.m_WORLD);
        // the repository agent's services as its client thread makes them for a session, past the check
        CommonServices rm = new CommonServices(null, CommonServices.getNameServerInstance(),
                                               SuperServerImpl.lookupAgent(local, 1495))
        {
            public User getUser()
            {
                return administrator;
            }
        };
        rm.initUserContext(new UserContext(null));
        try
        {
            new CreateFolderCommand("Sales Archive").execute(rm);
            fail("a folder was registered without a licence");
        }
        catch (TransformerException expected)
        {
            // the new folder is registered with the authorization service, which is looked up
            // through the GSM: the licence refusal again
            assertTrue(String.valueOf(expected.getParameters()), String.valueOf(expected.getParameters()).contains("ExpiredLicenseKeyException"));
        }
        // the folder's rows were rolled back
        assertEquals("[]", stored("SELECT NAME FROM V8_CONTAINER WHERE NAME = ?", "Sales Archive"));
    }

    @Test(timeout = 60000)
    public void theNameServerKeepsAHostAndRefusesASecondHostOfOneAddress() throws Exception
    {
        CommonServices ns = nameServer();
        Platform platform = (Platform) ((ResultVector) new ListPlatformsCommand().execute(ns)).elementAt(0);
        Host host = (Host) new CreateHostCommand("127.0.0.2", "local", platform).execute(ns);
        try
        {
            host.setDomain("lab");
            new ChangeHostPropertiesCommand(host).execute(ns);
            assertEquals("lab", host(ns, "127.0.0.2").getDomain());
            assertEquals("[lab]", stored("SELECT DOMAIN FROM V8_HOST WHERE HOSTNAME = ?", "127.0.0.2"));
            try
            {
                // the address of the seeded host (HOST1) again
                new CreateHostCommand("127.0.0.1", "local", platform).execute(ns);
                fail("a second host of one address was stored");
            }
            catch (AlreadyDefinedException expected)
            {
            }
        }
        finally
        {
            new DeleteHostCommand(host).execute(ns);
        }
        assertNull(host(ns, "127.0.0.2"));
        assertEquals("[]", stored("SELECT DOMAIN FROM V8_HOST WHERE HOSTNAME = ?", "127.0.0.2"));
        assertNotNull(host(ns, "127.0.0.1"));
    }

    @Test(timeout = 60000)
    public void anSQREngineIsKeptOncePerHostForAnEngineTypeOfItsPlatformAndDeleted() throws Exception
    {
        CommonServices ns = nameServer();
        Host host = Host.get(ns, new Identifier("HOST1"));
        SQRExecutable engine = (SQRExecutable) new CreatePREngineCommand(executable(host), "ENG1").execute(ns);
        String id = engine.getIdentifier().toString();
        try
        {
            // the product of the host's platform and the engine type (schema/transformer.sql)
            assertEquals("PLAT1ENG1", engine.getSQRProduct().getIdentifier().toString());
            assertEquals("[PLAT1ENG1]", stored("SELECT PRODUCT_UUID FROM V8_SQRINST_PROD WHERE SQR_INSTANCE_UUID = ?", id));
            try
            {
                new CreatePREngineCommand(executable(host), "ENG1").execute(ns);
                fail("a second engine of one type was kept for one host");
            }
            catch (AlreadyDefinedException expected)
            {
            }
            try
            {
                new CreatePREngineCommand(executable(host), "No engine").execute(ns);
                fail("an engine type without a product for the platform was kept");
            }
            catch (BadParameterException expected)
            {
            }
        }
        finally
        {
            new DeletePREngine(engine).execute(ns);
        }
        assertEquals("[]", stored("SELECT SQR_INSTANCE_UUID FROM V8_SQR_INSTANCE WHERE SQR_INSTANCE_UUID = ?", id));
    }

    @Test(timeout = 60000)
    public void anSQREngineStoredWithoutSubServicesIsDeletedWithoutThem() throws Exception
    {
        CommonServices ns = nameServer();
        Host host = Host.get(ns, new Identifier("HOST1"));
        SQRExecutable engine = (SQRExecutable) new CreatePREngineCommand(executable(host), "ENG1").execute(ns);
        String id = engine.getIdentifier().toString();
        try
        {
            // store saves the executable alone when the server has no sub service list
            new PRServer(engine, null).deletePersistent(ns);
            assertEquals("[]", stored("SELECT SQR_INSTANCE_UUID FROM V8_SQR_INSTANCE WHERE SQR_INSTANCE_UUID = ?", id));
        }
        finally
        {
            new DeletePREngine(engine).execute(ns);
        }
    }

    @Test(timeout = 60000)
    public void domainPropertiesWithATextValueUnderATimeToLiveNameAreNotKeptHalfRead() throws Exception
    {
        CommonServices ns = nameServer();
        // a user defined attribute under the name of a built-in property, as the Domain
        // Properties menu adds one, stored beside the built-in row
        DomainProperties dp = DomainProperties.getDomainProperties(ns);
        dp.getUserDefinedAttributes().addElement(new Attribute("SCHED_IL_TTL", "one week"));
        new ChangeDomainPropertiesCommand(dp).execute(ns);
        try
        {
            DomainProperties.invalidateCache(ns);
            for (int i = 0; i < 2; i++)
            {
                try
                {
                    DomainProperties.getDomainProperties(ns);
                    fail("half read domain properties were returned");
                }
                catch (NumberFormatException expected)
                {
                }
            }
        }
        finally
        {
            Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
            c.createStatement().executeUpdate("DELETE FROM V8_DOMAIN_PROPS WHERE VALUE = 'one week'");
            c.close();
            DomainProperties.invalidateCache(ns);
        }
        assertEquals("local", DomainProperties.getDomainProperties(ns).getName());
    }

    @Test(timeout = 60000)
    public void aContainerSavedAgainWhileItsEntryAwaitsConfirmationIsPublishedAfterTheConfirmation() throws Exception
    {
        CommonServices rm = new CommonServices(null, CommonServices.getNameServerInstance(),
                                               SuperServerImpl.lookupAgent(local, 1495));
        rm.initUserContext(new UserContext(null));
        VirtualPublishLogStorage log = new VirtualPublishLogStorage();
        log.setEffectiveDate(rm, new Date());
        Identifier id = new Identifier("SRT-DOC");
        long now = System.currentTimeMillis();
        log.createPublishLogEntry(rm, new PublishLogEntry(id, "Budget", new Identifier("REPORTMART"), 2,
            "com.garsaza.transformer.Link", new Date(now - 60000), false));
        ResultVector batch = log.fetchPublishLogs(rm);
        assertEquals(1, batch.size());
        // saved again before the subscriber confirms the batch
        log.createPublishLogEntry(rm, new PublishLogEntry(id, "Budget v2", new Identifier("REPORTMART"), 1,
            "com.garsaza.transformer.Link", new Date(now - 1000), false));
        log.confirm(rm, ((PublishLogEntry) batch.elementAt(0)).getIdentifier().toString());
        ResultVector next = log.fetchPublishLogs(rm);
        assertEquals(1, next.size());
        assertEquals("Budget v2", ((PublishLogEntry) next.elementAt(0)).getContainerName());
    }

    /** An SQR engine's executable on that host, its product still to be chosen. */
    private static SQRExecutable executable(Host host)
    {
        return new SQRExecutable(null, host, null, "/opt/sqr/bin/sqr", "/opt/sqr", "sqr", "sqr");
    }

    /**
     * The name server's services for an agent's session (no user) as its client thread makes them:
     * the commands run as the thread runs them once the check of privileged commands (which asks
     * the GSM) has passed.
     */
    private static CommonServices nameServer() throws Exception
    {
        CommonServices ns = new CommonServices(null, CommonServices.getNameServerInstance(),
                                               SuperServerImpl.lookupAgent(local, 1498));
        ns.initUserContext(new UserContext(null));
        return ns;
    }

    /** The first column of the rows that the query with this one value finds. */
    public static String stored(String sql, String value) throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        PreparedStatement ps = c.prepareStatement(sql);
        ps.setString(1, value);
        ResultSet rs = ps.executeQuery();
        List found = new ArrayList();
        while (rs.next())
            found.add(rs.getString(1));
        c.close();
        return found.toString();
    }

    private static Host host(CommonServices ns, String name) throws Exception
    {
        ResultVector hosts = (ResultVector) new ListHostsCommand().execute(ns);
        for (int i = 0; i < hosts.size(); i++)
        {
            if (((Host) hosts.elementAt(i)).getHostname().equals(name))
                return (Host) hosts.elementAt(i);
        }
        return null;
    }
}
