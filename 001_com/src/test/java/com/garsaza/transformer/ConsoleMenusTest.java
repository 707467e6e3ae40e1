package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.system.ServerStartTest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The test driver console's menus, scripted (-Drunscript), against the server of the shipped
 * server.xml started behind the licence check: the administrator signs in through an A&A session
 * at the GSM and takes the service broker as the classic server, which the Repository, NameServer,
 * Job Factory, Scheduling and Distribution menus then use. Needs the MariaDB database of .ci/run
 * and the ports 1800, 1801 and 1493-1498.
 */
public class ConsoleMenusTest
{
	@ClassRule
	public static Timeout limit = Timeout.seconds(240);

	/** The A&A session of the administrator, with the service broker as the classic server. */
	static final String SIGN_IN = "Connection Menu\nCreate New Connection/Session\nA&A Session\nCreate a new AA session\n"
		+ "127.0.0.1\n1800\nadministrator\nadministrator\nServiceBroker\nExit\n";

	@BeforeClass
	public static void startServer() throws Exception
	{
		System.setProperty("delay", "1");
		ServerStartTest.startBehindTheCheck(ServerStartTest.home());
		run(SIGN_IN);
	}

	/**
	 * Runs the console's main menu on this script (then Exit) as TestTransformerCmds runs each
	 * script of its -Drunscript list (its main ends by shutting down the ORB, which is the
	 * in-process server's), and gives what it printed. A script error ends the JVM (-Dabort_qa).
	 */
	static String run(String text) throws Exception
	{
		System.setProperty("abort_qa", "true");
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		PrintStream err = System.err;
		System.setOut(new PrintStream(printed, true));
		System.setErr(System.out);
		try
		{
			InputOutput io = new InputOutput(null, null, null);
			io.initRunscript(TestTransformerCmdsTest.script(text + "Exit\n").getPath());
			new MainMenu(io).control();
			io.closeFiles();
		}
		finally
		{
			System.setOut(out);
			System.setErr(err);
		}
		return printed.toString();
	}

	@Test
	public void theRepositoryMenuMakesFoldersFindsOneByPathAndRefusesAPathThatIsNotThere() throws Exception
	{
		String printed = run("Repository Menu\nFolder Menu\nCreateFolderCommand\nNorth Region\nCreateFolderCommand\nSouth Region\n"
			+ "GetFolderByPathCommand\n/North Region\nGetFolderByPathCommand\n/No such folder\nExit\nExit\n");
		assertTrue(printed, printed.contains("CreateFolderCommand") && printed.contains("South Region"));
		assertTrue(printed, printed.contains("GetFolderByPathCommand\n----- com.garsaza.transformer.Folder -----"));
		assertTrue(printed, printed.contains("ContainerNotFoundException") && printed.contains("/No such folder"));
		assertEquals("[North Region, South Region]", ServerRepositoryTest.stored("SELECT NAME FROM V8_CONTAINER WHERE NAME LIKE ? ORDER BY NAME", "% Region"));
	}

	@Test
	public void theNameServerMenuListsTheHostsAndPlatforms() throws Exception
	{
		String printed = run("NameServer Menu\nHost Menu\nListHostsCommand\nListPlatformsCommand\nExit\nExit\n");
		assertTrue(printed, printed.contains("ListHostsCommand") && printed.contains("Address:                               localhost/127.0.0.1"));
		assertTrue(printed, printed.contains("OS:                                    Linux"));
	}

	@Test
	public void theDistributionMenuListsTheDistributionTypesAndCannotReachAMailServerThatIsNotThere() throws Exception
	{
		String printed = run("Distribution Menu\nListDistributionTypesCommand\n"
			+ "SendTestEmailCommand\n0\nadministrator@localhost\nsales@localhost\n127.0.0.1\nExit\n");
		assertTrue(printed, printed.contains("Name:                                  smtp") && printed.contains("Name:                                  schedulelog"));
		// no mail server listens at 127.0.0.1
		assertTrue(printed, printed.contains("Couldn't connect to host, port: 127.0.0.1, 25"));
		assertTrue(printed, printed.contains("TransformerException: " + ErrorMessages.m_TESTEMAILSEND_PROBLEM));
	}
}
