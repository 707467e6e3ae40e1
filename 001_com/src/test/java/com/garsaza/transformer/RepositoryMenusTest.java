package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.garsaza.transformer.SchedulingSubscriptionAndJobFactoryMenusTest.file;

import com.prilenor.one.system.ServerStartTest;

import java.io.File;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The test driver console's Repository Menu and its submenus, scripted as ConsoleMenusTest runs
 * them, against the server of the shipped server.xml started behind the licence check, as the
 * administrator: metatypes and file extensions made, changed and deleted; folders made and made
 * current; a document stored, found, read, moved, changed, given versions, linked, gathered in
 * versioned collections and deleted. Each test deletes what it made. Needs the MariaDB database
 * of .ci/run and the ports 1800, 1801 and 1493-1498.
 */
public class RepositoryMenusTest
{
	@ClassRule
	public static Timeout limit = Timeout.seconds(300);

	static final String CONTAINERS = "Repository Menu\nContainer Menu\n";

	@BeforeClass
	public static void startServer() throws Exception
	{
		System.setProperty("delay", "1");
		ServerStartTest.startBehindTheCheck(ServerStartTest.home());
		ConsoleMenusTest.run(ConsoleMenusTest.SIGN_IN);
	}

	/** The answers that pick a container by name among the containers of all types (no subfolder). */
	static String pick(String name)
	{
		return "1\n0\n" + name + "\n";
	}

	/** The Container Menu's StoreData Menu storing the file as a text document of this name, its first version "First". */
	static String store(File file, String name)
	{
		// path, name, description, metatype, browsable, version name, rating (normal)
		return "StoreData Menu\nStoreDataCommand (name, desc, MetaType, File, browsable, vname, pubRating)\n" + file + "\n" + name
			+ "\nBranch figures\nListMetaTypeCommand()\ntext/plain\n\nFirst\n1\n";
	}

	/** The Container Menu's multiple delete of these labels ("(type) name"), then back to the main menu. */
	static String delete(String... labels)
	{
		return "DeleteContainerCommand (Mulitple objects)\n1\n0\n" + String.join("\n", labels) + "\nExit\nExit\nExit\n";
	}

	static void assertFound(String printed, String pattern)
	{
		assertTrue(printed, Pattern.compile(pattern).matcher(printed).find());
	}

	@Test
	public void theMetaTypeMenuMakesChangesGetsAndDeletesAMetaType() throws Exception
	{
		String printed = ConsoleMenusTest.run("Repository Menu\nMetaType Menu\n"
			// name, description, no icon
			+ "CreateMetaTypeCommand\nCreateMetaTypeCommand(String name, String desc, File icon)\napplication/x-branch\nBranch figures\n0\n"
			// description, directory kept, icon kept, inlinable, active
			+ "ChangeMetaTypeCommand\nListMetaTypeCommand()\napplication/x-branch\nBranch figures by quarter\n\n0\n1\n1\n"
			+ "GetMetaTypeCommand\n0\napplication/x-branch\n"
			+ "DeleteMetaTypeCommand\nListMetaTypeCommand()\napplication/x-branch\nGetMetaTypeCommand\n0\napplication/x-branch\nExit\nExit\n");
		String got = printed.substring(printed.indexOf("GetMetaTypeCommand"));
		assertFound(got, "MetaType name: +application/x-branch\n");
		assertFound(got, "MetaType description: +Branch figures by quarter\n");
		assertFound(got, "Inlinable: +true\n");
		assertTrue(printed, printed.contains("Done DeleteMetaTypeCommand")
			&& printed.contains("ContainerNotFoundException: " + ErrorMessages.m_ERROR_LOADING_META_TYPE));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_METATYPE WHERE NAME = ?", "application/x-branch"));
	}

