package com.garsaza.transformer;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The ping clients' mains as the README runs them (-Duser, -Dpassword, -Daddr, -Dport,
 * -Dapp_id=AdminTool) against the agents of the server's TRCP entry. Each main signs in as a
 * user, through the GSM, which refuses every user session on the refused licence: each prints the
 * refusal. (The agents answer the same pings as agents, AgentsTest.)
 */
public class PingMainsTest
{
    /** The server waits for every agent to register, with no limit of its own. */
    @ClassRule
    public static Timeout limit = Timeout.seconds(180);

    @Test
    public void eachPingMainSignsInAsAUserAndIsRefusedOnTheLicence() throws Exception
    {
        ServerRepositoryTest.startServer();

        System.setProperty("user", "administrator");
        System.setProperty("password", "password");
        System.setProperty("addr", "127.0.0.1");
        System.setProperty("app_id", "AdminTool");
        String[] ports = { "1498", "1497", "1495", "1496" };
        PrintStream err = System.err;
        for (int i = 0; i < ports.length; i++)
        {
            System.setProperty("port", ports[i]);
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            System.setErr(new PrintStream(printed, true));
            try
            {
                switch (i)
                {
                    case 0: PingNameServerCommand.main(new String[0]); break;
                    case 1: PingServiceBrokerCommand.main(new String[0]); break;
                    case 2: PingRepositoryCommand.main(new String[0]); break;
                    default: PingJobFactoryCommand.main(new String[0]); break;
                }
            }
            finally
            {
                System.setErr(err);
            }
            assertTrue(ports[i] + ": " + printed, printed.toString().contains(
                TransformerException.class.getName() + " : " + ErrorMessages.m_UNEXPECTED_EXCEPTION));
        }
    }
}
