/*
 * Starts the server once for the class, after loading the schema and adding the SQR engine, and
 * then signs in with SIGN_IN. Each test passes a script to run. run redirects System.out and
 * System.err into a buffer, drives MainMenu from a runscript file and returns the text. Tests
 * check that text and check database rows through ServerRepositoryTest.stored, which gives a
 * bracketed list such as "[North Region, South Region]". ConsoleScheduleTest also uses SIGN_IN,
 * mailSettings and run.
 */
package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsaza.transformer.storage.SQLResourcesTest;
import com.prilenor.one.system.ServerStartTest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The test driver console's menus, scripted (-Drunscript), against the server of the shipped
 * server.xml started behind the licence check: the administrator signs in through an A&A session
 * at the GSM and takes the service broker as the classic server, which the Repository, NameServer,
 * Job Factory and Distribution menus then use (the Scheduling menu: ConsoleScheduleTest); each
 * menu also meets one mistake that its command refuses. The SQR engine is the stand-in of stubs/
 * (JobRunTest.sqrEngine). Needs the MariaDB database of .ci/run and the ports 1800, 1801 and
 * 1493-1498.
 */
public class ConsoleMenusTest
{
	/**
	 * The limit covers the class, server start included.
	 */
	@ClassRule
	public static Timeout limit = Timeout.seconds(240);

	/** The A&A session of the administrator, with the service broker as the classic server. */
	public static final String SIGN_IN = "Connection Menu\nCreate New Connection/Session\nA&A Session\nCreate a new AA session\n"
		+ "127.0.0.1\n1800\nadministrator\nadministrator\nServiceBroker\nExit\n";

	/**
	 * The domain's web servlet (the mails' object links) and mail server (127.0.0.1), set in the
	 * NameServer menu as a user sets them; more settings of the Domain Properties menu before its
	 * submit. mail.smtp.port points JavaMail at a test's SMTP server.
	 */
	static String mailSettings(String more)
	{
		// The text passed as more goes after the mail server answer and before the submit, so
		// extra settings go into the same ChangeDomainPropertiesCommand. The servlet is picked by
		// its name, host and port joined with " - ".
		return "NameServer Menu\nWebGARSAZA Servlet Menu\n"
			// name, host, port, description, root
			+ "CreateWebsqribeServletCommand\nweb\n127.0.0.1\n8080\nWeb client\nworkspace\nExit\n"
			+ "Domain Properties Menu\nChangeDomainPropertiesCommand\nWebGARSAZA Servlet\nweb - 127.0.0.1 - 8080\n"
			+ "MailServer Name\n127.0.0.1\n" + more + "Done - submit ChangeDomainPropertiesCommand\nExit\nExit\nExit\n";
	}

	@BeforeClass
	public static void startServer() throws Exception
	{
		// The schema is loaded before the server starts.
		Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
		SQLResourcesTest.loadSchema(c);
		c.close();
		// The SQR engine is added before the server starts.
		JobRunTest.sqrEngine();
		System.setProperty("delay", "1");
		ServerStartTest.startBehindTheCheck(ServerStartTest.home());
		// The sign-in output is thrown away.
		run(SIGN_IN);
	}

	/**
	 * Runs the console's main menu on this script (then Exit) as TestTransformerCmds runs each
	 * script of its -Drunscript list (its main ends by shutting down the ORB, which is the
	 * in-process server's), and gives what it printed. A script error ends the JVM (-Dabort_qa).
	 */
	public static String run(String text) throws Exception
	{
		// Set on every run, not once, so it holds even when a test calls run first.
		System.setProperty("abort_qa", "true");
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		PrintStream err = System.err;
		// Autoflush is on. err is pointed at the new out, so stack traces land in the buffer in
		// order with normal output.
		System.setOut(new PrintStream(printed, true));
		System.setErr(System.out);
		try
		{
			// initRunscript is given a file that TestTransformerCmdsTest.script writes from the
			// text plus one final Exit.
			InputOutput io = new InputOutput(null, null, null);
			io.initRunscript(TestTransformerCmdsTest.script(text + "Exit\n").getPath());
			new MainMenu(io).control();
			io.closeFiles();
		}
		finally
		{
			// Restored in finally, so a failed run does not leave the test's own output captured.
			System.setOut(out);
			System.setErr(err);
		}
		// Decoded with the platform's default charset.
		return printed.toString();
	}