	@Test
	public void theFileExtensionMenuMakesChangesListsAndDeletesAnExtension() throws Exception
	{
		String printed = ConsoleMenusTest.run("Repository Menu\nFile Extension Menu\n"
			+ "CreateFileExtensionCommand\nCreateFileExtensionCommand(String extension, MetaType metatype)\nbranch\n1\nListMetaTypeCommand()\ntext/plain\n"
			// its metatypes: web page and text, then text first
			+ "ChangeFileExtensionPropertiesCommand\nbranch\nModify metatype list\n2\n1\nListMetaTypeCommand()\ntext/html\n0\ntext/plain\n"
			+ "ChangeFileExtensionPropertiesCommand\nbranch\nSet primary extension\n0\ntext/plain\nListFileExtensionsCommand\nExit\nExit\n");
		assertTrue(printed, printed.contains("\nbranch\n"));
		assertEquals("[text/plain, text/html]", ServerRepositoryTest.stored("SELECT M.NAME FROM V8_METATYPE_EXT E, V8_METATYPE M "
			+ "WHERE E.META_TYPE_UUID = M.META_TYPE_UUID AND E.FILE_EXT = ? ORDER BY E.SEQUENCE_NUMBER", "branch"));

		printed = ConsoleMenusTest.run("Repository Menu\nFile Extension Menu\nGetFileExtensionCommand\nbranch\n"
			+ "DeleteFileExtensionCommand\nbranch\nGetFileExtensionCommand\nbranch\nExit\nExit\n");
		assertFound(printed, "Extension: +branch\n");
		assertTrue(printed, printed.contains("File extension deleted.\nFile extension not found"));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT FILE_EXT FROM V8_METATYPE_EXT WHERE FILE_EXT = ?", "branch"));
	}

	@Test
	public void theFolderMenuMakesAFolderCurrentMakesOneInItAndGoesBackToItsParent() throws Exception
	{
		String printed = ConsoleMenusTest.run("Repository Menu\nFolder Menu\nCreateFolderCommand\nBranch reports\nSetFolderCommand\nBranch reports\n"
			+ "CreateFolderCommand\nBranch archive\nGetCurrentFolderCommand\nSetParentFolderCommand\nGetCurrentFolderCommand\nExit\n"
			// the generic properties menu of a folder
			+ "Container Menu\nChangePropertiesCommand\n" + pick("Branch archive") + "Modify container description\nOld branch reports\n"
			+ "Done - submit ChangePropertiesCommand\nExit\n"
			+ "GetContainerPathName Menu\nGetContainerPathNameCommand (ControlledContainer cc)\n" + pick("Branch archive")
			+ delete("(Folder) Branch archive", "(Folder) Branch reports"));
		assertTrue(printed, printed.contains("Curent folder is Branch reports"));
		assertTrue(printed, printed.contains("Curent folder is Root"));
		assertFound(printed, "Description: +Old branch reports\n");
		assertFound(printed, "m_fullPathName: +/Branch reports/Branch archive\n");
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_CONTAINER WHERE NAME LIKE ?", "Branch %"));
	}

	@Test
	public void theStoreDataGetContainerAndGetDataMenusStoreADocumentFindItAndReadItBack() throws Exception
	{
		File file = file(".txt", "North 10\nSouth 20\n");
		String printed = ConsoleMenusTest.run(CONTAINERS + store(file, "Branch figures")
			// by name, no metatype, type, keywords, user or group; recursive; browsable, client
			// filename, links left; no rating, ordered by name; no subfolder
			+ "QueryMiniContainersCommand\n0\nBranch figures\n0\n0\n0\n0\n0\n1\n\n\n\n0\nName\n0\n"
			+ "GetContainer Menu\nGetContainerCommand (String uuid, int version_number)\n1\n" + pick("Branch figures")
			+ "Pick version number from list\nVersion name: First - number = 1\n"
			+ "GetData Menu\nGetDataCommand (String uuid)\n1\n" + pick("Branch figures")
			+ "GetData Menu\nGetDataCommand (String uuid, int version_number) (Using sockets)\n1\n" + pick("Branch figures") + "Get latest version\n"
			+ "GetData Menu\nGetDataCommand (RawDataFile rdf)\n" + pick("Branch figures") + "Version name: First - number = 1\n"
			+ "DeleteContainerCommand\n" + pick("Branch figures") + "Exit\nExit\n");
		assertTrue(printed, printed.contains("QueryMiniContainersCommand\n----- com.garsaza.transformer.MiniDataContainer -----"));
		assertTrue(printed, printed.contains("GetContainerCommand\n----- com.garsaza.transformer.DataContainer -----"));
		assertEquals(printed, 3, printed.split("North 10\nSouth 20\n", -1).length - 1);
		// the file stored is the user's: the repository keeps a copy of it
		assertTrue(file.exists());
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_CONTAINER WHERE NAME = ?", "Branch figures"));
	}

