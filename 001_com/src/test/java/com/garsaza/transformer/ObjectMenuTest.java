/*
 * Drives the administrator's console through scripted input, then checks both the printed output
 * and the repository tables. The server is started and signed into once for the class, and every
 * test sends its script through run. Each run is a separate console session, so identifiers
 * printed by one run are captured with regular expressions and typed into the next. Each test
 * removes what it made, either within its scripts or in a finally block, and then checks that no
 * rows are left in the tables.
 */
package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.garsaza.transformer.SchedulingSubscriptionAndJobFactoryMenusTest.file;

import com.brinera.changemgmt.harvester.engine.HarvesterTest;
import com.prilenor.one.client.Session;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Updateable;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.system.ServerStartTest;
import com.prilenor.one.test.SignInTest;
import com.prilenor.one.testdriver.AAMenuTest;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The A&A console's Object Menu (Publisher Service Menu) and the BusinessObject Menu, against the
 * server of the shipped server.xml started behind the licence check, scripted as AAMenuTest runs
 * them on the administrator's session: a document published, given, renamed and rid of versions,
 * a custom property, the dashboard and push flags, cloned, got by uuid, type, path and advice and
 * deleted; an external link published and deleted; an OCE document browsed, a BQY document
 * published with a section on it, browsed and deleted; a versioned collection of the versions of
 * the documents it publishes (under the version names given), got by uuid and deleted with them.
 * A group renamed and described in the BusinessObject Menu and given an accessor in its
 * Permission Menu; the Access Control Menu gives one to a document picked by its type, and gets
 * it by its uuid. Needs the MariaDB database of .ci/run and the ports 1800, 1801 and 1493-1498.
 */
public class ObjectMenuTest
{
	@ClassRule
	public static Timeout limit = Timeout.seconds(240);

	/**
	 * Every script starts at the console's top menu and walks down to the Object Menu. A script
	 * ends with one Exit for each level it entered, and run supplies the last one.
	 */
	static final String MENU = "Publisher Service Menu\nObject Menu\n";

	/**
	 * A single administrator session shared by every test of the class, set once in startServer.
	 */
	private static Session session;

	@BeforeClass
	public static void startServer() throws Exception
	{
		System.setProperty("delay", "1");
		ServerStartTest.startBehindTheCheck(ServerStartTest.home());
		session = SignInTest.signIn("administrator", "administrator", null).getSession();
	}

	/** Runs the A&A console on this script (then Exit) and gives what it printed. */
	static String run(String script) throws Exception
	{
		// The appended Exit leaves the top menu, so a script that has already climbed back to the
		// top ends the console rather than leaving it waiting for input.
		return AAMenuTest.run(session, script + "Exit\n");
	}

