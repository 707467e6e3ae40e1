/*
 * Drives each command-line client's static main in-process against a server started behind the
 * licence check, steering it only through system properties and reading what it printed. The
 * helper run sets a client's properties, splits console output by thread so that the client's own
 * text and the server threads' text land in separate buffers, invokes the main by reflection, and
 * then puts the console and properties back. The single test runs the clients in a fixed order:
 * pings, environment reads, the thread list, a command and a pause, the host change, the broker
 * destination and a bad password. The shutdown comes last, since it stops the agents that every
 * earlier step needs.
 */
package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsaza.transformer.storage.SQLResourcesTest;
import com.prilenor.one.system.ServerStartTest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The command-line clients' mains as the README runs them (-Duser, -Dpassword, -Daddr, -Dport,
 * -Dapp_id=AdminTool where the main reads it), signed in as the administrator against the agents
 * of the server's TRCP entry, behind the licence check (ServerStartTest.startBehindTheCheck). The
 * pings, the user's environment, the threads, a command run and a pause, a host changed at the
 * name server, a destination set at the service broker and a graceful shutdown; and the mistakes
 * that the agents check: an agent reached without the admin tool's id, an unknown host name, a
 * wrong password. (The refusal on the licence: ServerStartTest.)
 */
public class PingMainsTest
{
    /** The server waits for every agent to register, with no limit of its own. */
    @ClassRule
    public static Timeout limit = Timeout.seconds(180);

    /** What the server's own threads printed during the last run: its log of a refused command, say. */
    static ByteArrayOutputStream server;

