/*
 * Starts four agents once for the whole class: the name server, repository agent, event server and
 * job factory. It uses the copied config.dat and the schema loaded into the local test database.
 * Each agent goes through start, which sets the name property, runs init on the calling thread,
 * runs run on a daemon thread and then waits a second. The tests reach the agents through STS
 * clients on fixed ports (1498, 1495, 1493, 1496) with each agent's name and password from
 * config.dat. They also cover protocol negotiation, by rewriting ServiceAgent's static
 * PROTOCOL_STRING, and a raw TRCP stream sent over a loopback socket pair.
 */
package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.garsaza.transformer.storage.SQLResourcesTest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the name server, the repository agent, the event server and the job factory agent as
 * ServiceAgentHelper does (init, then run on a thread of its own), from the shipped schema, seed
 * rows and config.dat, and talks TRCP to them the way the other agents do.
 */
public class AgentsTest
{
    /**
     * The loopback address, set in startAgents before any test runs.
     */
    private static InetAddress local;

    /**
     * The name property is overwritten by the next call, so anything that reads it must do so
     * before start returns. Exceptions thrown by init fail startAgents, but those thrown by run
     * are only printed, so an agent that dies shows up later as a failed login. The one-second
     * sleep is the only wait for the agent's port to open.
     */
    private static void start(final ServiceAgentImpl agent, String name) throws Exception
    {
        System.setProperty("name", name);
        agent.init(null);
        Thread t = new Thread(name)
        {
            public void run()
            {
                try
                {
                    agent.run();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        };
        t.setDaemon(true);
        t.start();
        Thread.sleep(1000);
    }

    /**
     * Sets retries to 0 and delay to 1 before any agent starts. ConfigFile.setDirectory points
     * ConfigFile at the copied config.dat alongside the directory property. The name server is
     * started first.
     */
    @BeforeClass
    public static void startAgents() throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        SQLResourcesTest.loadSchema(c);
        c.close();

        File home = Files.createTempDirectory("transformer").toFile();
        new File(home, "etc").mkdirs();
        InputStream in = AgentsTest.class.getClassLoader().getResourceAsStream("config/etc/config.dat");
        Files.copy(in, new File(home, "etc/config.dat").toPath(), StandardCopyOption.REPLACE_EXISTING);
        in.close();
        System.setProperty("directory", home.getPath());
        System.setProperty("retries", "0");
        System.setProperty("delay", "1");
        ConfigFile.setDirectory(home.getPath());
        local = InetAddress.getByName("127.0.0.1");

        start(new NameServerImpl(), "NameServer1");
        start(new RepositoryAgentImpl(), "Repository1");
        start(new MultiTypeServerAgentImpl(), "EventServer1");
        start(new SQRJobFactoryImpl(), "JobFactory1");
    }

    @Test
    public void eachAgentAnswersAPing() throws Exception
    {
        // Each agent is reached on its own port with its own name and password, and each ping must
        // give null.
        assertNull(new STSNameServer("Repository1", "pwRM1", local, 1498, null).submit(new PingNameServerCommand("ping")));
        assertNull(new STSRepositoryAgent("Repository1", "pwRM1", local, 1495, null).submit(new PingRepositoryCommand("ping")));
        assertNull(new STSMultiTypeServerAgent("EventServer1", "pwES1", local, 1493, null).submit(new PingServiceAgentCommand("ping")));
        assertNull(new STSJobFactory("JobFactory1", "pwJF1", local, 1496, null).submit(new PingJobFactoryCommand("ping")));
    }

    /**
     * PROTOCOL_STRING is static, so the changed value applies to every client in the JVM until the
     * finally block restores it.
     */
    @Test
    public void aClientOfferingThisProtocolLastIsServed() throws Exception
    {
        // an older protocol first, then this one, with no ';' after it
        Field offered = ServiceAgent.class.getDeclaredField("PROTOCOL_STRING");
        offered.setAccessible(true);
        Object own = offered.get(null);
        // The string becomes 669, a semicolon, then this protocol version, with no separator at
        // the end.
        offered.set(null, "669;" + TRCP.PROTOCOL_VERSION);
        try
        {
            assertNull(new STSNameServer("Repository1", "pwRM1", local, 1498, null).submit(new PingNameServerCommand("ping")));
        }
        finally
        {
            // Restored even when the ping fails, so tests that run later offer the default string
            // again.
            offered.set(null, own);
        }
    }

    @Test
    public void aStreamWhoseFirstReadGivesOneByteArrivesWhole() throws Exception
    {
        File dir = Files.createTempDirectory("trcp").toFile();
        // Port 0 lets the system pick a free port and the backlog is 1. The sender's connect
        // completes from the backlog before accept is called, which lets both ends be made on one
        // thread.
        ServerSocket listener = new ServerSocket(0, 1, local);
        TRCP sender = new TRCP(local, listener.getLocalPort(), dir, "test");
        TRCP receiver = new TRCP(listener.accept(), dir, "test");
        listener.close();
        // a stream of two parts reads from one part at a time
        sender.sendStream(new SequenceInputStream(new ByteArrayInputStream("N".getBytes()), new ByteArrayInputStream("orth 10\n".getBytes())));
        // The receiver runs on this same thread, so the sender's bytes must be flushed before
        // receiveStream is called.
        sender.flush();
        // The expected stream is the nine bytes of both parts joined: one from the first part and
        // eight from the second.
        assertEquals("North 10\n", new String(receiver.receiveStream(dir).getStream().readAllBytes()));
        sender.disconnect();
        receiver.disconnect();
    }

    @Test
    public void aBadAgentPasswordIsRefused() throws Exception
    {
        try
        {
            // Any TransformerException passes the test; fail runs only if submit returns normally.
            new STSNameServer("Repository1", "wrong", local, 1498, null).submit(new PingNameServerCommand("ping"));
            fail("the name server accepted a bad password");
        }
        catch (TransformerException expected)
        {
        }
    }
}