	@Test
	public void theObjectMenuMakesGetsVersionsChangesAndDeletesDocumentsLinksAndBQYDocuments() throws Exception
	{
		// The OCE document needs a file of its own. The BQY document needs a data model document,
		// written into a fresh temporary folder.
		File oce = file(".txt", "connection");
		File bqy = HarvesterTest.writeDataModelDocument(Files.createTempDirectory("TryBqy").toFile(), "TrySales.bqy", "Id");
		String printed = run(MENU
			// name, description, version name, versions, file, type, no default keywords, keywords
			+ "Create Document\nTry object document\nA document\nFirst\n3\n" + file(".txt", "north") + "\ntext/plain\n\nnorth,east\n"
			// a second version; the first renamed and given another file; the second deleted
			+ "Manage Versions of Selected Object\nTry object document\nAdd a Version\nSecond\n" + file(".txt", "south south") + "\n\nUpdate Document\n"
			+ "Update a Version\n1\n1\nFirst renamed\n1\n" + file(".txt", "west") + "\n\nUpdate Document\n"
			+ "Delete a Version\n0\nUpdate Document\nGet Version Data\n0\n\nExit\n"
			+ "Misc Operations on Selected Object\nTry object document\nSet Custom Properties\n0\n1\nRegion\nEast\n0\n0\nUpdate Document\nExit\n"
			+ "Clone Selected Object\nTry object document\nn\n"
			+ "Change/Update BaseObject Properties\n/Try object document\ntext/plain\n1\n"
			+ "Get & set Dashboard property\n1\n1\nGet & set Push property\n1\n1\nUpdate....\nExit\n"
			// name, description, url, full window, external window, type of the linked object
			+ "Create External Link\nTry object link\nA link\nhttp://127.0.0.1/\nfalse\ntrue\ntext/html\n"
			+ "Create OCE Document\nTry object connection\nroot\nsecret\nA connection\nFirst\n1\n" + oce + "\nExit\nExit\n");
		assertFalse(printed, printed.contains("Exception"));
		// Worked value: 4 is the size of the file given when the first version was updated
		// ("west"). It is read back by Get Version Data on version 0 after the second version was
		// deleted.
		assertTrue(printed, printed.contains("Number of Bytes in the file is 4\n"));
		// The clone prompt was answered n in the script, and the menu must report a list of
		// exactly one element.
		assertTrue(printed, printed.contains("Cloning BaseObject\nreturned object list - (0 ms.) - 1 elements:\n"));
		// The document, link and connection identifiers are captured here because the later runs
		// are new console sessions that need them.
		String document = BQYAndOCEMenuTest.found(printed, "Document published\\((\\S+)\\)");
		// The link's identifier is the federated name in the returned-object line, cut at the
		// first dot or whitespace.
		String link = BQYAndOCEMenuTest.found(printed, "returned object \\(\\d+ ms\\.\\): +federated name +([^.\\s]+)\\.");
		String connection = BQYAndOCEMenuTest.found(printed, "OCEDocument Published\\((\\S+)\\)");

		JobRunTest.defaultCalendar();
		printed = run(MENU + "Get object by uuid\n" + document + "\n\ny\nGet object by uuid and type\nBaseObject\n" + document + "\n\nn\n"
			+ "Get object by path and type\n/Try object document\ntext/plain\nn\nGet object by type\ntext/plain\n0\n" + document + "\n"
			+ "Get object by uuid and advice\nMinimal\n" + document + "\n\nn\n"
			// by its identifier, the default database login, the data
			+ "Browse OCE\n0\n" + connection + "\n\ntrue\n"
			// name, description, version name, versions, file; one section on the OCE document
			+ "Create BQY Document\nTry object BQY\nA BQY\nFirst\n2\n" + bqy + "\n1\nData Model\nroot\nsecret\nfalse\n0\n" + connection + "\n\n"
			+ "Delete object\n" + document + "\nDelete object\n" + link + "\nExit\nExit\n");
		assertFalse(printed, printed.contains("Exception"));
		// the document as stored: its changes, one version left, renamed, of the other file
		assertTrue(printed, Pattern.compile("entry\\[\\d\\]: +Region - East\n(?s:.*)is_dashboard +true\n +is_pushed +true\n(?s:.*)"
			+ "version count +1\n +version\\[0\\]:\n +version name +First renamed\n(?s:.*)file size +4\n").matcher(printed).find());
		// Five lookups each print either a one-element list or a fetch time: by uuid, by uuid and
		// type, by path and type, by type, and by uuid and advice. split gives one piece more than
		// the number of matches, so five matches give six pieces.
		assertEquals(printed, 5, printed.split("returned object list - \\(\\d+ ms\\.\\) - 1 elements:|fetch elapsed time").length - 1);
		assertTrue(printed, printed.contains("OCEDocument getData call returns data - getData call Passed"));
		// The BQY document is only published in this second run, because its section needs the
		// connection captured from the first run.
		String sales = BQYAndOCEMenuTest.found(printed, "BQYDocument Published \\((\\S+)\\)");

		// The BQY document is deleted before the connection its section uses, and then the
		// document deleted earlier is asked for.
		printed = run(MENU + "Browse BQY\n0\n" + sales + "\n\ntrue\nDelete object\n" + sales + "\nDelete object\n" + connection + "\n"
			+ "Get object by uuid\n" + document + "\n\nExit\nExit\n");
		// Browsing the BQY document lists the OCE document its section points to.
		assertTrue(printed, printed.contains("OCE doc uuid[0]: " + connection + "\n"));
		assertTrue(printed, printed.contains("BQYDocument getData call returns data - getData call Passed"));
		// This run is expected to print an exception for the deleted document, which is why it has
		// no check for the absence of Exception.
		assertTrue(printed, printed.contains("EntityNotFoundException: PUB_ObjectNotFound:" + document + "\n"));
		// stored gives the result rows as a list's text, so an empty result is the string [].
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_CONTAINER WHERE NAME LIKE ?", "Try object %"));
	}