	@Test
	public void theContainerMenuMovesADocumentIntoAFolderWhereThePathAndMiniContainerMenusFindIt() throws Exception
	{
		String printed = ConsoleMenusTest.run("Repository Menu\nFolder Menu\nCreateFolderCommand\nBranch moves\nExit\nContainer Menu\n"
			+ store(file(".txt", "East 5\n"), "Branch moved figures") + "MoveContainerCommand\n" + pick("Branch moved figures") + "Branch moves\n"
			+ "GetContainerPathName Menu\nGetContainerPathNameCommand (String uuid)\n" + pick("Branch moved figures")
			// latest version, max job runs, client filename, links, SPF options and pruning left
			+ "GetMiniContainers Menu\nGetMiniContainerByVersionNumberCommand ()\n1\n" + pick("Branch moved figures") + "Get latest version\n\n\n\n\n\n\n"
			+ "GetMiniContainers Menu\nGetMiniContainerBySmartCutCommand ()\n1\n" + pick("Branch moved figures") + "Get latest version\n"
			+ "DeleteContainerCommand (Mini Object)\n" + pick("Branch moved figures") + delete("(Folder) Branch moves"));
		assertFound(printed, "m_fullPathName: +/Branch moves/Branch moved figures\n");
		assertTrue(printed, printed.contains("GetMiniContainerByVersionNumberCommand\n----- com.garsaza.transformer.MiniDataContainer -----"));
		// stored, moved, got by version number and by smart cut
		assertEquals(printed, 4, printed.split("Name: +Branch moved figures\n", -1).length - 1);
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_CONTAINER WHERE NAME LIKE ?", "Branch mov%"));
	}

	@Test
	public void theDataContainerPropertiesMenuRenamesADocumentAndGivesItKeywordsAndAttributes() throws Exception
	{
		String printed = ConsoleMenusTest.run(CONTAINERS + store(file(".txt", "West 7\n"), "Branch keyed figures")
			+ "ChangePropertiesCommand\n" + pick("Branch keyed figures") + "Modify container name\nBranch renamed figures\n"
			+ "Modify Keywords\nAdd Keyword\nbranches\nAdd Keyword\nwest\nExit\nModify User Attributes\nAdd Attribute\nQuarter\nQ3\nExit\n"
			+ "Done - submit ChangePropertiesCommand\nExit\n"
			+ "GetUUIDbyUserAttribValue\nQuarter\nQ3\n"
			// by keyword: no name, metatype or type; one keyword; the rest as above
			+ "QueryMiniContainersCommand\n0\n\n0\n0\n1\nwest\n\n0\n0\n0\n1\n\n\n\n0\nName\n0\nExit\nExit\n");
		String uuid = ServerRepositoryTest.stored("SELECT CONTAINER_UUID FROM V8_CONTAINER WHERE NAME = ?", "Branch renamed figures");
		uuid = uuid.substring(1, uuid.length() - 1);
		assertEquals("[branches, west]", ServerRepositoryTest.stored("SELECT KEYWORD FROM V8_CNTNR_KEYWORDS WHERE CONTAINER_UUID = ? ORDER BY KEYWORD", uuid));
		assertEquals("[Q3]", ServerRepositoryTest.stored("SELECT VALUE FROM V8_USER_ATTRIBUTES WHERE CONTAINER_UUID = ? AND NAME = 'Quarter'", uuid));
		assertTrue(printed, printed.contains("----- com.garsaza.transformer.Identifier -----\nUuid:"));
		assertFound(printed.substring(printed.lastIndexOf("QueryMiniContainersCommand")), "Name: +Branch renamed figures\n");

		ConsoleMenusTest.run(CONTAINERS + delete("(File) Branch renamed figures"));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT KEYWORD FROM V8_CNTNR_KEYWORDS WHERE CONTAINER_UUID = ?", uuid));
	}

