/*
 * Scripts the A&A console's Publisher Service menus as text fed to AAMenuTest and checks what they
 * print with regular expressions, plus a few direct database and publisher calls. A server is
 * started once for the class. The console then signs in and adds the row level security attribute
 * to the domain, and the administrator's client is kept for the menu runs. runAA wraps each script
 * in the menu entry and the exits, and lists matches one labelled list in the printed text. The
 * attribute is removed after all tests, so the flag check depends on the setup order.
 */
package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.client.Client;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.system.ServerStartTest;
import com.prilenor.one.test.SignInTest;
import com.prilenor.one.testdriver.AAMenuTest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The A&A console's Publisher Service menus of the portal's definitions, scripted on the
 * administrator's session as AAMenuTest runs it, against the server of the shipped server.xml
 * started behind the licence check. The Portal Properties menu lists the seeded definitions (data
 * source, database server, host, object types, platform, publisher ratings, SQR engine and
 * subservice, product), finds an object type by extension and by mimetype and reads the row level
 * security flag (a system attribute of the domain, added as a user adds one); its Create New Object
 * menu makes a host and an object type with a new extension, which the Portal Properties menu then
 * lists and finds (the host deleted as the SQRProgram menu deletes one, the type through the
 * publisher). The Publisher Service Menu gets the service and its portal browser, and its Service
 * Ping Menu pings the service by reading the portal properties, which need the domain's web
 * servlet (set as ConsoleMenusTest sets it). Needs the MariaDB database of .ci/run and the ports
 * 1800, 1801 and 1493-1498.
 */
public class PortalPropertiesMenuTest
{
	/**
	 * Covers the whole class, the server start included.
	 */
	@ClassRule
	public static Timeout limit = Timeout.seconds(240);

	/**
	 * Signed in once in startServer and shared by every test; its session is the one that each
	 * script runs on.
	 */
	private static Client admin;

	@BeforeClass
	public static void startServer() throws Exception
	{
		ServerStartTest.startBehindTheCheck(ServerStartTest.home());
		// The console sign-in must come before the attribute script, and both must come after the
		// server is up.
		ConsoleMenusTest.run(ConsoleMenusTest.SIGN_IN);
		ConsoleMenusTest.run(ConsoleMenusTest.mailSettings("User defined domain attributes\nAdd an attribute\nSYS_ENABLE_ROW_LEVEL_SECURITY\ntrue\n"));
		// A separate client session, used by runAA and by the publisher call that deletes the new
		// object type.
		admin = SignInTest.signIn("administrator", "administrator", null);
	}

	@AfterClass
	public static void removeTheDomainAttribute() throws Exception
	{
		// Removes every user-defined attribute of the domain, not only the one added in setup,
		// then exits the three menus that the script opened.
		ConsoleMenusTest.run("NameServer Menu\nDomain Properties Menu\nChangeDomainPropertiesCommand\n"
			+ "User defined domain attributes\nRemove all attributes\nDone - submit ChangeDomainPropertiesCommand\nExit\nExit\nExit\n");
	}

	/** Runs the A&A console's Publisher Service Menu on this script (then Exit) and gives what it printed. */
	static String runAA(String text) throws Exception
	{
		// The two trailing exits close the Publisher Service Menu and the console after the
		// caller's own script.
		return AAMenuTest.run(admin.getSession(), "Publisher Service Menu\n" + text + "Exit\nExit\n");
	}

	/** Whether the list of this label, up to the next item's timing, prints these lines. */
	static boolean lists(String printed, String label, String lines)
	{
		// Label and lines are regular expressions, not literals. The pattern needs a nonzero
		// element count, then skips lines lazily, and no skipped line may begin with elapsed time,
		// so the match cannot run past the list's own timing line into the next list. For example,
		// "Hosts:\t2 elements\n" followed by the wanted host lines matches, while a count of 0
		// never does.
		return Pattern.compile(label + ":\t[1-9]\\d* elements\n(?:(?!elapsed time).*\n)*?" + lines).matcher(printed).find();
	}

