package com.garsaza.transformer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brinera.changemgmt.harvester.engine.HarvesterTest;
import com.prilenor.one.client.Session;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Updateable;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.SearchDescriptor;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.system.ServerStartTest;
import com.prilenor.one.test.SignInTest;
import com.prilenor.one.testdriver.AAMenuTest;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The A&A console's BQYDocument/Job and OCEDocument menu (Publisher Service Menu) and its BQY job
 * properties menu, against the server of the shipped server.xml started behind the licence check,
 * scripted as AAMenuTest runs it on the administrator's session: an OCE document published from
 * its file, changed, listed, got and deleted; a BQY document (its section mapped to the OCE
 * document, a runtime parameter asked) published, got, given a version and a custom property,
 * its common properties updated, found by that attribute and deleted; a BQY job published, listed,
 * got and deleted; a BQY job renamed and given a job cycle in a folder, then a job action on that
 * cycle. Needs the MariaDB database of .ci/run and the ports 1800, 1801 and 1493-1498.
 */
public class BQYAndOCEMenuTest
{
	@ClassRule
	public static Timeout limit = Timeout.seconds(240);

	static final String MENU = "Publisher Service Menu\nBQYDocument/Job and OCEDocument  Menu...\n";

	private static Session session;
	private static File oce;
	private static File bqy;

	@BeforeClass
	public static void startServer() throws Exception
	{
		System.setProperty("delay", "1");
		ServerStartTest.startBehindTheCheck(ServerStartTest.home());
		session = SignInTest.signIn("administrator", "administrator", null).getSession();
		JobRunTest.defaultCalendar();
		oce = File.createTempFile("TryConnection", ".oce");
		Files.write(oce.toPath(), "connection".getBytes());
		bqy = HarvesterTest.writeDataModelDocument(Files.createTempDirectory("TryBqy").toFile(), "TrySales.bqy", "Id");
	}

	/** Runs the A&A console on this script (then Exit) and gives what it printed. */
	static String run(String script) throws Exception
	{
		return AAMenuTest.run(session, script + "Exit\n");
	}

	/** The first group of the pattern in what the console printed. */
	static String found(String printed, String pattern)
	{
		Matcher m = Pattern.compile(pattern).matcher(printed);
		assertTrue(printed, m.find());
		return m.group(1);
	}

	/** The number that the menus' pick lists give the object of this type and name (they list a search by type). */
	static int number(Uuid type, String name) throws Exception
	{
		PortalBrowser browser = ((PublisherService) session.getClient().acquireService(PublisherService.type)).getPortalBrowser();
		SearchDescriptor sd = browser.getSearchDescriptor();
		sd.setObjectTypes(new Uuid[] {type});
		SearchResult[] listed = browser.search(sd);
		for (int i = 0; i < listed.length; i++)
			if (listed[i].getName().equals(name))
				return i + 1;
		return 0;
	}

	@Test
	public void theMenuMakesChangesAndDeletesOCEDocumentsBQYDocumentsAndBQYJobs() throws Exception
	{
		String printed = run(MENU
			// name, database user and password, meta OCE user and password, use it, prompt user,
			// no meta OCE document, description, version name, versions, file, SSO
			+ "Create/Publish an OCEDocument object\nTry BQY connection\nroot\nsecret\nmeta\nmetasecret\n0\n0\n0\nA connection\nFirst\n\n" + oce + "\n\n"
			// by name; the new name, the others kept, a new description
			+ "Change Properties of an OCEDocument Object\n0\nTry BQY connection\nTry BQY connection changed\n\n\n\n\n0\n0\n0\nChanged\n\n\n\n1\n"
			+ "List All OCEDocument objects\nGet an OCEDocument Object\n0\nTry BQY connection changed\nExit\nExit\n");
		String connection = found(printed, "OCEDocument Published\\((\\S+)\\)");
		assertTrue(printed, Pattern.compile("\\d+\\) Try BQY connection changed\tUUID = " + connection + "\n").matcher(printed).find());
		assertTrue(printed, Pattern.compile("repository name +Try BQY connection changed\n(?s:.*)description +Changed\n(?s:.*)client filename +" + oce.getName() + "\n").matcher(printed).find());

		printed = run(MENU
			// name, description, version name, versions, file; one section on the OCE document
			// (its database login, the password prompt, its type, the section info's defaults);
			// no job action; a parameter (its value and name); common properties and
			// pregeneration left
			+ "Create a BQYDocument Object\nTry BQY sales\nA BQY\nFirst\n\n" + bqy + "\n1\n1\nData Model\nroot\nsecret\nAsk User\nData Model\n"
			+ number(MetaTypeDef.OCE_FILE, "Try BQY connection changed") + "\n\n\n\n\n\n\nExit\n\n\n0\n1\nEast\n\n\nRegion\n\n\n\n\n\n0\n0\n0\n"
			+ "List All BQYDocument Objects\n"
			// a second version from the file, listed; a custom property; the document updated
			+ "Manage versions of BQY Document\n0\nTry BQY sales\nAdd a Version\nSecond\n" + bqy + "\n0\nList versions\n"
			+ "Set Custom Properties\n0\n1\nRegion\nEast\n0\n0\nUpdate Document\nExit\n"
			// no sections, actions or parameters; the common properties: no pregeneration, thin
			// client view; no executable properties or pregeneration
			+ "Update BQY Document Attributes\n0\nTry BQY sales\n0\n0\n0\n1\nNo Sections\nTrue\n\n\n0\n0\n1\n"
			+ "Get a BQYDocument Object\n0\nTry BQY sales\nSearch BQY documents for user attributes\nRegion\nEast\n"
			// name, description, file; no sections, actions, parameters or common properties
			+ "Create a BQYJob Object\nTry BQY job\nA job\n" + bqy + "\n0\n0\n0\n0\nList All BQYJob Objects\nGet a BQYJob Object\n0\nTry BQY job\n"
			+ "Delete a BQYJob Object\n0\nTry BQY job\nDelete a BQYDocument Object\n0\nTry BQY sales\n"
			+ "Delete an OCEDocument Object\n0\nTry BQY connection changed\nExit\nExit\n");
		assertFalse(printed, printed.contains("Exception"));
		String document = found(printed, "BQYDocument Published \\((\\S+)\\)");
		String job = found(printed, "BQYJob Published \\((\\S+)\\)");
		assertTrue(printed, Pattern.compile("\\d+\\) Try BQY sales\tUUID = " + document + "\n").matcher(printed).find());
		assertTrue(printed, Pattern.compile("\\d+\\) Try BQY job\tUUID = " + job + "\n").matcher(printed).find());
		// its first version's section on the OCE document; got after the update (just before the
		// search that finds it by its custom property): two versions, the thin client view
		assertTrue(printed, Pattern.compile("SectionOCEPair\\[0\\]  is: " + connection + "\n(?s:.*)version count +2\n(?s:.*)"
			+ "thinClientView +true\n.*\n.*\n.*\n\nUuid list returned has \\d+ elements\n(?s:.*)element\\[\\d+\\]: " + document + "\n").matcher(printed).find());
		assertTrue(printed, printed.contains("Try BQY job    Deleted..\nTry BQY sales    Deleted..\nTry BQY connection changed    Deleted..\n"));
	}