	@Test
	public void theVersionOperationsMenuMakesChangesAndDeletesVersionsOfADocument() throws Exception
	{
		String printed = ConsoleMenusTest.run(CONTAINERS + store(file(".txt", "North 10\n"), "Branch versions")
			// a second version of another file
			+ "Version operations\n" + pick("Branch versions") + "First\nCreate Version\nModify file data\n" + file(".txt", "North 12\n")
			+ "\nModify client filename\nnorth.txt\nDone - execute command\nSecond\n"
			+ "Version operations\n" + pick("Branch versions") + "Second\nModify Version\nModify publisher rating\n2\n"
			+ "Modify exception information\n1\nLate figures\nDone - execute command\n"
			+ "Version operations\n" + pick("Branch versions") + "First\nDelete Version\n"
			+ "GetData Menu\nGetDataCommand (String uuid)\n1\n" + pick("Branch versions") + "Exit\nExit\n");
		assertTrue(printed, printed.contains("GetDataCommand\nhave RIS back in client\nNorth 12\n"));
		assertEquals("[2 Second north.txt 2 1]", ServerRepositoryTest.stored("SELECT CONCAT_WS(' ', V.VERSION_NUMBER, V.VERSION_NAME, "
			+ "V.CLIENT_FILE_NAME, V.PUB_RATING, V.HAS_EXCEPTION) FROM V8_CONT_VERSION V, V8_CONTAINER C WHERE V.CONTAINER_UUID = C.CONTAINER_UUID AND C.NAME = ?",
			"Branch versions"));
		assertEquals("[Late figures]", ServerRepositoryTest.stored("SELECT E.EXCEPTION_TEXT FROM V8_EXCEPTION E, V8_CONTAINER C "
			+ "WHERE E.CONTAINER_UUID = C.CONTAINER_UUID AND C.NAME = ?", "Branch versions"));
		ConsoleMenusTest.run(CONTAINERS + delete("(File) Branch versions"));
	}

	@Test
	public void theProgramVersionMenuChangesABrioQueryParameterAndKeepsItsDataType() throws Exception
	{
		String modify = "Version operations\n" + pick("Branch program") + "First\nModify Version\nParameters Menu\nSpecify BrioQuery specific Input Parameters\n";
		// name, section, limit operator, the defaults, variable position, no custom values, one
		// cycle of the defaults and one value, sequence number
		String param = "Branch region\nSales\n=\n\n0\n\n\n\n0\n0\n1\n\n\n\n\n1\n%s\n1\n";
		// the defaults of parameter type, presentation and optional; done, and the version sent
		String done = "\n\n\n0\nDone\nDone - execute command\n";
		ConsoleMenusTest.run(CONTAINERS + "CreateProgramCommand\n" + file(".txt", "North 10\n") + "\nBranch program\nFirst\n1\nBrioQuery\nListMetaTypeCommand()\ntext/plain\n"
			+ modify + "1\n" + String.format(param, "East") + "Integer\n" + done
			+ modify + "2\n0\n" + String.format(param, "West") + done + "Exit\nExit\n");
		assertEquals("[Integer]", ServerRepositoryTest.stored("SELECT DATATYPE FROM V8_PARAMETER WHERE NAME = ?", "Branch region"));
		ConsoleMenusTest.run(CONTAINERS + delete("(Program) Branch program"));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_CONTAINER WHERE NAME LIKE ?", "Branch %"));
	}