    /**
     * Runs the main of the named client with the given settings (for this run); gives what its
     * thread printed (what the server's threads print meanwhile goes to server).
     */
    static String run(String name, String... settings) throws Exception
    {
        // Holds each setting's previous value at the same even index as its name; the odd slots
        // stay unused. Settings come as name, value pairs, so an odd count fails on settings[i +
        // 1].
        String[] old = new String[settings.length];
        for (int i = 0; i < settings.length; i += 2)
            old[i] = System.setProperty(settings[i], settings[i + 1]);
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Replaced on every call, so after a run it holds only that run's server output, which the
        // checks on refusals rely on.
        server = new ByteArrayOutputStream();
        PrintStream out = System.out;
        PrintStream err = System.err;
        final Thread main = Thread.currentThread();
        // Every byte is routed by the thread that writes it: the calling thread's bytes go to
        // printed and any other thread's go to server; autoflush is on.
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b)
            {
                (Thread.currentThread() == main ? printed : server).write(b);
            }
        }, true));
        // By now System.out is the routing stream, so error output is split by thread the same
        // way.
        System.setErr(System.out);
        try
        {
            // The main is static, so invoke gets a null target; the cast keeps the empty array as
            // the single String[] argument instead of spreading it as varargs. An exception thrown
            // by the main surfaces wrapped in InvocationTargetException.
            Class.forName("com.garsaza.transformer." + name).getMethod("main", String[].class)
                .invoke(null, (Object) new String[0]);
        }
        finally
        {
            // Restored in finally, so a failing main still leaves the console and the properties
            // as they were.
            System.setOut(out);
            System.setErr(err);
            for (int i = 0; i < settings.length; i += 2)
            {
                // A null previous value means the property was unset, so it is cleared rather than
                // set.
                if (old[i] == null)
                    System.clearProperty(settings[i]);
                else
                    System.setProperty(settings[i], old[i]);
            }
        }
        return printed.toString();
    }

    @Test
    public void theClientsSignInAsTheAdministratorBehindTheCheck() throws Exception
    {
        // Loads the schema into the local test database before the server starts; the connection
        // stays open for the host checks below.
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        SQLResourcesTest.loadSchema(c);
        System.setProperty("delay", "1");
        ServerStartTest.startBehindTheCheck(ServerStartTest.home());

        // Set for all the runs below and never restored; a run's own settings override them only
        // for that run, as the wrong password does further down.
        System.setProperty("user", "administrator");
        System.setProperty("password", "administrator");
        System.setProperty("addr", "127.0.0.1");
        // each ping is answered: nothing printed
        assertEquals("", run("PingNameServerCommand", "port", "1498", "app_id", "AdminTool"));
        assertEquals("", run("PingServiceBrokerCommand", "port", "1497", "app_id", "AdminTool"));
        assertEquals("", run("PingRepositoryCommand", "port", "1495", "app_id", "AdminTool"));
        assertEquals("", run("PingJobFactoryCommand", "port", "1496", "app_id", "AdminTool"));

        // the user's environment, at the service broker (these mains send no application id)
        String user = run("GetUserCommand", "port", "1497");
        assertTrue(user, user.contains("Name:              Administrator") && user.contains("SuperUser flag:    true"));
        assertTrue(run("GetCurrentFolderCommand", "port", "1497").contains("Name:              Root"));
        assertTrue(run("GetCurrentGroupCommand", "port", "1497").startsWith("Name:"));
        // an agent takes no user without the admin tool's id
        run("GetUserCommand", "port", "1495");
        assertTrue(server.toString().contains("AuthenticationException: " + ErrorMessages.m_ADMINTOOL_ONLY));
        String group = run("SetGroupCommand", "port", "1495", "app_id", "AdminTool", "group_id", "G1",
            "group_name", "Sales", "group_owner", "administrator");
        assertTrue(group, group.contains("Original group information") && group.contains("New group information"));

        assertTrue(run("ListThreads", "host", "127.0.0.1", "port", "1497").contains(ThreadState.class.getName()));
        // Deleting the fresh temp file leaves an unused name. The file exists again only if the
        // command ran, which the delete returning true proves.
        File touched = File.createTempFile("exec", ".txt");
        touched.delete();
        assertEquals("", run("ExecCommand", "port", "1496", "app_id", "AdminTool", "command", "touch " + touched));
        assertTrue(touched.delete());
        assertEquals("", run("PauseCommand", "port", "1495", "app_id", "AdminTool", "duration", "100"));

        // the host of the agents gets a new domain at the name server; an unknown host is refused
        try
        {
            // The finally block below puts the domain back and closes the connection even when
            // these checks fail.
            assertTrue(run("ChangeHostCommand", "port", "1498", "hostname", "127.0.0.1", "updateDomain", "corp.example")
                .contains("Found the host"));
            // Read straight from the database, to see that the change was stored and not only
            // reported.
            PreparedStatement ps = c.prepareStatement("SELECT DOMAIN FROM V8_HOST WHERE HOSTNAME = ?");
            ps.setString(1, "127.0.0.1");
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            assertEquals("corp.example", rs.getString(1));
            ps.close();
        }
        finally
        {
            PreparedStatement ps = c.prepareStatement("UPDATE V8_HOST SET DOMAIN = ? WHERE HOSTNAME = ?");
            ps.setString(1, "local");
            ps.setString(2, "127.0.0.1");
            ps.executeUpdate();
            ps.close();
            c.close();
        }
        // The main prints the refusal of an unknown host name as the exception rather than
        // throwing it.
        assertTrue(run("ChangeHostCommand", "port", "1498", "hostname", "testhost")
            .contains("InvalidHostException: " + ErrorMessages.m_INVALID_HOST_IP));

        // pings through the broker, to the repository agent set as its destination, and back
        assertEquals("", run("SetServiceAgentInstanceCommand", "port", "1497", "addr2", "127.0.0.1", "port2", "1495"));
        // The password setting overrides the administrator's for this run only; the login message
        // comes back through the broker.
        assertTrue(run("PingRepositoryCommand", "port", "1495", "app_id", "AdminTool", "password", "wrong")
            .contains("Login incorrect."));

        // last: a graceful shutdown, which marks the agents' threads to stop
        assertEquals("", run("ShutdownCommand", "port", "1495", "forced", "false"));
        // The flag is private and static, so it is read by reflection with a null instance.
        Field shutdown = TThread.class.getDeclaredField("m_shutdown");
        shutdown.setAccessible(true);
        assertTrue(shutdown.getBoolean(null));
    }
}
