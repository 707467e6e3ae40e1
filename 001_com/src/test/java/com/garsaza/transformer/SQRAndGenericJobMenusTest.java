package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.SQRJob;
import com.prilenor.one.test.SignInTest;
import com.prilenor.one.testdriver.AAMenuTest;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The A&A console's Publisher Service menus for SQR and generic jobs, scripted on the
 * administrator's session as AAMenuTest runs it, against the server of the shipped server.xml
 * started behind the licence check with the SQR engine stand-in (JobRunTest.startWithTheSQREngine).
 * The SQRProgram/Job menu makes a host, a database server on it, a data source on that and an SQR
 * subservice of the seeded engine on the data source, gets the data source (its description and
 * server), publishes an SQR job under the new subservice, lists, changes, gets and deletes it
 * (Perform SQR operation), then deletes the four and lists the subservices without the deleted
 * one. The Job Menu publishes a generic job, lists it, changes it (a parameter), retrieves and
 * deletes it. A job's publisher rating reads the portal properties, which need the domain's web
 * servlet (set as ConsoleMenusTest sets it). Each list is chosen from by the number it shows the
 * job under (other classes leave their jobs). Needs the MariaDB database of .ci/run, the ports
 * 1800, 1801 and 1493-1498, and the stubs' classes.
 */
public class SQRAndGenericJobMenusTest
{
	@ClassRule
	public static Timeout limit = Timeout.seconds(240);

	private static Client admin;

	@BeforeClass
	public static void startServer() throws Exception
	{
		JobRunTest.startWithTheSQREngine();
		ConsoleMenusTest.run(ConsoleMenusTest.SIGN_IN);
		ConsoleMenusTest.run(ConsoleMenusTest.mailSettings(""));
		admin = SignInTest.signIn("administrator", "administrator", null);
	}

	@AfterClass
	public static void removeSQREngine() throws Exception
	{
		JobRunTest.removeSQREngine();
	}

	/** Runs the A&A console's Publisher Service Menu on this script (then Exit) and gives what it printed. */
	static String runAA(String text) throws Exception
	{
		return AAMenuTest.run(admin.getSession(), "Publisher Service Menu\n" + text + "Exit\nExit\n");
	}

	/** The number that a job of this name is chosen by, from a listing of these items. */
	static int listed(String printed, String items, String name)
	{
		Matcher m = Pattern.compile(Pattern.quote(items) + "\\[(\\d+)\\]: +federated name +\\S+::::" + Pattern.quote(name) + "\n").matcher(printed);
		assertTrue(printed, m.find());
		return Integer.parseInt(m.group(1)) + 1;
	}

	/**
	 * The answers to an SQR job's properties (SQRJobUpdatePropertiesMenu.setJobProperties): name,
	 * description, the defaults of browsable, auto delete, parameters, rating and flags, output not
	 * auto deleted, the defaults of rerun, default parameters, parameter lists, custom forms, TOC
	 * level and ask parameters, no database prompt, the defaults of the command line options and
	 * the HTML, BQD, CSV, HP and LP outputs, the PDF output, the PS output's default, the
	 * subservice, the defaults of SSO, INI, data and SPF files.
	 */
	static String sqrJob(String name, String description, String pdf, String subservice)
	{
		return name + "\n" + description + "\n\n\n\n\n\n0\n\n\n\n\n\n\n0\n\n\n\n\n\n\n" + pdf + "\n\n" + subservice + "\n\n\n\n\n";
	}