	@Test
	public void theRepositoryMenuMakesFoldersFindsOneByPathAndRefusesAPathThatIsNotThere() throws Exception
	{
		String printed = run("Repository Menu\nFolder Menu\nCreateFolderCommand\nNorth Region\nCreateFolderCommand\nSouth Region\n"
			+ "ListFolderCommand\nGetFolderByPathCommand\n/North Region\nGetFolderByPathCommand\n/No such folder\nExit\nExit\n");
		assertTrue(printed, printed.contains("CreateFolderCommand") && printed.contains("South Region"));
		// Uses the first ListFolderCommand and the first GetFolderByPathCommand; if either is
		// missing, indexOf gives -1 and substring throws.
		String listed = printed.substring(printed.indexOf("ListFolderCommand"), printed.indexOf("GetFolderByPathCommand"));
		assertTrue(printed, listed.contains("Name:                                  North Region") && listed.contains("Name:                                  South Region"));
		assertTrue(printed, printed.contains("GetFolderByPathCommand\n----- com.garsaza.transformer.Folder -----"));
		assertTrue(printed, printed.contains("ContainerNotFoundException") && printed.contains("/No such folder"));
		// The LIKE pattern matches both new folders, ordered by name.
		assertEquals("[North Region, South Region]", ServerRepositoryTest.stored("SELECT NAME FROM V8_CONTAINER WHERE NAME LIKE ? ORDER BY NAME", "% Region"));
	}

	@Test
	public void theNameServerMenuListsTheHostsAndPlatformsAndRefusesASecondHostOfOneAddress() throws Exception
	{
		String printed = run("NameServer Menu\nHost Menu\nListHostsCommand\nListPlatformsCommand\n"
			+ "! the address of the seeded host again\nCreateHostCommand\n127.0.0.1\nlocal\nx86_64 - Linux\nExit\nExit\n");
		assertTrue(printed, printed.contains("ListHostsCommand") && printed.contains("Address:                               localhost/127.0.0.1"));
		assertTrue(printed, printed.contains("OS:                                    Linux"));
		assertTrue(printed, printed.contains("AlreadyDefinedException"));
		// Only the seeded host row has this address, so the refused create added no row.
		assertEquals("[HOST1]", ServerRepositoryTest.stored("SELECT HOST_UUID FROM V8_HOST WHERE HOSTNAME = ?", "127.0.0.1"));
	}

	@Test
	public void theJobFactoryMenuRunsAnSQRProgramAndRefusesAProgramThatIsNotThere() throws Exception
	{
		File source = File.createTempFile("quarterly", ".sqr");
		source.deleteOnExit();
		Files.write(source.toPath(), "begin-report\nprint 'Quarterly sales' (1,1)\nend-report\n".getBytes());
		// The program is made first, then run as its latest version. The second run names a UUID
		// that no container has.
		String printed = run("Repository Menu\nContainer Menu\n"
			+ "CreateSQRProgramCommand\n" + source + "\nQuarterly sales\nFirst\n1\n0\nSQR on test\nExit\nExit\n"
			// picked from all containers, its latest version; no database login, flags, output options or folder
			+ "Job Factory Menu\nRunSQRProgramCommand\n\n1\n0\nQuarterly sales\nGet latest version\n\n\n0\n0\n"
			// a program by a UUID that names nothing
			+ "RunSQRProgramCommand\n0\n0ad70000-0000-0000-0000000000000999\nExit\n");
		assertTrue(printed, printed.contains("RunSQRProgramCommand\n----- com.garsaza.transformer.MiniSQRProgramOutput -----"));
		assertTrue(printed, printed.contains("Name:                                  Output from Quarterly sales"));
		// The output belongs to version 1, the only version made.
		assertEquals("[1]", ServerRepositoryTest.stored("SELECT O.PRO_VERSION_NUMBER FROM V8_SQRPROGOUT O, V8_CONTAINER C "
			+ "WHERE O.PRO_CONTAINER_UUID = C.CONTAINER_UUID AND C.NAME = ?", "Quarterly sales"));
		// The expected text is the ErrorMessages constant after the exception name.
		assertTrue(printed, printed.contains("ContainerNotFoundException: " + ErrorMessages.m_CONTAINER_NOT_FOUND));
	}

	@Test
	public void theDistributionMenuListsTheDistributionTypesAndCannotReachAMailServerThatIsNotThere() throws Exception
	{
		String printed = run("Distribution Menu\nListDistributionTypesCommand\n"
			+ "SendTestEmailCommand\n0\nadministrator@localhost\nsales@localhost\n127.0.0.1\nExit\n");
		assertTrue(printed, printed.contains("Name:                                  smtp") && printed.contains("Name:                                  schedulelog"));
		// no mail server listens at 127.0.0.1
		assertTrue(printed, printed.contains("Couldn't connect to host, port: 127.0.0.1, 25"));
		// The refused send is reported with the ErrorMessages constant for a test-mail failure.
		assertTrue(printed, printed.contains("TransformerException: " + ErrorMessages.m_TESTEMAILSEND_PROBLEM));
	}

	/** The SQR instance of JobRunTest.sqrEngine taken away again. */
	@AfterClass
	public static void removeSQREngine() throws Exception
	{
		// Runs once after all tests, even if one failed.
		JobRunTest.removeSQREngine();
	}
}