	@Test
	public void theObjectMenuCreatesAVersionedCollectionOfVersionsOfItsDocumentsGetsAndDeletesIt() throws Exception
	{
		// name, description, versions of the collection, its documents (each of as many versions)
		String printed = run(MENU + "Create Versioned Collection\nTry object collection\nA collection\n2\n2\nExit\nExit\n");
		assertFalse(printed, printed.contains("Exception"));
		String collection = BQYAndOCEMenuTest.found(printed, "VersionedCollection Published \\((\\S+)\\)");
		// Each [i][0] line gives the uuid of document i at version index 0. In the tables those
		// documents are named dummy 0 and dummy 1.
		String first = BQYAndOCEMenuTest.found(printed, "\\[0\\]\\[0\\]: +uuid: (\\S+)");
		String second = BQYAndOCEMenuTest.found(printed, "\\[1\\]\\[0\\]: +uuid: (\\S+)");
		// its first version holds the first version of each document, its second their second
		assertEquals("[1 dummy 0 1, 1 dummy 1 1, 2 dummy 0 2, 2 dummy 1 2]", ServerRepositoryTest.stored("SELECT CONCAT(M.VERSION_NUMBER, ' ', C.NAME, ' ', "
			+ "M.CON_VERSION_NUMBER) FROM V8_COLLECTION_MBRS M JOIN V8_CONTAINER C ON C.CONTAINER_UUID = M.CON_CONTAINER_UUID WHERE M.CONTAINER_UUID = ? ORDER BY 1", collection));
		// the documents' versions under the names that the menu gave them
		assertEquals("[dummy 0 1 Version 0, dummy 0 2 Version 1, dummy 1 1 Version 0, dummy 1 2 Version 1]", ServerRepositoryTest.stored("SELECT CONCAT_WS(' ', "
			+ "C.NAME, V.VERSION_NUMBER, V.VERSION_NAME) FROM V8_CONT_VERSION V JOIN V8_CONTAINER C ON C.CONTAINER_UUID = V.CONTAINER_UUID WHERE C.NAME LIKE ? ORDER BY 1", "dummy %"));

		// The collection is deleted first, then each of its documents by the uuid captured above.
		printed = run(MENU + "Get object by uuid\n" + collection + "\n\ny\nDelete object\n" + collection + "\nDelete object\n" + first + "\n"
			+ "Delete object\n" + second + "\nExit\nExit\n");
		assertFalse(printed, printed.contains("Exception"));
		// The %1$s is used twice, so both member lines get the same version; each collection
		// version must hold both documents at one version.
		String members = "members +2 elements\n +uuid +" + first + "\n +version +%1$s\n +uuid +" + second + "\n +version +%1$s\n";
		// Version index 0 is Version 2, which holds members at version 2; Version 1 follows with
		// members at version 1.
		assertTrue(printed, Pattern.compile("repository name +Try object collection\n(?s:.*)version count +2\n +version\\[0\\]:\n +version name +Version 2\n"
			+ "(?s:.*)" + String.format(members, 2) + "(?s:.*)version name +Version 1\n(?s:.*)" + String.format(members, 1)).matcher(printed).find());
		// The collection and the dummy documents are both gone, and the membership query that
		// follows confirms that no member rows remain either.
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_CONTAINER WHERE NAME = ? OR NAME LIKE 'dummy %'", "Try object collection"));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT CON_CONTAINER_UUID FROM V8_COLLECTION_MBRS WHERE CONTAINER_UUID = ?", collection));
	}

	@Test
	public void theBusinessObjectMenuRenamesAGroupAndGivesItAnAccessorAsTheAccessControlMenuADocumentPickedByType() throws Exception
	{
		// A base-36 timestamp suffix gives the group a new name on each run, so a group left by an
		// earlier run cannot match the search.
		String name = "objectteam" + Long.toString(System.currentTimeMillis(), 36);
		PortalBrowser browser = ((PublisherService) session.getClient().acquireService(PublisherService.type)).getPortalBrowser();
		// The data file is published through the API rather than the console. The Access Control
		// Menu can then pick it by type and name, and the finally block can delete it by its uuid
		// whatever fails.
		Uuid data = RepositoryJobsTest.document((PublisherService) session.getClient().acquireService(PublisherService.type),
			"Try permission data", "binary/datafile", "permission.dat", "data".getBytes());
		// Steps used twice: add the administrator as a subject accessor with View, then save the
		// access control object.
		String administrator = "Add New Accessor\nSubject\nadministrator\nView\nUpdate Selected Access Control Object\n";
		try
		{
			// The group is created under its name, found again by search, renamed with a b suffix,
			// described and given the accessor. It is then found under its new name, printed and
			// deleted.
			String printed = run("Authentication Service Menu\nSubjectGroupManager Menu\ncreate SubjectGroupModel\n0\nGroup Menu\nBusinessObject Menu\n"
				+ "setName()\n" + name + "\nExit\nExit\ncreateSubjectGroup() from SubjectGroupModel\nExit\n"
				+ "SubjectGroupLocator Menu\nsearchGroups(SearchCriteria)\nsetSearchString()\n" + name + "\nExit\nFull\nSet current group\n" + name + "\n"
				+ "Group Menu\nBusinessObject Menu\nsetName()\n" + name + "b\nsetDescription()\nA renamed team\nupdate()\n"
				+ "Permission Menu\nChange Access Control\n" + administrator + "Exit\nExit\nExit\n"
				+ "searchGroups(SearchCriteria)\nsetSearchString()\n" + name + "b\nExit\nFull\nSet current group\n" + name + "b\n"
				+ "Group Menu\nBusinessObject Menu\ntoString() of BusinessObject\nPermission Menu\nPrint Selected Access Control Object\nExit\n"
				+ "delete()\nExit\nExit\nExit\nExit\n"
				// the Access Control Menu on its own: a data file picked by its type (the name of
				// binary/datafile) given an accessor, then got by its uuid
				+ "Authorization Service Menu\nAccess Control Menu\nGet Access Control\nbinary\nTry permission data\n"
				+ "Change Access Control\n" + administrator + "Get Access Control By Uuid\n" + data + "\nExit\nExit\n");
			assertFalse(printed, printed.contains("Exception"));
			// Under the new name, the group's printout must show the description, and its accessor
			// list must show the administrator with View.
			assertTrue(printed, Pattern.compile("Native Users/" + name + "b\n(?s:.*)description +A renamed team\n(?s:.*)"
				+ "Object Id +: SG\\S+\nResource Type : SUBJECT_GROUP\n.*\n.*\nRights\nEnd of Rights\nAccessor List\n"
				+ "\\[ SUBJECT \\] : < Administrator > : View\n").matcher(printed).find());
			// Retrieved Objects confirms that the data file was picked by its type and name, and
			// the group's deletion must also be reported.
			assertTrue(printed, printed.contains("Retrieved Objects : Try permission data\n") && printed.contains("Object has been deleted"));
			// read back anew: the administrator (its owner, who published it) is the data file's accessor
			ObjectPermission permission = browser.getObjectByUuid(data, PrefetchAdvice.FULL).getPermission();
			// Exactly one accessor, and it is the owner: adding the administrator did not create a
			// second entry.
			assertEquals(1, permission.getAccessorList().length);
			assertEquals(permission.getOwnerId(), permission.getAccessorList()[0].getAccessorId());
		}
		finally
		{
			((Updateable) browser.getObjectByUuid(data, PrefetchAdvice.PARTIAL)).delete();
		}
	}
}