	@Test
	public void theBQYJobPropertiesMenuRenamesAJobAndGivesItAJobCycleInAFolder() throws Exception
	{
		String printed = run("Publisher Service Menu\nCategory Menu\nCreate child category\nTry BQY cycles\nCycle outputs\nExit\n"
			+ "BQYDocument/Job and OCEDocument  Menu...\nCreate a BQYJob Object\nTry BQY cycle job\nA job\n" + bqy + "\n0\n0\n0\n0\nExit\nExit\n");
		String folder = found(printed, "created category: (\\S+)");
		try
		{
			printed = run(MENU + "Change Properties of a BQYJob Object\n" + number(MetaTypeDef.BRIO_QUERY_JOB, "Try BQY cycle job") + "\n"
				// the name; one job cycle in the folder; the job updated
				+ "Update BQYJob Properties\n2\nTry BQY cycle job renamed\n4\n1\n" + number(MetaTypeDef.CATEGORY, "Try BQY cycles") + "\nNightly\n1\nExit\n"
				// a job action (default action, format and orientation, an output file name, the
				// section), attached to the job's cycle by its name
				+ "Create a BQYJobAction Object\n0\n1\nExit\n\nExit\n\n\n\n\nTrySales.html\nExit\n\n\n\n\n\n\n\n\n\n\n\n\nData Model\n\n\n\n\n\n\n\n0\n"
				+ "Update BQY Job Attributes\n0\nTry BQY cycle job renamed\n0\nNightly\n\n0\n0\n1\n"
				+ "Get a BQYJob Object\n0\nTry BQY cycle job renamed\nDelete a BQYJob Object\n0\nTry BQY cycle job renamed\nExit\nExit\n");
			assertFalse(printed, printed.contains("Exception"));
			assertTrue(printed, Pattern.compile("cycle\\[0\\]\n +cycle id +\\S+\n +folder +" + folder + "\n +name +Nightly\n"
				+ "(?s:.*)actions: +1 elements\n(?s:.*)cycle +0\n").matcher(printed).find());
			assertTrue(printed, printed.contains("Try BQY cycle job renamed    Deleted.."));
		}
		finally
		{
			((Updateable) ((PublisherService) session.getClient().acquireService(PublisherService.type)).getPortalBrowser()
				.getObjectByUuid(new Uuid(folder), PrefetchAdvice.PARTIAL)).delete();
		}
	}

	@Test
	public void theBQYJobPropertiesMenuKeepsAJobsCyclesWhenNoNewOnesAreEntered() throws Exception
	{
		String printed = run("Publisher Service Menu\nCategory Menu\nCreate child category\nTry BQY kept cycles\nCycle outputs\nExit\n"
			+ "BQYDocument/Job and OCEDocument  Menu...\nCreate a BQYJob Object\nTry BQY kept cycle job\nA job\n" + bqy + "\n0\n0\n0\n0\nExit\nExit\n");
		String folder = found(printed, "created category: (\\S+)");
		try
		{
			int job = number(MetaTypeDef.BRIO_QUERY_JOB, "Try BQY kept cycle job");
			// one job cycle in the folder; then the cycles shown and the default of no new ones
			printed = run(MENU + "Change Properties of a BQYJob Object\n" + job + "\nUpdate BQYJob Properties\n4\n1\n" + number(MetaTypeDef.CATEGORY, "Try BQY kept cycles") + "\nNightly\n1\nExit\n"
				+ "Change Properties of a BQYJob Object\n" + job + "\nUpdate BQYJob Properties\n4\n\n1\nExit\n"
				+ "Get a BQYJob Object\n0\nTry BQY kept cycle job\nDelete a BQYJob Object\n0\nTry BQY kept cycle job\nExit\nExit\n");
			assertTrue(printed, Pattern.compile("cycle\\[0\\]\n +cycle id +\\S+\n +folder +" + folder + "\n +name +Nightly\n").matcher(printed).find());
		}
		finally
		{
			((Updateable) ((PublisherService) session.getClient().acquireService(PublisherService.type)).getPortalBrowser()
				.getObjectByUuid(new Uuid(folder), PrefetchAdvice.PARTIAL)).delete();
		}
	}
}