	@Test
	public void theSQRMenuMakesAndDeletesAHostADatabaseServerADataSourceAndASubserviceAndPublishesChangesAndDeletesAnSQRJob() throws Exception
	{
		File program = File.createTempFile("TryReport", ".sqr");
		program.deleteOnExit();
		Files.write(program.toPath(), "begin-report\nprint 'Try' (1,1)\nend-report\n".getBytes());
		String printed = runAA("SQRProgram/Job  Menu...\n"
			// a host's name resolves to an address that no other host has; its platform
			+ "Create a Host Object\n127.0.0.2\nTry domain\n1\n"
			// on the current host: database type, port, user and password
			+ "Create a DatabaseServer Object\nTry server\n\n1\n3306\nroot\nsecret\n"
			// on the current database server, then a subservice on it with the seeded engine
			+ "Create a DataSource Object\nTry source\nA data source\n\n"
			+ "Create a SQRSubservice Object\nTry subservice\n\n1\n"
			+ "Get a DataSource Object\n0\nTry source\n"
			// under the new subservice (listed after the seeded one)
			+ "Perform SQR operation\nPublish an SQR job\n" + program + "\n" + sqrJob("Try report", "A report", "", "2")
			+ "List all SQR jobs\nExit\nExit\n");
		// the copy of the program that SQRJobImpl.create analyses, left in the server's tmp folder
		new File("tmp", program.getName()).delete();
		// the stored data source with its own description
		assertTrue(printed, Pattern.compile("federated name +0*[1-9a-f]\\S+::::Try source\n +repository name +Try source\n +description +A data source\n +dbserver\n(?s:.*)::::Try server\n").matcher(printed).find());
		Matcher subservice = Pattern.compile("\n2\\) Try subservice\tUUID = (\\S+)\n").matcher(printed);
		assertTrue(printed, subservice.find() && Pattern.compile("\nsubservice +" + subservice.group(1) + "\n").matcher(printed).find());

		// changed: its description, a PDF output, the seeded subservice
		int job = listed(printed, "Item List", "Try report");
		printed = runAA("SQRProgram/Job  Menu...\nPerform SQR operation\nModify an SQR job\n\n" + job + "\n" + sqrJob("", "Changed report", "1", "1")
			+ "Get SQR job\n" + job + "\nDelete an SQR job\n" + job + "\nExit\n"
			+ "Delete an SQRSubservice Object\n0\nTry subservice\nDelete a DataSource Object\n0\nTry source\n"
			+ "Delete a DatabaseServer Object\n0\nTry server\nDelete a Host Object\n0\n127.0.0.2\n"
			+ "List All SQRSubservice Objects\nExit\n");
		String got = printed.substring(printed.indexOf("Update Successful..."));
		assertTrue(printed, Pattern.compile("\ndescription +Changed report\n(?s:.*)\npdf output +true\n(?s:.*)\nsubservice +SS1\n").matcher(got).find());
		assertTrue(printed, printed.contains("Try report has been deleted"));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT CONTAINER_UUID FROM V8_CONTAINER WHERE NAME = ?", "Try report"));
		assertTrue(printed, printed.contains("Try subservice    Deleted..\nTry source    Deleted..\nTry server    Deleted..\n127.0.0.2    Deleted..\n"));
		// the subservices listed anew from the server, the deleted one gone
		assertFalse(printed, printed.substring(printed.lastIndexOf("0) None")).contains("Try subservice"));
	}

	@Test
	public void anSQRJobGivenAnINIFileIsToBeCompiledAgain() throws Exception
	{
		File program = File.createTempFile("TryINIReport", ".sqr");
		program.deleteOnExit();
		Files.write(program.toPath(), "begin-report\nprint 'Try' (1,1)\nend-report\n".getBytes());
		runAA("SQRProgram/Job  Menu...\nPerform SQR operation\nPublish an SQR job\n" + program + "\n" + sqrJob("Try INI report", "A report", "", "1")
			+ "Exit\nExit\n");
		new File("tmp", program.getName()).delete();
		PublisherService publisher = (PublisherService) admin.acquireService(PublisherService.type);
		String stored = ServerRepositoryTest.stored("SELECT CONTAINER_UUID FROM V8_CONTAINER WHERE NAME = ?", "Try INI report");
		SQRJob job = (SQRJob) publisher.getPortalBrowser().getObjectByUuid(new Uuid(stored.substring(1, stored.length() - 1)), PrefetchAdvice.FULL);
		job.compile(null, null);
		job = (SQRJob) publisher.getPortalBrowser().getObjectByUuid(job.getIdentifier(), PrefetchAdvice.FULL);
		assertTrue(job.isCompiled());
		job.setINIFile(RepositoryJobsTest.document(publisher, "Try INI file", "text/plain", "try.ini", "[Environment]\n".getBytes()));
		job.update();
		job = (SQRJob) publisher.getPortalBrowser().getObjectByUuid(job.getIdentifier(), PrefetchAdvice.FULL);
		assertFalse(job.isCompiled());
		job.delete();
	}

