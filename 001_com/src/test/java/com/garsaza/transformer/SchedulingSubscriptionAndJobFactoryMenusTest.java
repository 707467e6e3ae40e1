package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The test driver console's Scheduling, Subscription and Job Factory menus beyond the jobs that
 * ConsoleMenusTest, ConsoleScheduleTest and SubscriptionMailTest run, scripted as ConsoleMenusTest
 * runs them, against the server started behind the licence check with the SQR engine stand-in
 * and the report server stand-in (JobRunTest), once the event server's scheduler has started (30
 * seconds after the server: it loads the calendars, the scheduled tasks and the queue of
 * asynchronous commands that these jobs need). The Scheduling menu makes, lists, gets, changes
 * and deletes absolute time events, tasks and scheduled tasks; its Recurring Time Event,
 * ExternallyTriggered Event and Custom Calendar menus their events and calendars. The
 * Subscription menu makes item, program output and folder subscriptions, lists them (all, and
 * those of an owner picked by name), gets, changes and deletes them; both menus delete an entry of
 * their admin log by its uuid. The Job Factory menu runs an SQR program from a link, compiles
 * it, runs an SPF file, a program collection, a BQY job and a BQY document, and matches an output
 * format; its asynchronous menu runs a program and follows it to its end; the NameServer menu's
 * Job Factory OCE File menu puts an OCE file on a host and takes it away. The user's files that
 * the BQY document and the OCE are made of stay. What the tests make is deleted again (the
 * outputs of the runs stay). Needs the MariaDB database of .ci/run, the ports 1800, 1801 and
 * 1493-1498, and the stubs' classes.
 */
public class SchedulingSubscriptionAndJobFactoryMenusTest
{
	@ClassRule
	public static Timeout limit = Timeout.seconds(240);

	@BeforeClass
	public static void startServer() throws Exception
	{
		JobRunTest.startWithTheSQREngine();
		ConsoleMenusTest.run(ConsoleMenusTest.SIGN_IN);
		JobRunTest.reportServer();
		JobRunTest.defaultCalendar();
		ConsoleMenusTest.run("Repository Menu\nContainer Menu\nCreateSQRProgramCommand\n" + file(".sqr", "begin-report\nprint 'Menu' (1,1)\nend-report\n")
			+ "\nMenu report\nFirst\n1\n0\nSQR on test\nExit\nFolder Menu\nCreateFolderCommand\nMenu folder\nExit\nExit\n");
	}

	@AfterClass
	public static void deleteWhatWasMade() throws Exception
	{
		delete("Menu report");
		delete("Menu folder");
		JobRunTest.removeSQREngine();
	}

	/** A file of this content for a question that asks for one. */
	static File file(String suffix, String content) throws Exception
	{
		File f = File.createTempFile("Menu", suffix);
		f.deleteOnExit();
		Files.write(f.toPath(), content.getBytes());
		return f;
	}

	/**
	 * Deletes the browsable container of this name (a BQY document's program of the same name is
	 * not) as the Container Menu deletes one: found by its name, browsable ones only, in all folders.
	 */
	static void delete(String name) throws Exception
	{
		ConsoleMenusTest.run("Repository Menu\nContainer Menu\nDeleteContainerCommand\n0\n" + name + "\n0\n0\n0\n0\n0\n1\n\n\n\n0\nNone\n0\n"
			+ name + "\nExit\nExit\n");
	}

