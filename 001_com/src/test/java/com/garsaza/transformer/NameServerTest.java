package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garsaza.transformer.storage.SQLResourcesTest;

import com.prilenor.one.system.ServerStartTest;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The name server's jobs as the other agents reach it (an agent's name and config.dat password,
 * behind the users' licence check), in the server that starts the agents of its TRCP entry:
 * agent configurations, platforms and hosts, products, data sources, SQR engines and domain
 * properties over the shipped schema and seed rows. Its changes are privileged commands.
 */
public class NameServerTest
{
    /** The server waits for every agent to register, with no limit of its own. */
    @ClassRule
    public static Timeout limit = Timeout.seconds(180);

    private static boolean contains(ResultVector agents, String name) throws Exception
    {
        for (int i = 0; i < agents.size(); i++)
            if (name.equals(((ServiceAgentInstance) agents.elementAt(i)).getName()))
                return true;
        return false;
    }

    @Test
    public void agentConfigurationsHostsProductsEnginesAndDomainPropertiesAndARefusedChange() throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        SQLResourcesTest.loadSchema(c);
        c.close();
        System.setProperty("delay", "1");
        ServerStartTest.start(ServerStartTest.home());

        NameServer ns = new STSNameServer("JobFactory1", "pwJF1", InetAddress.getByName("127.0.0.1"), 1498, null);

        // agent configurations: the five agents of the seed rows, and one agent's own settings
        ResultVector agents = (ResultVector) ns.submit(new ListServiceAgentInstancesCommand());
        assertEquals(5, agents.size());
        assertTrue(contains(agents, "EventServer1"));
        SAConfig jf = (SAConfig) ns.submit(new AcquireConfigurationCommand("JobFactory1"));
        assertTrue(jf instanceof SQRJobFactoryConfig);
        assertEquals(1496, jf.getPort());

        // hosts and platforms of the seed rows; products, data sources and SQR engines (none seeded)
        Platform platform = (Platform) ((ResultVector) ns.submit(new ListPlatformsCommand())).elementAt(0);
        ResultVector hosts = (ResultVector) ns.submit(new ListHostsCommand());
        assertEquals(1, hosts.size());
        assertEquals(platform.getIdentifier(), ((Host) hosts.elementAt(0)).getPlatform().getIdentifier());
        assertEquals(0, ((ResultVector) ns.submit(new ListProductsCommand())).size());
        assertEquals(0, ((ResultVector) ns.submit(new ListDataSourcesCommand())).size());

        // a change is a privileged command: it needs a user's session (the licence refuses every
        // one), and an agent, which has none, is refused
        try
        {
            ns.submit(new CreateHostCommand("127.0.0.2", "example.test", platform));
            fail("an agent made a host");
        }
        catch (TransformerException expected)
        {
            assertTrue(expected.toString(), expected.toString().contains("UnauthorizedException:AccessDenied"));
        }
        ns = new STSNameServer("JobFactory1", "pwJF1", InetAddress.getByName("127.0.0.1"), 1498, null);
        assertEquals(1, ((ResultVector) ns.submit(new ListHostsCommand())).size());

        // SQR engines and the domain properties of the seed rows
        assertEquals(0, ((ResultVector) ns.submit(new ListSQREnginesCommand())).size());
        DomainProperties dp = (DomainProperties) ns.submit(new GetDomainPropertiesCommand());
        assertEquals("local", dp.getName());
    }
}