	@Test
	public void anSQRJobWithoutAnINIFileStaysCompiledWhenItsDescriptionChanges() throws Exception
	{
		File program = File.createTempFile("TryDescriptionReport", ".sqr");
		program.deleteOnExit();
		Files.write(program.toPath(), "begin-report\nprint 'Try' (1,1)\nend-report\n".getBytes());
		runAA("SQRProgram/Job  Menu...\nPerform SQR operation\nPublish an SQR job\n" + program + "\n" + sqrJob("Try description report", "A report", "", "1")
			+ "Exit\nExit\n");
		new File("tmp", program.getName()).delete();
		PublisherService publisher = (PublisherService) admin.acquireService(PublisherService.type);
		String stored = ServerRepositoryTest.stored("SELECT CONTAINER_UUID FROM V8_CONTAINER WHERE NAME = ?", "Try description report");
		SQRJob job = (SQRJob) publisher.getPortalBrowser().getObjectByUuid(new Uuid(stored.substring(1, stored.length() - 1)), PrefetchAdvice.FULL);
		job.compile(null, null);
		job = (SQRJob) publisher.getPortalBrowser().getObjectByUuid(job.getIdentifier(), PrefetchAdvice.FULL);
		job.setDescription("Changed report");
		job.update();
		job = (SQRJob) publisher.getPortalBrowser().getObjectByUuid(job.getIdentifier(), PrefetchAdvice.FULL);
		assertTrue(job.isCompiled());
		job.delete();
	}

	@Test
	public void aBrowsableSQRJobTakesNoDatabasePromptByDefault() throws Exception
	{
		File program = File.createTempFile("TryBrowsableReport", ".sqr");
		program.deleteOnExit();
		Files.write(program.toPath(), "begin-report\nprint 'Try' (1,1)\nend-report\n".getBytes());
		// browsable, output not auto deleted, the other answers their defaults (the database prompt's too)
		runAA("SQRProgram/Job  Menu...\nPerform SQR operation\nPublish an SQR job\n" + program + "\nTry browsable report\nA report\n1\n\n\n\n\n0\n"
			+ "\n".repeat(20) + "Exit\nExit\n");
		new File("tmp", program.getName()).delete();
		String stored = ServerRepositoryTest.stored("SELECT CONTAINER_UUID FROM V8_CONTAINER WHERE NAME = ?", "Try browsable report");
		SQRJob job = (SQRJob) ((PublisherService) admin.acquireService(PublisherService.type)).getPortalBrowser()
			.getObjectByUuid(new Uuid(stored.substring(1, stored.length() - 1)), PrefetchAdvice.FULL);
		job.delete();
		assertTrue(job.getBrowsable());
		assertFalse(job.isDBInfoRequired());
	}

	@Test
	public void theJobMenuListsChangesRetrievesAndDeletesAGenericJob() throws Exception
	{
		File file = File.createTempFile("TryGenericJob", ".bqy");
		file.deleteOnExit();
		Files.write(file.toPath(), "job".getBytes());
		// answered as SeededConsoleJobsTest publishes one, the product BrioQuery
		String printed = runAA("Job Menu\nPublish a generic job\n" + file + "\nTry generic job\nA job\n\n\n\n\n\n0\n\n\n\n\n\n\n\n1\n"
			+ "List all generic job\nExit\n");
		int job = listed(printed, "Generic Jobs", "Try generic job");
		// its description and a standard parameter Region = East; output not auto deleted
		printed = runAA("Job Menu\nModify a generic job\n" + job + "\n\nChanged job\n\n\n1\nRegion\n\n\n\n\n1\nEast\n\n\n\n0\n\n\n\n\n\n"
			+ "Retrieve a generic job\n" + job + "\nDelete a generic job\n" + job + "\nExit\n");
		String retrieved = printed.substring(printed.lastIndexOf("repository name"));
		assertTrue(printed, Pattern.compile("\ndescription +Changed job\n(?s:.*)\nparam\\[0\\] +name +Region\n(?s:.*)\nvalue +East\n").matcher(retrieved).find());
		assertTrue(printed, printed.contains("Try generic job has been deleted"));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT CONTAINER_UUID FROM V8_CONTAINER WHERE NAME = ?", "Try generic job"));
	}
}