	@Test
	public void thePortalPropertiesMenuListsTheSeededDefinitionsFindsATypeAndReadsTheRowLevelSecurityFlag() throws Exception
	{
		String printed = runAA("Portal Properties\nGet DataSource Definitions\nGet DatabaseServer Definitions\nGet Host Definitions\n"
			+ "Get ObjectType Definitions\nGet Platform Definitions\nGet Publisher Rating Definitions\nGet SQR Engine Definitions\n"
			+ "Get SQRSubservice Definitions\nGet Product Definitions\nGet ObjectTypes for extension\ntxt\n"
			+ "Get ObjectTypes for mimetype\ntext/plain\nGet Row Level Security Enabled Flag\nExit\n");
		assertTrue(printed, lists(printed, "DataSources", " +repository name +test\n +description +database test\n"));
		assertTrue(printed, lists(printed, "DatabaseServers", " +repository name +MariaDB\n"));
		assertTrue(printed, lists(printed, "Hosts", " +repository name +127.0.0.1\n +description +<empty>\n +domain +local\n"));
		// The type found by extension: five lines lie between its uuid and its mimetype, and its
		// one extension is listed at index 0.
		assertTrue(printed, lists(printed, "ObjectTypes", " +uuid +ID38\n(?: .*\n){5} +mimetype +text/plain\n +associated extensions +1 elements\n +\\[0\\]: +txt\n"));
		assertTrue(printed, lists(printed, "Platforms", " +architecture +x86_64\n +operatingsystem +Linux\n"));
		assertTrue(printed, lists(printed, "PublisherRatings", " +repository name +High\n(?: .*\n){2} +value +2\n"));
		assertTrue(printed, lists(printed, "SQREngines", " +sqrversion +Production Reporting Version 9.X\n"));
		assertTrue(printed, lists(printed, "SQRSubservices", " +repository name +SQR on test\n"));
		assertTrue(printed, lists(printed, "Products", " +repository name +BrioQuery\n"));
		// The extension search finds exactly one type and then fetches it, so the same uuid
		// appears twice, in that order.
		assertTrue(printed, Pattern.compile("\n1 types found - \\d+ ms.\ntype\\[0\\]: ID38\ntype found - \\d+ ms.\n +uuid +ID38\n").matcher(printed).find());
		assertTrue(printed, printed.contains("Enable Row Level Security Flag = true\n"));
	}

	@Test
	public void theCreateNewObjectMenuMakesAHostAndAnObjectTypeThatThePortalPropertiesListAndFind() throws Exception
	{
		// a host: name, domain, platform; an object type: mimetype, description, inlineable,
		// directory, extension
		String printed = runAA("Portal Properties\nCreate new object\nCreate Host Definition\n127.0.0.3\nTry domain\n1\n"
			+ "Create ObjectType Definition\napplication/x-try\nA try type\ntrue\ntrydir\ntryext\nExit\n"
			+ "Get Host Definitions\nGet ObjectTypes for extension\ntryext\nGet ObjectTypes for mimetype\napplication/x-try\nExit\n"
			+ "SQRProgram/Job  Menu...\nDelete a Host Object\n0\n127.0.0.3\nExit\n");
		assertTrue(printed, Pattern.compile("returned object \\(\\d+ ms.\\): +federated name +\\S+::::127.0.0.3\n(?: .*\n){2} +domain +Try domain\n").matcher(printed).find());
		assertTrue(printed, lists(printed, "Hosts", " +repository name +127.0.0.3\n +description +<empty>\n +domain +Try domain\n"));
		// Captures the new type's generated uuid, which the find results and the database checks
		// below must show.
		Matcher type = Pattern.compile("returned object \\(\\d+ ms.\\): +uuid +(\\S+)\n +builtin +false\n +directory +trydir\n(?: .*\n){2} +inlineable +true\n +mimetype +application/x-try\n").matcher(printed);
		assertTrue(printed, type.find());
		assertTrue(printed, printed.contains("\n1 types found - ") && printed.contains("\ntype[0]: " + type.group(1) + "\ntype found - "));
		assertTrue(printed, Pattern.compile("type found - \\d+ ms.\n +uuid +" + type.group(1) + "\n").matcher(printed).find());
		// stored gives the matching rows as a bracketed list, so "[]" means no row at all.
		assertEquals(printed, "[A try type]", ServerRepositoryTest.stored("SELECT DESCRIPTION FROM V8_METATYPE WHERE NAME = ?", "application/x-try"));
		assertTrue(printed, printed.contains("127.0.0.3    Deleted.."));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT HOST_UUID FROM V8_HOST WHERE HOSTNAME = ?", "127.0.0.3"));
		// no console item deletes an object type
		PublisherService publisher = (PublisherService) admin.acquireService(PublisherService.type);
		// The type is fetched by its mimetype and deleted through the publisher on the
		// administrator's client.
		publisher.getPortalDomainQuery().getObjectTypeFromMimeType("application/x-try").delete();
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_METATYPE WHERE META_TYPE_UUID = ?", type.group(1)));
		// The extension row goes with the type, so the extension is free for the next run.
		assertEquals("[]", ServerRepositoryTest.stored("SELECT META_TYPE_UUID FROM V8_METATYPE_EXT WHERE FILE_EXT = ?", "tryext"));
	}

	@Test
	public void thePublisherServiceMenuGetsTheServiceAndItsBrowserAndItsPingMenuReadsThePortalProperties() throws Exception
	{
		String printed = runAA("Get Service\nGet Portal Browser\nService Ping Menu\nPing Publisher\nExit\n");
		assertTrue(printed, printed.contains("PublisherService: \nPortalBrowser: com.prilenor.one.services.publisher.proxy.PortalBrowserProxy@"));
		// The single-line-mode group lets the match cross the lines between the domain's federated
		// name and its webclient name, the properties that the ping reads.
		assertTrue(printed, Pattern.compile("retrieved domain properties: +federated name +\\S+::::local\n(?s:.*)\n +webclient name +web\n").matcher(printed).find());
	}
}
