/*
 * Drives the console's physical resource and category menus through scripted input on the
 * administrator's session, then checks the printed output and the stored rows. The server is
 * started and signed into once for the class, and each test sends one or two scripts. Identifiers
 * are parsed back out of the output when a later run or the cleanup needs them. The resource test
 * deletes everything it made within the same script. The category test deletes its category tree
 * in a finally block, so a failed assertion does not leave it behind.
 */
package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.PublisherService;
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
 * The A&A console's Publisher Service menus of the physical resources and the categories, scripted
 * as AAMenuTest runs it on the administrator's session, against the server of the shipped
 * server.xml started behind the licence check. The PhysicalResource Menu makes a printer, an output
 * directory and an FTP directory, lists them, changes them (before the event server's scheduler
 * starts, 30 s after the server: a change has the event server reload its scheduled tasks), reads
 * them back and deletes them; the Category Menu makes a category, finds it by path, copies a folder
 * of files into it, lists the children of a category set active by path and by uuid. Needs the
 * MariaDB database of .ci/run and the ports 1800, 1801 and 1493-1498.
 */
public class PhysicalResourceAndCategoryMenusTest
{
	@ClassRule
	public static Timeout limit = Timeout.seconds(240);

	/**
	 * A single administrator client shared by both tests, set once in startServer; each script run
	 * takes its session.
	 */
	private static Client admin;

	@BeforeClass
	public static void startServer() throws Exception
	{
		ServerStartTest.startBehindTheCheck(ServerStartTest.home());
		admin = SignInTest.signIn("administrator", "administrator", null);
	}

	@Test
	public void physicalResourceMenuMakesListsChangesAndDeletesAPrinterAndTwoDirectories() throws Exception
	{
		// Deleting index 1 three times removes each resource in turn as the lists shrink, which
		// the final table query confirms.
		String printed = AAMenuTest.run(admin.getSession(), "Publisher Service Menu\nPhysicalResource Menu...\n"
			// name, printer, description; name, folder, description (and the FTP site's host, login, password)
			+ "Create A Printer Resource\nTry printer\nHP Laser III\nA printer\n"
			+ "Create An Output Directory\nTry output\n/tmp/tryout\nAn output directory\n"
			+ "Create An FTP (Output) Directory\nTry FTP\n/tmp/tryftp\nAn FTP directory\n127.0.0.1\nuser\nsecret\n"
			+ "List All Printer Resources\nList Output Directories\nList All FTP (Output) Directories\n"
			// the first of each list: a field or two changed, then submitted
			+ "Change Properties (Physical Resources)\nUpdate Printer Properties\n1\n2\nHP Laser IV\n3\nThe new printer\n1\n"
			+ "Update Output Directory Properties\n1\n2\n/tmp/newout\n1\n"
			+ "Update FTP Output Directory Properties\n1\n4\nftp.example\n1\nExit\n"
			// read back from the lists: the printer, both directories
			+ "Get A Prinetr Physical Resource \n1\n1\n"
			+ "Get An Output Directory  Physical Resource \n1\n1\nGet An Output Directory  Physical Resource \n1\n2\n"
			+ "Delete A Physical Resource\n1\nDelete A Physical Resource\n1\nDelete A Physical Resource\n1\nExit\nExit\nExit\n");
		// Only this phrase counts as a failure here, not every occurrence of the word Exception.
		assertFalse(printed, printed.contains("Exception is Thrown"));
		assertTrue(printed, printed.contains("Printer Object Published: "));
		// Two matches, because both the output directory and the FTP directory report as an Output
		// Directory Object; split gives one piece more than the number of matches.
		assertEquals(printed, 2, printed.split("Output Directory Object Published: ").length - 1);
		// Each list must show the new resource first, with its name followed by a tab.
		assertTrue(printed, printed.contains("1) Try printer\t") && printed.contains("1) Try output\t") && printed.contains("1) Try FTP\t"));
		// Each changed value must appear as a printed field line when read back; the + in each
		// pattern allows any run of spaces between label and value.
		String[] changed = {"printer Name +HP Laser IV", "description +The new printer", "outputDir +/tmp/newout", "FtpHost +ftp.example"};
		for (int i = 0; i < changed.length; i++)
			assertTrue(printed, Pattern.compile(changed[i] + "\n").matcher(printed).find());
		// After the three deletions, no resource named Try-anything remains in the table.
		assertEquals(printed, "[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_PHYSRES WHERE NAME LIKE ?", "Try %"));
	}

	@Test
	public void categoryMenuMakesACategoryFindsItCopiesFilesIntoItAndListsChildrenByPathAndByUuid() throws Exception
	{
		// One file in a fresh temporary folder; the copy makes a category named after the folder,
		// holding that file.
		File copied = Files.createTempDirectory("TryCopied").toFile();
		Files.write(new File(copied, "TryNorth.txt").toPath(), "north".getBytes());
		// the copy reads the publisher's ratings from the portal properties, which name the domain's web servlet
		ConsoleMenusTest.run(ConsoleMenusTest.SIGN_IN + ConsoleMenusTest.mailSettings(""));
		String printed = AAMenuTest.run(admin.getSession(), "Publisher Service Menu\nCategory Menu\n"
			// name, description: in the active category, the root
			+ "Create child category\nTry category\nA category\nGet category Id by path\n/Try category\n"
			// recursive, browsable, a new version (the defaults)
			+ "Copy Files From File System to a Portal Category\n" + copied + "\n/Try category\n\n\n\n"
			// relative to the active category, the copy's target; browsable or not, expired or not, of any type
			+ "Set active category by path\n" + copied.getName() + "\nGet category children\n2\n2\n0\nExit\nExit\nExit\n");
		// The new category's uuid is captured, and it must equal the identifier that Get category
		// Id by path returns for /Try category.
		Matcher made = Pattern.compile("created category: (\\S+)\n").matcher(printed);
		assertTrue(printed, made.find() && printed.contains("retrieved category Id was : " + made.group(1) + "\n"));
		try
		{
			// The copied file must be stored as text/plain in the category named after the
			// temporary folder.
			assertEquals(printed, "[text/plain in " + copied.getName() + "]", SeededConsoleJobsTest.stored("TryNorth.txt"));
			// With the copied folder as the active category, its one child is the file.
			assertTrue(printed, printed.contains("getChildren() returned 1 elements") && printed.contains(" 1. TryNorth.txt uuid: "));
			// A new run sets the active category by the captured uuid; its one child is now the
			// copied folder.
			printed = AAMenuTest.run(admin.getSession(), "Publisher Service Menu\nCategory Menu\n"
				+ "Set active category by uuid\n" + made.group(1) + "\nGet category children\n2\n2\n0\nExit\nExit\nExit\n");
			assertTrue(printed, Pattern.compile("path +/Try category\n").matcher(printed).find());
			assertTrue(printed, printed.contains("getChildren() returned 1 elements") && printed.contains(" 1. " + copied.getName() + " uuid: "));
		}
		finally
		{
			// the category with what it holds
			PublisherService publisher = (PublisherService) admin.acquireService(PublisherService.type);
			((Category) publisher.getPortalBrowser().getObjectByUuid(new Uuid(made.group(1)), PrefetchAdvice.FULL)).deleteTree();
		}
	}
}
