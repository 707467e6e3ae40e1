/*
 * Starts the server from the shipped home behind the licence check and signs in once. The tests
 * then drive the A&A console through runAA or the test driver console through
 * ConsoleMenusTest.run. Each test checks what was printed, and checks the stored rows through
 * stored, which reports each object of a name as its type and parent folder.
 */
package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.system.ServerStartTest;
import com.prilenor.one.testdriver.AAMenuTest;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The consoles' jobs that rest on the shipped seed and schema, against the server of the shipped
 * server.xml started behind the licence check. The A&A console, scripted as AAMenuTest runs it:
 * Batch Object Creation publishes a folder tree (its files as data files) and copies a folder's
 * text file into the root (its type taken from the file's extension), and refuses a blank tree;
 * the Publisher Service menus read the portal properties (the domain's MOTD category) and publish
 * an OCE document, a serialized external link (read back with its last-visited date, updated and
 * deleted) and a generic job. The test driver console, as ConsoleMenusTest runs it, lists the
 * service agent types. Needs the MariaDB database of .ci/run and the ports 1800, 1801 and
 * 1493-1498.
 */
public class SeededConsoleJobsTest
{
	/**
	 * Covers the server start in the setup as well as the three tests.
	 */
	@ClassRule
	public static Timeout limit = Timeout.seconds(240);

	@BeforeClass
	public static void startServer() throws Exception
	{
		// Set before the start, so the server started next runs with it.
		System.setProperty("delay", "1");
		ServerStartTest.startBehindTheCheck(ServerStartTest.home());
		// The sign-in gives ConsoleMenusTest its session. runAA instead takes the session from the
		// server client.
		ConsoleMenusTest.run(ConsoleMenusTest.SIGN_IN);
	}

	/** Runs the A&A console on this script (then Exit) as AAMenuTest runs it, and gives what it printed. */
	static String runAA(String text) throws Exception
	{
		// Exit is added here, so callers end their scripts at the menu they opened, not at the
		// top.
		return AAMenuTest.run(ConversionRoutines.getServerClient().getSession(), text + "Exit\n");
	}

	/** The type of each object of this name, and the folder that holds it. */
	static String stored(String name) throws Exception
	{
		// One entry per object of that name, for example "[binary/datafile in TryWestFolder]";
		// "[]" when none is stored.
		return ServerRepositoryTest.stored("SELECT CONCAT(M.NAME, ' in ', F.NAME) FROM V8_CONTAINER C, V8_METATYPE M, V8_CONTAINER F "
			+ "WHERE C.META_TYPE_UUID = M.META_TYPE_UUID AND C.PARENT_FOLDER_UUID = F.CONTAINER_UUID AND C.NAME = ?", name);
	}

	@Test
	public void batchCreationPublishesATreeAndCopiesATextFileAndRefusesABlankTree() throws Exception
	{
		// A tree with one file at its top and one in a subfolder, so both levels of the publish
		// can be checked.
		File tree = Files.createTempDirectory("TryTree").toFile();
		Files.write(new File(tree, "TryEast.txt").toPath(), "east".getBytes());
		new File(tree, "TryWestFolder").mkdir();
		Files.write(new File(tree, "TryWestFolder/TryWest.txt").toPath(), "west".getBytes());
		// A separate folder, so the copied file is told apart by its folder and its type.
		File copied = Files.createTempDirectory("TryCopy").toFile();
		Files.write(new File(copied, "TrySouth.txt").toPath(), "south".getBytes());

		// The second publish gets a blank path, which has to produce the refusal checked below.
		String printed = runAA("Batch Object Creation Menu\nPublish File/Directory Tree Menu\n" + tree + "\n"
			+ "Publish File/Directory Tree Menu\n\n"
			// into the root: recursive, browsable, a new version (the defaults)
			+ "Call Category CopyFiles() method\n" + copied + "\n/\n\n\n\nExit\n");
		// The top file lands in a folder named after the temporary directory, and is stored as a
		// data file.
		assertEquals(printed, "[binary/datafile in " + tree.getName() + "]", stored("TryEast.txt"));
		assertEquals(printed, "[binary/datafile in TryWestFolder]", stored("TryWest.txt"));
		// The copy stores its file as text/plain, from the extension, unlike the published tree.
		assertEquals(printed, "[text/plain in " + copied.getName() + "]", stored("TrySouth.txt"));
		// The blank tree must be refused, not published as an empty folder.
		assertTrue(printed, printed.contains("Cannot Publish an empty directory"));
	}

	@Test
	public void publisherServiceMenusReadTheMOTDCategoryAndPublishAnOCEDocumentALinkAndAJob() throws Exception
	{
		File oce = File.createTempFile("TryConnection", ".oce");
		Files.write(oce.toPath(), "connection".getBytes());
		File job = File.createTempFile("TryJob", ".bqy");
		Files.write(job.toPath(), "job".getBytes());
		// the portal properties name the domain's web servlet too: set as a user sets it
		ConsoleMenusTest.run(ConsoleMenusTest.mailSettings(""));
		String printed = runAA("Publisher Service Menu\nPortal Properties\nGet Portal Properties\nExit\n"
			// name, database user and password, description, version name, versions, file
			+ "Object Menu\nCreate OCE Document\nTry connection\nroot\nsecret\nA connection\nFirst\n1\n" + oce + "\n"
			// name, description, url, full window, external window, type of the linked object
			+ "Create Serialized External Link\nTry link\nA link\nhttp://127.0.0.1/\nfalse\ntrue\ntext/html\nExit\n"
			+ "Job Menu\nPublish a generic job\n" + job + "\n"
			// name, description, browsable, auto delete, no parameters, rating, flags, output
			// not auto deleted, rerun, default parameters, parameter lists, no custom forms
			+ "Try job\nA job\n\n\n\n\n\n0\n\n\n\n\n"
			// database connect string, user, password, the product BrioQuery
			+ "\n\n\n1\nExit\nExit\n");
		// The portal properties must name the category the domain's settings give.
		assertTrue(printed, Pattern.compile("motd category +REPORTMART\n").matcher(printed).find());
		assertEquals(printed, "[OCEFile in Root]", stored("Try connection"));
		// the link read back as a serialized one, with the date it was published with, then updated
		// and deleted by the console, its serialized attributes with it
		Matcher link = Pattern.compile("UUID after publishing: (\\S+)\n(?s:.*)Date last Visited Set: +(.+)\nDate Last Visited Retrieved (.+)\t").matcher(printed);
		// find must succeed before group is read. Groups 1 to 3 are the link's uuid, the date it
		// was set with and the date read back, which runs up to the tab.
		assertTrue(printed, link.find() && !printed.contains("Exception Occured in createSerializedExternalLink()"));
		// The date read back must equal the one published with.
		assertEquals(printed, link.group(2), link.group(3));
		assertEquals(printed, "[]", stored("Try link"));
		// A count of 0 means the delete also took the link's serialized attributes.
		assertEquals(printed, "[0]", ServerRepositoryTest.stored("SELECT COUNT(*) FROM V8_SERIALIZE WHERE SERIALIZE_UUID = ?", link.group(1)));
		// the job's output collection type
		assertEquals(printed, "[OutputCollection]", ServerRepositoryTest.stored("SELECT M.NAME FROM V8_CONTAINER C, V8_METATYPE M "
			+ "WHERE C.OCOL_METATYPE_UUID = M.META_TYPE_UUID AND C.NAME = ?", "Try job"));
	}

	@Test
	public void theNameServerMenuListsTheFiveAgentTypes() throws Exception
	{
		// Lists the agent types the name server reports.
		String printed = ConsoleMenusTest.run("NameServer Menu\nService Agent Menu\nListServiceAgentTypesCommand\nExit\nExit\n");
		String[] types = {"NameServer", "ServiceBroker", "Repository", "SQRJobFactory", "EventServer"};
		// Each type must appear on a line of its own.
		for (int i = 0; i < types.length; i++)
			assertTrue(printed, Pattern.compile("Static Agent type: +" + types[i] + "\n").matcher(printed).find());
		// Splitting on the label and subtracting one counts its occurrences, so exactly five rules
		// out any extra type.
		assertEquals(printed, 5, printed.split("Static Agent type:").length - 1);
	}
}
