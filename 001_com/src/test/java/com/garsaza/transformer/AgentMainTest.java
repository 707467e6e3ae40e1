/*
 * Starts the name server the way a user does, by calling NameServerImpl.main, and checks that it
 * answers a TRCP ping. The test first loads the schema into the local MySQL test database. It then
 * copies the three shipped config resources into the etc directory of a new temp home and sets the
 * process-wide system properties. Only after that does it call SuperServerImpl.initStaticArgs and
 * start main on a daemon thread. The test retries a login on port 1498 every half second until one
 * succeeds, then asserts that the ping returns null.
 */
package com.garsaza.transformer;

import static org.junit.Assert.assertNull;

import com.garsaza.transformer.storage.SQLResourcesTest;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

/**
 * Starts the name server from its own main, as the README's start does (-Ddirectory with etc/
 * config.dat and server.xml, -Dname): ServiceAgentHelper runs the server in standalone mode, whose
 * ORB picks a free port of its own, and then the agent, which serves TRCP on its configured port.
 */
public class AgentMainTest
{
    /**
     * Copied from config/etc on the classpath into the temp home's etc directory; if a resource is
     * missing, getResourceAsStream gives null and Files.copy throws a NullPointerException.
     */
    private static final String[] FILES = { "config.dat", "server.xml", "serviceLog4jConfig.xml" };

    /**
     * The timeout is the only bound on the login retry loop below, which otherwise spins until a
     * login succeeds.
     */
    @Test(timeout = 90000)
    public void theNameServerStartsFromItsMainAndAnswersAPing() throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        SQLResourcesTest.loadSchema(c);
        c.close();

        // A new temp directory on every run, so files from an earlier run are never read.
        File home = Files.createTempDirectory("nameserver").toFile();
        new File(home, "etc").mkdirs();
        for (int i = 0; i < FILES.length; i++)
        {
            InputStream in = AgentMainTest.class.getClassLoader().getResourceAsStream("config/etc/" + FILES[i]);
            Files.copy(in, new File(home, "etc/" + FILES[i]).toPath(), StandardCopyOption.REPLACE_EXISTING);
            in.close();
        }
        // These are JVM-wide properties and are never cleared, so any later test in the same JVM
        // sees them.
        System.setProperty("directory", home.getPath());
        System.setProperty("name", "NameServer1");
        System.setProperty("delay", "1");
        System.setProperty("org.omg.CORBA.ORBServerId", "1");
        SuperServerImpl.initStaticArgs();

        Thread main = new Thread("NameServerImpl.main")
        {
            public void run()
            {
                NameServerImpl.main(new String[0]);
            }
        };
        // A daemon thread, so the server's main does not keep the JVM alive after the test.
        main.setDaemon(true);
        main.start();

        // A connection that closes before its login ends the agent's accept loop, so the agent is
        // only reached by TRCP logins, until its port is open.
        InetAddress local = InetAddress.getByName("127.0.0.1");
        NameServer ns = null;
        // Only ConnectionException is retried; any other failure ends the test at once.
        while (ns == null)
        {
            try
            {
                ns = new STSNameServer("Repository1", "pwRM1", local, 1498, null);
            }
            catch (ConnectionException notYet)
            {
                Thread.sleep(500);
            }
        }
        // Null is the result expected from a ping.
        assertNull(ns.submit(new PingNameServerCommand("ping")));
    }
}
