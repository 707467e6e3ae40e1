/*
 * Checks, as a connected agent sees them, the name server's read commands and one refused write.
 * The test starts the server and connects as the JobFactory1 agent. It then lists agents and hosts
 * and reads one agent's configuration and the domain properties. Last, it tries to create a host.
 * The two private helpers scan a ResultVector by index for a named entry, so the assertions do not
 * depend on the order of the seed rows. The refused change is checked twice: once by the exception
 * text, and once by listing the hosts again over a new connection.
 */
package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;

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

    /**
     * Every element is cast to ServiceAgentInstance, so a vector of any other type fails with
     * ClassCastException instead of returning false; an empty vector gives false.
     */
    private static boolean contains(ResultVector agents, String name) throws Exception
    {
        for (int i = 0; i < agents.size(); i++)
            if (name.equals(((ServiceAgentInstance) agents.elementAt(i)).getName()))
                return true;
        return false;
    }

    /**
     * Returns the first Host whose hostname equals name exactly, or null when none does, which
     * lets callers assert absence with assertNull.
     */
    private static Host host(ResultVector hosts, String name) throws Exception
    {
        for (int i = 0; i < hosts.size(); i++)
            if (name.equals(((Host) hosts.elementAt(i)).getHostname()))
                return (Host) hosts.elementAt(i);
        return null;
    }

    @Test
    public void agentConfigurationsHostsProductsEnginesAndDomainPropertiesAndARefusedChange() throws Exception
    {
        // The server is started before the name server is built, so the commands below have a
        // running server to reach.
        ServerRepositoryTest.startServer();

        NameServer ns = new STSNameServer("JobFactory1", "pwJF1", InetAddress.getByName("127.0.0.1"), 1498, null);

        // agent configurations: the agents of the seed rows, and one agent's own settings
        ResultVector agents = (ResultVector) ns.submit(new ListServiceAgentInstancesCommand());
        assertTrue(contains(agents, "EventServer1"));
        assertTrue(contains(agents, "Repository1"));
        SAConfig jf = (SAConfig) ns.submit(new AcquireConfigurationCommand("JobFactory1"));
        assertTrue(jf instanceof SQRJobFactoryConfig);
        // The agent's own configured port, which differs from the 1498 that the name server is
        // reached on.
        assertEquals(1496, jf.getPort());

        // the seed host on the seed platform; products, data sources and SQR engines answer too
        Host host = host((ResultVector) ns.submit(new ListHostsCommand()), "127.0.0.1");
        assertEquals("PLAT1", host.getPlatform().getIdentifier().toString());
        assertTrue(ns.submit(new ListProductsCommand()) instanceof ResultVector);
        assertTrue(ns.submit(new ListDataSourcesCommand()) instanceof ResultVector);
        assertTrue(ns.submit(new ListSQREnginesCommand()) instanceof ResultVector);
        DomainProperties dp = (DomainProperties) ns.submit(new GetDomainPropertiesCommand());
        assertEquals("local", dp.getName());

        // a change is a privileged command: it needs a user's session (the licence refuses every
        // one), and an agent, which has none, is refused
        try
        {
            // The seed host's own platform is passed, so only the missing privilege can cause the
            // refusal, not a bad argument.
            ns.submit(new CreateHostCommand("127.0.0.2", "example.test", host.getPlatform()));
            fail("an agent made a host");
        }
        catch (TransformerException expected)
        {
            // The cause is matched in the exception's text, and that text is the failure message,
            // so a refusal of any other kind shows what actually went wrong.
            assertTrue(expected.toString(), expected.toString().contains("UnauthorizedException:AccessDenied"));
        }
        // A new connection lists the hosts afresh, so a host stored despite the exception would
        // show up here; null means nothing was created.
        ns = new STSNameServer("JobFactory1", "pwJF1", InetAddress.getByName("127.0.0.1"), 1498, null);
        assertNull(host((ResultVector) ns.submit(new ListHostsCommand()), "127.0.0.2"));
    }
}
