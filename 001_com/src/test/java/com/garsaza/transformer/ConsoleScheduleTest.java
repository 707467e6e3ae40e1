package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsaza.transformer.storage.SQLResourcesTest;
import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.prilenor.one.system.ServerStartTest;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * A schedule made through the console's menus (scripted, as ConsoleMenusTest runs them) against
 * the server started behind the licence check, signed in as the administrator, before the event
 * server's scheduler has started (30 seconds after the server): an SQR program published from its
 * file (Repository menu), an absolute time event that is due, a task that runs the program and a
 * scheduled task on the event (Scheduling menu); a date that does not parse is refused. The
 * scheduler starts, the event fires, its job runs at the job factory with the SQR engine
 * stand-in and leaves its output; the Distribution menu lists the schedule's log entry and the
 * Scheduling menu the run. The domain's web servlet and mail server, set in the NameServer menu,
 * are a made-up servlet and the SMTP server of greenmail (mail.smtp.port 2525), which receives
 * the job's mail, made from the shipped template, at the schedule's address. Needs the MariaDB
 * database of .ci/run, the ports 1800, 1801, 1493-1498 and 2525, and the stubs' classes.
 */
public class ConsoleScheduleTest
{
	/**
	 * The limit is the only bound on the polling loop below.
	 */
	@ClassRule
	public static Timeout limit = Timeout.seconds(240);

	/**
	 * An instance rule, so the SMTP server starts fresh for the test method and stops after it.
	 */
	@Rule
	public GreenMailRule mail = new GreenMailRule(new ServerSetup(2525, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

	@Test
	public void aScheduleMadeInTheConsoleFiresAndItsJobLeavesItsOutputAndMailsIt() throws Exception
	{
		Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
		SQLResourcesTest.loadSchema(c);
		c.close();
		JobRunTest.sqrEngine();
		System.setProperty("delay", "1");
		// Set before the server starts so that JavaMail in this JVM sends to port 2525, where
		// greenmail listens.
		System.setProperty("mail.smtp.port", "2525");
		ServerStartTest.startBehindTheCheck(ServerStartTest.home());
		ConsoleMenusTest.run(ConsoleMenusTest.SIGN_IN);

		File source = File.createTempFile("regional", ".sqr");
		source.deleteOnExit();
		Files.write(source.toPath(), "begin-report\nprint 'Regional sales' (1,1)\nend-report\n".getBytes());
		SimpleDateFormat minute = new SimpleDateFormat("MM-dd-yyyy HH:mm");
		// Formatting and parsing drops the seconds, so the event is already due when the scheduler
		// starts; for example, 14:07:42 becomes 14:07:00.
		Date due = minute.parse(minute.format(new Date()));
		// The event is given due in the minute format, while the scheduled task is given
		// Date.toString of due.
		String printed = ConsoleMenusTest.run("Repository Menu\nContainer Menu\n"
			// file, name, version name, rating, no database prompt, subservice
			+ "CreateSQRProgramCommand\n" + source + "\nRegional sales\nFirst\n1\n0\nSQR on test\nExit\nExit\n"
			+ "Scheduling Menu\n"
			+ "Create Absolute Time Event\nNightly regional sales\n0\n" + minute.format(due) + "\n"
			+ "! a date that does not parse: no event\n"
			+ "Create Absolute Time Event\nWeekly regional sales\n0\nnext Monday\n"
			// a public task of the program: any container, found among all types
			+ "Create Task\n1\nRegional sales task\nRuns the regional sales report\nNone\n1\n0\nRegional sales\n\n\n"
			// defaults for time-to-live, run always and hold; a mail address; the absolute event; the task
			+ "Create Scheduled Task\nNightly regional sales\nRegional sales every night\n\n\n\nsales@localhost\n2\n" + due + "\n0\n0\n"
			+ "Regional sales task\n0\nExit\n");
		assertTrue(printed, printed.contains("Event Description:                     Nightly regional sales"));
		// The refused date leaves the parse message in the output, and the missing date error
		// after it.
		assertTrue(printed, printed.contains("Unparseable date: \"next Monday\""));
		assertTrue(printed, printed.contains("TransformerException: " + ErrorMessages.m_MISSING_RUN_DATE));
		assertTrue(printed, printed.contains("Task Name:                             Regional sales task"));
		assertTrue(printed, printed.contains("Scheduled Task Name:                   Nightly regional sales"));
		// the domain's web servlet and mail server, before the scheduler starts (30 s after the server)
		ConsoleMenusTest.run(ConsoleMenusTest.mailSettings(""));

		// the scheduler starts and fires the event; the job, handed to the job factory, runs once
		// and its end is logged for the schedule
		String logged = "SELECT OUTPUTCONTNAME FROM V8_SCHEDULELOG WHERE EVENTNAME = ?";
		// An empty result from stored prints as "[]"; the loop polls every 500 ms until the log
		// has a row for the event.
		while (ServerRepositoryTest.stored(logged, "Nightly regional sales").equals("[]"))
			Thread.sleep(500);
		assertEquals("[Output from Regional sales]", ServerRepositoryTest.stored(logged, "Nightly regional sales"));
		// The scheduled task has run exactly once.
		assertEquals("[1]", ServerRepositoryTest.stored("SELECT TIMESRAN FROM V8_SCHEDULEDTASK WHERE NAME = ?", "Nightly regional sales"));
		// the job factory stored the output collection of the program's first version
		assertEquals("[1]", ServerRepositoryTest.stored("SELECT O.PRO_VERSION_NUMBER FROM V8_SQRPROGOUT O, V8_CONTAINER C "
			+ "WHERE O.PRO_CONTAINER_UUID = C.CONTAINER_UUID AND C.NAME = ?", "Regional sales"));

		// the job's mail at the schedule's address: its output, linked through the web servlet
		assertTrue(mail.waitForIncomingEmail(60000, 1));
		// waitForIncomingEmail has confirmed at least one message, so index 0 exists.
		MimeMessage sent = mail.getReceivedMessages()[0];
		assertEquals("sales@localhost", sent.getAllRecipients()[0].toString());
		String body = GreenMailUtil.getBody(sent);
		// The space in the output name is encoded as %20 in the link. The host, port and root come
		// from the web servlet set in mailSettings.
		assertTrue(body, body.contains("<a href=\"http://127.0.0.1:8080/workspace/get/Output%20from%20Regional%20sales?dest="));

		// The log is listed through the Distribution menu and the run through the Scheduling menu.
		printed = ConsoleMenusTest.run("Distribution Menu\nSuperQueryInterestLogCommand\n0\nExit\n"
			+ "Scheduling Menu\nList Scheduled Tasks\n0\n0\nExit\n");
		assertTrue(printed, printed.contains("Event name:                            Nightly regional sales"));
		assertTrue(printed, printed.contains("Output Container Name:                 Output from Regional sales"));
		assertTrue(printed, printed.contains("Times Run:                             1"));
		// The LIKE pattern would also match the weekly event, so a single row shows that the
		// unparsed date made no event.
		assertEquals("[Nightly regional sales]", ServerRepositoryTest.stored("SELECT DESCRIPTION FROM V8_ABSTIMEEVENT WHERE DESCRIPTION LIKE ?", "%regional sales"));
	}

	/** The SQR instance of JobRunTest.sqrEngine taken away again. */
	@AfterClass
	public static void removeSQREngine() throws Exception
	{
		// Runs after the test, even if it failed.
		JobRunTest.removeSQREngine();
	}
}