	@Test
	public void theSchedulingMenuMakesListsGetsChangesAndDeletesEventsTasksAndScheduledTasks() throws Exception
	{
		SimpleDateFormat minute = new SimpleDateFormat("MM-dd-yyyy HH:mm");
		String due = minute.parse("12-31-2030 10:00").toString();
		String spare = minute.parse("12-31-2030 11:00").toString();
		String printed = ConsoleMenusTest.run("Scheduling Menu\n"
			+ "Create Absolute Time Event\nMenu event\n0\n12-31-2030 10:00\nCreate Absolute Time Event\nMenu spare event\n0\n12-31-2030 11:00\n"
			// a public task of the program: any container, found among all types
			+ "Create Task\n1\nMenu task\nRuns the menu report\nNone\n1\n0\nMenu report\n\n\n"
			// defaults for time-to-live, run always and hold; a mail address; the absolute event; the task
			+ "Create Scheduled Task\nMenu schedule\nRuns the task\n\n\n\nmenu@localhost\n2\n" + due + "\n0\n0\nMenu task\n0\n"
			+ "List Absolute Time Events\nList Tasks\n0\nList Scheduled Tasks\n0\n0\n"
			+ "Get Absolute Time Event\n" + due + "\nGet Task\nMenu task\n"
			+ "Change Absolute Time Event Properties\n" + due + "\n1\n"
			// renamed; hold, view type and parameters kept
			+ "Change Task Properties\nMenu task\n1\nMenu renamed task\n\n0\n\n\n"
			// on hold; the schedule log's address kept, the mail address changed
			+ "Change Scheduled Task Properties\nMenu schedule\n1\n0\n1\nchanged@localhost\n"
			+ "Get Scheduled Task\nMenu schedule\nExit\n");
		assertTrue(printed, printed.contains("Event Description:                     Menu spare event"));
		assertTrue(printed, printed.contains("Task Name:                             Menu renamed task"));
		assertTrue(printed, printed.contains("Scheduled Task Name:                   Menu schedule"));
		assertEquals("[1]", ServerRepositoryTest.stored("SELECT HOLD FROM V8_ABSTIMEEVENT WHERE DESCRIPTION = ?", "Menu event"));
		assertTrue(printed, Pattern.compile("Scheduled Task Name: +Menu schedule\n(?s:.*)Scheduled Task Hold: +true\n").matcher(printed.substring(printed.lastIndexOf("ScheduledTask last run"))).find());
		assertEquals("[changed@localhost]", ServerRepositoryTest.stored("SELECT D.ADDVALUE FROM V8_DISTDEST D, V8_SCHEDULEDTASK S "
			+ "WHERE D.DISTMSGUUID = S.DISTMSGUUID AND D.NAME = 'smtp' AND S.NAME = ?", "Menu schedule"));

		// the schedule takes its (unnamed) event with it
		printed = ConsoleMenusTest.run("Scheduling Menu\nDelete Scheduled Task\nMenu schedule\nDelete Task\nMenu renamed task\n"
			+ "Delete Absolute Time Event\n" + spare + "\nExit\n");
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_SCHEDULEDTASK WHERE NAME = ?", "Menu schedule"));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_TASK WHERE NAME = ?", "Menu renamed task"));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT DESCRIPTION FROM V8_ABSTIMEEVENT WHERE DESCRIPTION LIKE ?", "Menu%event"));
	}

	@Test
	public void aScheduledTaskWhoseMessageHasAnEnumParameterIsListed() throws Exception
	{
		String due = new SimpleDateFormat("MM-dd-yyyy HH:mm").parse("12-31-2030 12:00").toString();
		ConsoleMenusTest.run("Scheduling Menu\nCreate Absolute Time Event\nEnum event\n0\n12-31-2030 12:00\n"
			+ "Create Task\n1\nEnum task\nRuns the menu report\nNone\n1\n0\nMenu report\n\n\n"
			+ "Create Scheduled Task\nEnum schedule\nRuns the task\n\n\n\nmenu@localhost\n2\n" + due + "\n0\n0\nEnum task\n0\nExit\n");
		// a parameter of the stored message's mail destination of the enum type
		Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
		PreparedStatement ps = c.prepareStatement("UPDATE V8_DISTPARM SET TYPE = 5, VALUE = 'zip' WHERE NAME = 'emailExtensions' AND DISTDESTUUID IN "
			+ "(SELECT D.DISTDESTUUID FROM V8_DISTDEST D, V8_SCHEDULEDTASK S WHERE D.DISTMSGUUID = S.DISTMSGUUID AND S.NAME = ?)");
		ps.setString(1, "Enum schedule");
		assertEquals(1, ps.executeUpdate());
		c.close();
		String printed = ConsoleMenusTest.run("Scheduling Menu\nList Scheduled Tasks\n0\n0\nExit\n");
		assertTrue(printed, printed.contains("Scheduled Task Name:                   Enum schedule"));
		ConsoleMenusTest.run("Scheduling Menu\nDelete Scheduled Task\nEnum schedule\nDelete Task\nEnum task\nExit\n");
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_SCHEDULEDTASK WHERE NAME = ?", "Enum schedule"));
	}

	@Test
	public void theRecurringTimeEventMenuMakesListsGetsChangesTheRepeatIntervalOfAndDeletesAnEvent() throws Exception
	{
		// public; no hold, begin or end date; every day (repeat type 11, interval 1), 9 to 17 hourly
		String printed = ConsoleMenusTest.run("Scheduling Menu\nRecurring Time Event Menu\n"
			+ "Create RecurringTime Event\n1\nMenu daily\nEvery day\n\n\n\n3\nDefault Calendar\n9\n0\n17\n0\n60\n11\n1\n"
			+ "List RecurringTime Events by CustomCalendar\nDefault Calendar\nGet RecurringTime Event\nMenu daily\n"
			// of its one schedule time only the repeat interval, to every second day
			+ "Change RecurringTime Event Properties\nMenu daily\nChange Description\nEvery other day\nChange hold attribute\n1\n"
			+ "Modify current schedule time\n0\n0\n0\n0\n0\n1\n2\nDone - submit ChangeRecurringTimeEventPropertiesCommand\nExit\n"
			+ "Get RecurringTime Event\nMenu daily\nExit\nExit\n");
		assertTrue(printed, Pattern.compile("ready to see what we have elements = \\d+\n(?s:.*)m_name +Menu daily\n").matcher(printed).find());
		String got = printed.substring(printed.lastIndexOf("RecurringTimeEvent -----"));
		assertTrue(printed, Pattern.compile("Event Description: +Every other day\n(?s:.*)Hold: +true\n").matcher(got).find());
		assertEquals("[11 every 2]", ServerRepositoryTest.stored("SELECT CONCAT(E.REPEAT_TYPE, ' every ', E.REPEAT_INTERVAL) FROM V8_RECUR_EVERY E, "
			+ "V8_SCHEDULETIME T, V8_RECURTIMEEVENT R WHERE E.SCHEDULETIME_UUID = T.SCHEDULETIME_UUID AND T.EVENT_UUID = R.EVENT_UUID AND R.NAME = ?", "Menu daily"));

		ConsoleMenusTest.run("Scheduling Menu\nRecurring Time Event Menu\nDelete RecurringTime Event\nMenu daily\nExit\nExit\n");
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_RECURTIMEEVENT WHERE NAME = ?", "Menu daily"));
	}

	@Test
	public void theExternallyTriggeredEventMenuMakesListsGetsChangesTriggersAndDeletesAnEvent() throws Exception
	{
		// enabled (the default), from today to the end of 2030; then its dates changed, triggered
		String printed = ConsoleMenusTest.run("Scheduling Menu\nExternallyTriggered Event Menu\n"
			+ "Create ExternallyTriggered Event\nMenu closing\nMonth end closed\n\n\nDec 31, 2030\nList ExternallyTriggered Events\n"
			+ "Change ExternallyTriggered Event Properties\nMenu closing\n0\nJan 1, 2027\nJan 1, 2031\n"
			+ "Trigger ExternallyTriggered Event\nMenu closing\nGet ExternallyTriggered Event\nMenu closing\nExit\nExit\n");
		String got = printed.substring(printed.lastIndexOf("ExternallyTriggeredEvent -----"));
		assertTrue(printed, Pattern.compile("Event Description: +Month end closed\n(?s:.*)Begin date: +Fri Jan 01 00:00:00 \\S+ 2027\n"
			+ "End date: +Wed Jan 01 00:00:00 \\S+ 2031\nExternallyTriggeredEvent name: +Menu closing\n"
			+ "ExternallyTriggeredEvent triggerDate: +\\w{3} \\w{3} \\d\\d").matcher(got).find());

		ConsoleMenusTest.run("Scheduling Menu\nExternallyTriggered Event Menu\nDelete ExternallyTriggered Event\nMenu closing\nExit\nExit\n");
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_EXTTRIGEVENT WHERE NAME = ?", "Menu closing"));
	}

	@Test
	public void theCustomCalendarMenuMakesListsGetsChangesAndDeletesACalendar() throws Exception
	{
		String quarters = "Jan 1, 2027\nMar 31, 2027\nApr 1, 2027\nJun 30, 2027\nJul 1, 2027\nSep 30, 2027\nOct 1, 2027\nDec 31, 2027\n";
		// internal, weeks from Sunday, Sunday and Saturday off, one day off, no extra working day;
		// its year 2027 of four periods, each a quarter
		String printed = ConsoleMenusTest.run("Scheduling Menu\nCustom Calendar Menu\n"
			+ "Create Custom Calendar\nMenu fiscal\n1\nFiscal quarters\n0\n0\n2\n0\n6\n1\nDec 24, 2027\n0\n2027\n4\n" + quarters + quarters
			+ "List Custom Calendars\nGet Custom Calendar\nMenu fiscal\n"
			// its first period and quarter start on the first Monday
			+ "Change Custom Calendar Properties\nMenu fiscal\nChange Description\nFiscal quarters of 2027\nAdd a non working date\nDec 31, 2027\n"
			+ "Delete a non working day\n6\nChange Year\n2027\n3\n1\n1\n1\nJan 4, 2027\nDone - submit ChangeCustomCalendarPropertiesCommand\n"
			+ "Get Custom Calendar\nMenu fiscal\nExit\nExit\n");
		String got = printed.substring(printed.lastIndexOf("CustomCalendar name:                   Menu fiscal"));
		assertTrue(printed, Pattern.compile("desc: +Fiscal quarters of 2027\n(?s:.*)non working day: +0\nCustomCalendar non working date: +Fri Dec 24 "
			+ "(?s:.*)non working date: +Fri Dec 31 ").matcher(got).find());
		assertEquals("[2027-01-04 00:00:00]", ServerRepositoryTest.stored("SELECT DISTINCT P.START_DATE FROM V8_CUSTOM_PERIOD P, V8_CUSTOMCALENDAR C "
			+ "WHERE P.CALENDAR_UUID = C.CALENDAR_UUID AND P.PERIOD_NUMBER = 1 AND C.NAME = ?", "Menu fiscal"));

		ConsoleMenusTest.run("Scheduling Menu\nCustom Calendar Menu\nDelete Custom Calendar\nMenu fiscal\nExit\nExit\n");
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_CUSTOMCALENDAR WHERE NAME = ?", "Menu fiscal"));
	}

	@Test
	public void theSubscriptionMenuMakesListsGetsChangesAndDeletesSubscriptionsAndRefusesToDeleteOneThatIsNotThere() throws Exception
	{
		// name, description, system type, the program, address, no attachment, body; the output
		// into the folder; the folder, recursive, with exceptions and high priority items
		String printed = ConsoleMenusTest.run("Subscription Menu\n"
			+ "CreateItemSubscriptionCommand\nMenu item news\nProgram changes\n\n1\n0\nMenu report\nitem@localhost\n0\nThe program changed\n"
			+ "CreateProgramOutputSubscriptionCommand\nMenu output news\nNew output\n\nMenu folder\n1\n0\nMenu report\noutput@localhost\n\nA new output\n"
			+ "Subscription Menu (Exceptions and priorities)\nCreateFolderSubscriptionCommand\nMenu folder news\nFolder news\n\n\nMenu folder\n1\n1\n"
			+ "folder@localhost\n0\nNew in the folder\n"
			// all, then those of the owner picked by name
			+ "ListSubscriptionsCommand\nSuperListSubscriptionsCommand\nSuperListSubscriptionsCommand()\n"
			+ "SuperListSubscriptionsCommand\nSuperListSubscriptionsCommand(MiniUser owners[])\n1\nadministrator\n"
			+ "GetSubscriptionCommand\n\nListSubscriptionsCommand()\nMenu item news\n"
			+ "ChangeSubscriptionPropertiesCommand\n\nSuperListSubscriptionsCommand(MiniUser u[])\n1\nadministrator\nMenu output news\n"
			+ "Description\nEvery new output\nException\n1\nPublisher Rating\n2\nExecute Command\nExit\nExit\n");
		String listed = printed.substring(printed.indexOf("ListSubscriptionsCommand\n"), printed.indexOf("GetSubscriptionCommand"));
		assertTrue(printed, listed.contains("Subscription name:                     Menu item news")
			&& listed.contains("Subscription name:                     Menu output news"));
		assertTrue(printed, Pattern.compile("Subscription name: +Menu folder news\n(?s:.*)Exception Subscription: +true\nPublisher Rating: +2\n").matcher(listed).find());
		assertTrue(printed, listed.substring(listed.lastIndexOf("SuperListSubscriptionsCommand\n")).contains("Subscription name:                     Menu item news"));
		assertTrue(printed, printed.contains("GetSubscriptionCommand\n----- com.garsaza.transformer.subscription.ItemSubscription"));
		assertEquals("[Every new output 1 2]", ServerRepositoryTest.stored("SELECT CONCAT(DESCRIPTION, ' ', HAS_EXCEPTION, ' ', PUB_RATING) FROM V8_SUBSCRIPTION WHERE NAME = ?", "Menu output news"));

		// renamed, then deleted; the others deleted; a UUID that names no subscription
		printed = ConsoleMenusTest.run("Subscription Menu\nUpdate and Delete Combination\n\nListSubscriptionsCommand()\nMenu output news\n"
			+ "Name\nMenu renamed news\nExecute Command\nExit\n"
			+ "DeleteSubscriptionCommand\n\nListSubscriptionsCommand()\nMenu item news\nDeleteSubscriptionCommand\n\nListSubscriptionsCommand()\nMenu folder news\n"
			+ "DeleteSubscriptionCommand\n0\n0ad70000-0000-0000-0000000000000999\nExit\n");
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_SUBSCRIPTION WHERE NAME LIKE ?", "Menu %"));
		assertTrue(printed, printed.contains("BadParameterException: " + ErrorMessages.m_INVALID_SUBS_DELETE));
	}

	@Test
	public void theSchedulingAndSubscriptionMenusDeleteAnAdminLogEntryByItsUuid() throws Exception
	{
		// an entry in each log (nothing in the code writes the scheduler's)
		String uuid = "0ad70000-0000-0000-0000000000000998";
		Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
		String[] logs = {"V8_SCHEDADMINLOG", "V8_SUBSADMINLOG"};
		for (int i = 0; i < logs.length; i++)
		{
			PreparedStatement ps = c.prepareStatement("INSERT INTO " + logs[i] + " (LOGUUID, ACTION, OWNER) VALUES (?, 4, 'administrator')");
			ps.setString(1, uuid);
			ps.executeUpdate();
		}
		c.close();
		ConsoleMenusTest.run("Scheduling Menu\nDelete Scheduler Admin Log Entry\n1\n" + uuid + "\nExit\n"
			+ "Subscription Menu\nDeleteSubscriberAdminLogEntryCommand\n1\n" + uuid + "\nExit\n");
		assertEquals("[]", ServerRepositoryTest.stored("SELECT LOGUUID FROM V8_SCHEDADMINLOG WHERE LOGUUID = ?", uuid));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT LOGUUID FROM V8_SUBSADMINLOG WHERE LOGUUID = ?", uuid));
	}

	@Test
	public void theJobFactoryMenuRunsAnSQRProgramFromALinkCompilesItRunsAnSPFFileAndMatchesAnOutputFormat() throws Exception
	{
		// a link to the program; a kept SPF file (browsable, rating 1, PDF only)
		File spf = file(".spf", "kept report\n");
		String printed = ConsoleMenusTest.run("Repository Menu\nContainer Menu\n"
			+ "CreateLinkCommand\n\nMenu link\nA link to the report\nListMetaTypeCommand()\napplication/x-SQR\n\n1\nMenu report\n"
			+ "CreateVersionedSPFFileCollection Menu\nCreateVersionedSPFFileCollectionCommand (name, desc, spf_file, browsable, spf_output_options)\n"
			+ spf + "\nMenu kept report\nA kept report\n\n1\n0\n1\n0\n0\n0\n0\n0\n\n\nExit\nExit\n"
			// the latest version; no database login, flags or output options; no folder
			+ "Job Factory Menu\nRunSQRProgramCommand from a link\n\n1\n0\nMenu link\nGet latest version\n\n\n0\n0\n"
			+ "CompileSQRProgramCommand\n\n1\n0\nMenu report\nGet latest version\n\n\n0\n"
			+ "RunSQRSPFCommand\nRunSQRSPFCommand(SPFFileCollectionVersion pcv)\nMenu kept report\n1\n0\n"
			+ "Primary File Output Format Pattern Matcher\n*.pdf\nreport.pdf\ny\nreport.htm\nn\nExit\n");
		delete("Menu link");
		delete("Menu kept report");
		// the compile's log, which the console received into the working folder
		File[] received = new File(".").listFiles();
		for (int i = 0; i < received.length; i++)
			if (received[i].getName().endsWith(".sqd"))
				received[i].delete();
		assertTrue(printed, printed.contains("RunSQRProgramCommand\n----- com.garsaza.transformer.MiniSQRProgramOutput -----"));
		assertTrue(printed, printed.contains("Name:                                  Output from Menu report"));
		assertTrue(printed, printed.contains("CompileSQRProgramCommand\n\nStatus = 0\n\nSQR stand-in: ran "));
		assertTrue(printed, printed.contains("RunSQRSPFCommand\n----- com.garsaza.transformer.MiniSPFFileOutputCollection -----"));
		// the SPF file printed to PDF
		assertTrue(printed, ServerRepositoryTest.stored("SELECT M.NAME FROM V8_CONTAINER C, V8_METATYPE M WHERE C.META_TYPE_UUID = M.META_TYPE_UUID "
			+ "AND C.NAME = ?", spf.getName().replace(".spf", ".pdf")).startsWith("[application/pdf"));
		assertTrue(printed, printed.contains("*.pdf matches report.pdf\n*.pdf does not match report.htm\n"));
	}

	@Test
	public void theJobFactoryMenuRunsAProgramCollectionABQYJobAndABQYDocument() throws Exception
	{
		// the job factory's executable of the BrioQuery product on this host: cat -n; a program
		// of it and its collection; a BQY program, a BQY job of it (default calendar, no
		// members, connectivity or actions) and a BQY document
		File document = file(".bqy", "Sales query document");
		String printed = ConsoleMenusTest.run("NameServer Menu\nExecutable Menu\nCreateExecutableCommand\nBrioQuery\nlocalhost\n/bin/cat\n-n\n\nExit\nExit\n"
			+ "Repository Menu\nContainer Menu\nCreateProgramCommand\n" + file(".txt", "North 10\n") + "\nMenu listing\nFirst\n1\nBrioQuery\nListMetaTypeCommand()\ntext/plain\n"
			+ "CreateVersionedProgramCollection\nMenu listings\nListings\nListMetaTypeCommand()\nProgramCollection\nFirst\n1\n0\nMenu listing\nFirst\n"
			+ "ListMetaTypeCommand()\nOutputCollection\n1\n*.txt\n\n"
			+ "CreateProgramCommand\n" + file(".bqy", "Sales query program") + "\nMenu query program\nFirst\n1\nBrioQuery\nListMetaTypeCommand()\nBrioQueryProgram\n"
			+ "CreateBrioQueryJob Menu\nCreateBrioQueryJobCommand\nMenu query job\nA query job\nListMetaTypeCommand()\nBrioQueryJob\nFirst\n1\n0\nMenu query program\n"
			+ "First\nListMetaTypeCommand()\nBrioQueryOutputCollection\n1\n*.htm\nDefault Calendar\n\nDone\nNone\nExit\n"
			+ "CreateBrioQueryDocument\nCreateBrioQueryDocumentCommand\n" + document + "\nMenu query document\nA query document\n\n\nDone\nExit\n"
			+ "Exit\nExit\n"
			+ "Job Factory Menu\nRunProgramCommand\nRunProgramCommand(ProgramCollectionVersion pcv)\nMenu listings\nFirst\n"
			+ "RunProgramCommand - BrioQueryJob\nRunProgramCommand(ProgramCollectionVersion pcv)\nMenu query job\nFirst\n"
			+ "RunBrioQueryDocumentCommand\nMenu query document\n1\nExit\n"
			+ "NameServer Menu\nExecutable Menu\nDeleteExecutableCommand\nBrioQuery - 127.0.0.1\nExit\nExit\n");
		// a job's outputs first, then the job, which takes its program with it
		String[] made = {"Output from Menu listings", "Menu listings", "Output from Menu query job", "Menu query job",
			"Output from Menu query document", "Menu query document"};
		for (int i = 0; i < made.length; i++)
			delete(made[i]);
		assertTrue(printed, printed.contains("Name:                                  Output from Menu listings"));
		assertTrue(printed, printed.contains("Name:                                  Output from Menu query job"));
		assertTrue(printed, printed.contains("Name:                                  Output from Menu query document"));
		// the document is stored from a copy of the user's file, which stays
		assertTrue(document.exists());
		assertEquals("[]", ServerRepositoryTest.stored("SELECT EXE_COMMAND FROM V8_EXECUTABLE WHERE EXE_COMMAND = ?", "/bin/cat"));
	}

	@Test
	public void theAsynchronousCommandMenuRunsAProgramAndFollowsItToItsEnd() throws Exception
	{
		// the latest version, no login, flags or output options, no folder; the one-argument
		// constructor; then the handle of that last job
		String printed = ConsoleMenusTest.run("Job Factory Menu\nAsynchronous Command Menu\n"
			+ "RunAsyncJobFactoryCommand(RunSQRProgramCommand)\n\n1\n0\nMenu report\nGet latest version\n\n\n0\n0\nRunAsyncJobFactoryCommand(AsyncJobFactoryCommand)\n"
			+ "ListAsyncJobsCommand\n0\nWaitForAsyncJobCommand\nWaitForAsyncCommand(AsyncJobHandle handle)\n0\n\nGetAsyncJobStateCommand\n0\n\n"
			+ "KillAsyncJobCommand\n0\n\nExit\nExit\n");
		assertTrue(printed, Pattern.compile("======= AsyncJobHandle\\[\\d+\\] =======\n(?s:.*)Job Name: +Menu report\n").matcher(printed).find());
		assertTrue(printed, Pattern.compile("Job has finished\n(?s:.*)Current State: +NOT_RUNNING\n(?s:.*)Job Name: +Menu report\n").matcher(printed).find());
		assertTrue(printed, printed.contains("KillAsyncJobCommand"));
	}

	@Test
	public void theJobFactoryOCEFileMenuPutsAnOCEFileOnAHostListsAndDeletesIt() throws Exception
	{
		// the OCE: default user root, no meta-OCE, its own user and password for the metadata
		File connection = file(".oce", "connection");
		ConsoleMenusTest.run("Repository Menu\nContainer Menu\nCreateOCE\nCreateOCECommand\n" + connection
			+ "\nMenu connection\nA connection\n\nroot\n\n\n0\n\n\nExit\nExit\nExit\n"
			+ "NameServer Menu\nJob Factory OCE File Menu\nCreateJFOceFileCommand\nlocalhost\n1\n0\nMenu connection\n"
			+ "ListJFOceFileCommand - All OCE files\nListJFOceFileCommand - on a particular Host\nlocalhost\nExit\nExit\n");
		String onHost = "SELECT F.HOST_UUID FROM V8_OCE_FILE F, V8_CONTAINER C WHERE F.OCE_UUID = C.CONTAINER_UUID AND C.NAME = ?";
		assertEquals("[HOST1]", ServerRepositoryTest.stored(onHost, "Menu connection"));
		// stored from a copy of the user's file, which stays
		assertTrue(connection.exists());

		// picked by host and path
		String printed = ConsoleMenusTest.run("NameServer Menu\nJob Factory OCE File Menu\nDeleteJFOceFileCommand\n127.0.0.1 - /Menu connection\nExit\nExit\n");
		assertEquals(printed, "[]", ServerRepositoryTest.stored(onHost, "Menu connection"));
		delete("Menu connection");
	}
}