	@Test
	public void theContainerMenuLinksADocumentAndAWebPageAndTheLinkPropertiesMenusChangeThem() throws Exception
	{
		String printed = ConsoleMenusTest.run(CONTAINERS + store(file(".txt", "South 20\n"), "Branch linked figures")
			// the full container, name, description, metatype; from the current folder
			+ "CreateLinkCommand\n1\nBranch link\nLink to the figures\nListMetaTypeCommand()\ntext/plain\n\n1\nBranch linked figures\n"
			+ "ListLinksCommand\n" + pick("Branch linked figures")
			+ "ChangePropertiesCommand\n" + pick("Branch link") + "Modify container name\nBranch figures link\n"
			+ "Done - submit ChangePropertiesCommand\nExit\n"
			+ "CreateExternalLinkCommand\nBranch site\nThe branches' site\nhttp://127.0.0.1/branches\nListMetaTypeCommand()\ntext/html\n"
			+ "ChangePropertiesCommand\n" + pick("Branch site") + "Modify URL\nhttp://127.0.0.1/branches/north\n"
			+ "Modify External Windows property\n1\nDone - submit ChangePropertiesCommand\nExit\n"
			+ "GetContainer Menu\nGetContainerCommand (String uuid)\n1\n" + pick("Branch site")
			+ delete("(Link) Branch figures link", "(External Link) Branch site", "(File) Branch linked figures"));
		assertTrue(printed, printed.contains("----- com.garsaza.transformer.Link -----"));
		assertFound(printed, "ChangePropertiesCommand\n----- com.garsaza.transformer.Link -----\n(?s:.*)Name: +Branch figures link\n");
		String got = printed.substring(printed.lastIndexOf("GetContainerCommand"));
		assertFound(got, "m_url: +http://127.0.0.1/branches/north\n");
		assertFound(got, "m_externalWindow: +true\n");
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_CONTAINER WHERE NAME LIKE ?", "Branch %"));
	}

	@Test
	public void theContainerMenuGathersADocumentInVersionedCollectionsAndTheirPropertiesMenusChangeThem() throws Exception
	{
		String printed = ConsoleMenusTest.run(CONTAINERS + store(file(".txt", "East 5\n"), "Branch member")
			// name, version name, description, rating, metatype; the member's first version, then none
			+ "CreateVersionedCollection\nBranch pack\nFirst\nThe branches\n1\nListMetaTypeCommand()\nDataContainer\n" + pick("Branch member") + "First\nNone\n"
			// a second version of the collection without its member
			+ "Version operations\n" + pick("Branch pack") + "First\nCreate Version\nRemove all container versions [ removeAll() ]\n"
			+ "Done - execute command\nEmpty\n"
			+ "Create and Update VersionedCollection\nBranch second pack\nFirst\nMore branches\n1\nListMetaTypeCommand()\nDataContainer\n"
			+ pick("Branch member") + "First\nNone\nModify container description\nAll the branches\nDone - submit ChangePropertiesCommand\nExit\n"
			+ "ChangePropertiesCommand\n" + pick("Branch pack") + "Modify Keywords\nAdd Keyword\npack\nExit\nDone - submit ChangePropertiesCommand\nExit\nExit\nExit\n");
		assertFound(printed, "Description: +All the branches\n");
		assertEquals("[1 1, 2 0, 1 1]", ServerRepositoryTest.stored("SELECT CONCAT(V.VERSION_NUMBER, ' ', COUNT(M.CON_CONTAINER_UUID)) "
			+ "FROM V8_CONTAINER C JOIN V8_CONT_VERSION V ON V.CONTAINER_UUID = C.CONTAINER_UUID LEFT JOIN V8_COLLECTION_MBRS M "
			+ "ON M.CONTAINER_UUID = C.CONTAINER_UUID AND M.VERSION_NUMBER = V.VERSION_NUMBER WHERE C.NAME LIKE ? "
			+ "GROUP BY C.NAME, V.VERSION_NUMBER ORDER BY C.NAME, V.VERSION_NUMBER", "Branch %pack"));
		assertEquals("[pack]", ServerRepositoryTest.stored("SELECT K.KEYWORD FROM V8_CNTNR_KEYWORDS K, V8_CONTAINER C "
			+ "WHERE K.CONTAINER_UUID = C.CONTAINER_UUID AND C.NAME = ? AND K.KEYWORD = 'pack'", "Branch pack"));
		ConsoleMenusTest.run(CONTAINERS + delete("(Versioned Collection) Branch pack", "(Versioned Collection) Branch second pack", "(File) Branch member"));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_CONTAINER WHERE NAME LIKE ?", "Branch %"));
	}
}
