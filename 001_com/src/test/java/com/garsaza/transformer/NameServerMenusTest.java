/*
 * Drives the console's menus with scripted input through ConsoleMenusTest.run, one menu entry or
 * answer per line, and checks both the printed text and the database afterwards. startServer
 * reloads the seed schema, starts the server and signs in once, and every test reuses that
 * sign-in. Each test creates its objects under "Try" names and deletes them within its own script,
 * so no test depends on another's leftovers. Rows are checked through ServerRepositoryTest.stored
 * against bracketed lists, "[]" where the script deleted the object. The Service Broker test
 * instead inspects the live SBClientThread threads through pinned.
 */
package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsaza.transformer.storage.SQLResourcesTest;
import com.prilenor.one.system.ServerStartTest;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The test driver console's NameServer menus, its Common Commands and Service Broker menus and the
 * Repository menu's PhysicalResource Menu, scripted as ConsoleMenusTest runs them, against the
 * server of the shipped server.xml started behind the licence check, signed in as the
 * administrator. Each menu makes its kind of object, lists it, changes it in its change menu and
 * deletes it again: hosts, database servers, data sources, database connectivities (with an
 * environment variable), products, executables, SQR executables, SQR subservices, service agents
 * (an event server with its JDBC settings), the domain's publisher ratings and physical resources;
 * the Common Commands menus read the user and set the current folder, set the debug mode and list
 * the threads, and the Service Broker menu sends the common commands to the job factory and back.
 * Needs the MariaDB database of .ci/run and the ports 1800, 1801 and 1493-1498.
 */
public class NameServerMenusTest
{
	/**
	 * Longer than the other classes' limit, because every test starts several console scripts.
	 */
	@ClassRule
	public static Timeout limit = Timeout.seconds(240);

	@BeforeClass
	public static void startServer() throws Exception
	{
		Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
		// Reloads the seed rows the scripts pick from, such as localhost, the SQR product and
		// subservice SS1.
		SQLResourcesTest.loadSchema(c);
		c.close();
		System.setProperty("delay", "1");
		ServerStartTest.startBehindTheCheck(ServerStartTest.home());
		// Signs in only once; the later scripts do not sign in again.
		ConsoleMenusTest.run(ConsoleMenusTest.SIGN_IN);
	}

	/** A database server made in its menu: name, host, database type, port, user and password. */
	static final String SERVER = "CreateDatabaseServerCommand\nTry server\nlocalhost\nJDBC\n3307\nroot\nsecret\n";

	/** A product made in its menu: name, command template, description. */
	static final String PRODUCT = "CreateProductCommand\nTry product\n$$EXECUTABLE $$FLAGS\nA product\n";

	/** Runs the NameServer Menu on this script (then Exit) and gives what it printed. */
	static String runNameServer(String text) throws Exception
	{
		// The trailing Exit leaves the NameServer Menu. Each inner menu in a script must end with
		// its own Exit, or the next entry is read by the wrong menu.
		return ConsoleMenusTest.run("NameServer Menu\n" + text + "Exit\n");
	}

	@Test
	public void theHostMenuMakesChangesAndDeletesAHost() throws Exception
	{
		// a name that resolves to an address of no other host; its domain and platform
		String printed = runNameServer("Host Menu\nCreateHostCommand\n127.0.0.2\nTry domain\nx86_64 - Linux\n"
			+ "ChangeHostPropertiesCommands\n127.0.0.2\nDomain\nChanged domain\nExecute Command\nExit\n"
			+ "ListHostsCommand\nDeleteHostCommand\n127.0.0.2\nExit\n");
		// The labels are padded to a fixed column, so a change to the label width or the field
		// order breaks this match.
		assertTrue(printed, printed.contains("Domain:                                Changed domain\nName:                                  127.0.0.2\n"));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT HOST_UUID FROM V8_HOST WHERE HOSTNAME = ?", "127.0.0.2"));
	}

	@Test
	public void theDatabaseServerMenuMakesChangesAndDeletesADatabaseServer() throws Exception
	{
		String printed = runNameServer("Database Server Menu\n" + SERVER
			+ "ChangeDatabaseServerPropertiesCommands\nTry server\nPort Number\n3308\nDefault SQR Username\nreader\nExecute Command\nExit\n"
			+ "ListDatabaseServersCommand\nDeleteDatabaseServerCommand\nTry server\nExit\n");
		// Shows both changes, the port and the default SQR user, which the listing prints as App
		// Username.
		assertTrue(printed, printed.contains("Name:                                  Try server\nPort:                                  3308\nApp Username:                          reader\n"));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT DBSERVER_UUID FROM V8_DBSERVER WHERE NAME = ?", "Try server"));
	}

	@Test
	public void theDataSourceMenuMakesChangesAndDeletesADataSource() throws Exception
	{
		// on the seeded database server
		String printed = runNameServer("Data Source Menu\nCreateDataSourceCommand\nTry source\nMariaDB\nA data source\n"
			+ "ChangeDataSourcePropertiesCommands\nTry source\nDescriptions\nChanged source\nExecute Command\nExit\n"
			+ "ListDataSourcesCommand\nDeleteDataSourceCommand\nTry source\nExit\n");
		assertTrue(printed, printed.contains("DataSource name:                       Try source\nDataSource description:                Changed source\n"));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT DATASOURCE_UUID FROM V8_DATABASE WHERE DATASOURCE_NAME = ?", "Try source"));
	}

	@Test
	public void theDatabaseConnectivityMenuMakesChangesAndDeletesTheConnectivityOfAHostToADatabaseServer() throws Exception
	{
		// the seeded host reaches the seeded server already: a server of its own
		String printed = runNameServer("Database Server Menu\n" + SERVER + "Exit\n"
			+ "Database Connectivity Menu\nCreateDatabaseConnectivityCommand\nlocalhost\nTry server\njdbc:mysql://127.0.0.1:3307/test\n"
			+ "ChangeDatabaseConnectivityPropertiesCommands\n127.0.0.1 - Try server\nConnect String\njdbc:mysql://localhost:3307/test\n"
			+ "Environment Variables\nAdd to vector\nTZ\nUTC\nExecute Command\nExit\n"
			// the stored variables shown, none changed
			+ "ChangeDatabaseConnectivityPropertiesCommands\n127.0.0.1 - Try server\nEnvironment Variables\nNone\nExit\n"
			+ "ListDatabaseConnectivityCommand\nDeleteDatabaseConnectivityCommand\n127.0.0.1 - Try server\nExit\n"
			+ "Database Server Menu\nDeleteDatabaseServerCommand\nTry server\nExit\n");
		// The second change menu shows the stored variable and then leaves with Exit and without
		// Execute Command, so TZ is shown, not changed.
		assertTrue(printed, printed.contains("1 Environment Variables specified\nTZ----UTC\n"));
		assertTrue(printed, printed.contains("Connect string:                        jdbc:mysql://localhost:3307/test\n"));
		// Both the connectivity row and its TZ parameter row must be gone, together with the
		// server deleted at the end of the script.
		assertEquals("[]", ServerRepositoryTest.stored("SELECT CONNECT_STRING FROM V8_DBACCESS WHERE CONNECT_STRING LIKE ?", "%:3307/test"));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT PARM_NAME FROM V8_DBCONNECT_PARMS WHERE PARM_NAME = ?", "TZ"));
	}

	@Test
	public void theProductMenuMakesChangesAndDeletesAProduct() throws Exception
	{
		// The product is deleted in a separate run, so the template check below still finds the
		// stored row.
		String printed = runNameServer("Product Menu\n" + PRODUCT + "ChangeProductPropertiesCommand\nTry product\n"
			+ "Command Template\n$$EXECUTABLE -v $$FLAGS\nDescription\nChanged product\nExecute Command\nExit\nListProductsCommand\nExit\n");
		assertTrue(printed, printed.contains("Product name:                          Try product\nProduct description:                   Changed product\n"));
		// The changed command template, with -v added, is read from the database rather than from
		// the printout.
		assertEquals("[$$EXECUTABLE -v $$FLAGS]", ServerRepositoryTest.stored("SELECT CMD_TEMPLATE FROM V8_PRODUCT WHERE NAME = ?", "Try product"));
		runNameServer("Product Menu\nDeleteProductCommand\nTry product\nExit\n");
		assertEquals("[]", ServerRepositoryTest.stored("SELECT PRODUCT_UUID FROM V8_PRODUCT WHERE NAME = ?", "Try product"));
	}

	@Test
	public void theExecutableMenuMakesChangesAndDeletesAnExecutableOfAProductOnAHost() throws Exception
	{
		// product, host, command, flags, one environment variable (an empty name ends them)
		String printed = runNameServer("Product Menu\n" + PRODUCT + "Exit\n"
			+ "Executable Menu\nCreateExecutableCommand\nTry product\nlocalhost\n/opt/try/bin/run\n-v\nLANG\nC\n\n"
			+ "ChangeExecutablePropertiesCommand\nTry product - 127.0.0.1\nFlags\n-q\nEnvironment Variables\nAdd to vector\nTZ\nUTC\nExecute Command\nExit\n"
			+ "ListExecutablesCommand (By Product)\nTry product\n"
			+ "ChangeExecutablePropertiesCommand\nTry product - 127.0.0.1\nEnvironment Variables\nNone\nExit\n"
			+ "DeleteExecutableCommand\nTry product - 127.0.0.1\nExit\nProduct Menu\nDeleteProductCommand\nTry product\nExit\n");
		assertTrue(printed, printed.contains("Executable command:                    /opt/try/bin/run\nExecutable flags:                      -q\n"));
		// Both variables are listed, the one from creation and the one added later.
		assertTrue(printed, printed.contains("2 Environment Variables specified\nLANG----C\nTZ----UTC\n"));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT EXECUTABLE_UUID FROM V8_EXECUTABLE WHERE EXE_COMMAND = ?", "/opt/try/bin/run"));
		// Deleting the executable also takes its TZ variable row away.
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_ENV_VARS WHERE NAME = ?", "TZ"));
	}

	@Test
	public void theSQRExecutableMenuMakesChangesAndDeletesAnSQRExecutableWithItsSQRDIRAndPath() throws Exception
	{
		// host, the seeded SQR product, SQRDIR, SQRPATH, user and group
		String printed = runNameServer("SQR Executable Menu\nCreateSQRExecutableCommand\nlocalhost\n"
			+ "SQR 9.0 for JDBC on the local platform\n/opt/sqr\n/opt/sqr/bin\nsqr\nsqr\n"
			+ "ChangeSQRExecutablePropertiesCommand\n127.0.0.1 - SQR 9.0 for JDBC on the local platform\nSQR Directory\n/opt/sqr2\n"
			+ "Group to run SQR as\nstaff\nExecute Command\nExit\nListSQRExecutableCommand\n"
			+ "DeleteSQRExecutableCommand\n127.0.0.1 - SQR 9.0 for JDBC on the local platform\nExit\n");
		// each taken as asked (the command gave the SQRDIR as the path and the path as the SQRDIR)
		assertTrue(printed, printed.contains("Executable path:                       /opt/sqr/bin\nSQRDir:                                /opt/sqr\n"));
		// The change menu prints the current directory before asking for the new one.
		assertTrue(printed, printed.contains("Current SQR directory: /opt/sqr\n"));
		// After the change, SQRDir shows /opt/sqr2 while the path and user stay as they were, and
		// the group becomes staff.
		assertTrue(printed, printed.contains("Executable path:                       /opt/sqr/bin\nSQRDir:                                /opt/sqr2\n"
			+ "OS Username:                           sqr\nOS Groupname:                          staff\n"));
		// The check is by host, so any SQR instance row left on HOST1 makes it fail.
		assertEquals("[]", ServerRepositoryTest.stored("SELECT SQR_INSTANCE_UUID FROM V8_SQR_INSTANCE WHERE HOST_UUID = ?", "HOST1"));
	}

	@Test
	public void theSQRSubServiceMenuMakesChangesAndDeletesASubservice() throws Exception
	{
		// name, the seeded data source and engine
		String printed = runNameServer("SQR SubService Menu\nCreateSQRSubServiceCommand\nTry subservice\ntest\nSQR 9.0 for JDBC\n"
			+ "ChangeSQRSubServicePropertiesCommands\nTry subservice\nName\nChanged subservice\nExecute Command\nExit\n"
			+ "ListSQRSubServicesCommand\nDeleteSQRSubServiceCommand\nChanged subservice\nExit\n");
		// The subservice is deleted under its changed name, which proves the rename was stored.
		assertTrue(printed, printed.contains("ListSQRSubServicesCommand\n") && printed.contains("Name:                                  Changed subservice\n"));
		// Only the seeded SS1 may remain on ENG1, so a subservice left behind by the script fails
		// this.
		assertEquals("[SS1]", ServerRepositoryTest.stored("SELECT SUB_SERVICE_UUID FROM V8_SUB_SERVICE WHERE ENGINE_UUID = ?", "ENG1"));
	}

	@Test
	public void theServiceAgentMenuMakesChangesAndDeletesAnEventServerWithItsJDBCSettings() throws Exception
	{
		// name, password, host, port, type, connections, keep alive, home, log level, description,
		// then the event server's JDBC user, password, URL and driver
		String printed = runNameServer("Service Agent Menu\nCreateServiceAgentCommand\nTryEvents\npwTE1\nlocalhost\n1501\nEventServer\n10\n30\n"
			+ "/tmp/transformer/TryEvents\nINFO\nA try event server\nroot\nsecret\njdbc:mysql://127.0.0.1:3306/test\ncom.mysql.cj.jdbc.Driver\n"
			+ "ChangeServiceAgentPropertiesCommands\nTryEvents\nDescription\nChanged event server\n"
			+ "JDBC Url (NameServer and Repository only)\njdbc:mysql://localhost:3306/test\nExecute Command\nExit\nListServiceAgentsCommand\n"
			+ "DeleteServiceAgentCommand\nTryEvents\nExit\n");
		assertTrue(printed, printed.contains("CreateServiceAgentCommand\n----- com.garsaza.transformer.MultiTypeServerConfig -----\n"));
		assertTrue(printed, printed.contains("Server name:                           TryEvents\nServer description:                    Changed event server\n"));
		// The change menu prints the URL given at creation before the new one is entered.
		assertTrue(printed, printed.contains("Current JDBC URL: jdbc:mysql://127.0.0.1:3306/test\n"));
		assertTrue(printed, printed.contains("JDBC URL:             jdbc:mysql://localhost:3306/test\n"));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT AGENT_UUID FROM V8_SERVICEAGENT WHERE NAME = ?", "TryEvents"));
	}

	@Test
	public void theChangeRatingMenuRenamesAPublisherRatingOfTheDomain() throws Exception
	{
		// The three placeholders are the rating to change (value 1), its new name and its new
		// description. The trailing Exits leave the rating, its list and then the domain menu
		// after the submit.
		String rating = "Domain Properties Menu\nChangeDomainPropertiesCommand\nPublisher Ratings\n1 - %s\nName\n%s\nDescription\n%s\nExit\nExit\n"
			+ "Done - submit ChangeDomainPropertiesCommand\nExit\n";
		// The first run renames Normal to Standard and the second renames it back, so the seeded
		// rating is as before for later tests.
		String printed = runNameServer(String.format(rating, "Normal", "Standard", "Standard rating") + "Get a specific publisher rating\n1\nExit\n"
			+ String.format(rating, "Standard", "Normal", "Normal") + "Exit\n");
		assertTrue(printed, printed.contains("Rating name:                           Standard\nRating value:                          1\nRating description:                    Standard rating\n"));
		// After the rename back, the description is "Normal", and so is the name.
		assertEquals("[Normal]", ServerRepositoryTest.stored("SELECT NAME FROM V8_PUB_RATINGS WHERE DESCRIPTION = ?", "Normal"));
	}

	@Test
	public void thePhysicalResourceMenuMakesChangesAndDeletesAPrinterAndAnOutputDirectory() throws Exception
	{
		// name, description, type, printer or folder (not on an FTP site)
		String printed = ConsoleMenusTest.run("Repository Menu\nPhysicalResource Menu\nCreatePhysicalResourceCommand\nTry printer\nA printer\nPrinter\nlp0\n"
			+ "CreatePhysicalResourceCommand\nTry directory\nA directory\nOutputDirectory\n/tmp/try-out\n0\n"
			// the printer's name and description kept, its printer changed
			+ "ChangePhysicalResourceCommand\nTry printer\n\n\nlp1\nListPhysicalResourcesCommand(Type)\nPrinter\n"
			+ "GetPhysicalResourceCommand\nTry directory\n"
			+ "DeletePhysicalResourceCommand\nTry printer\nDeletePhysicalResourceCommand\nTry directory\nExit\nExit\n");
		assertTrue(printed, printed.contains("PhysicalResource name:                 Try printer\nPhysicalResource desc:                 A printer\nPrinterPhysicalResource printerName:   lp1\n"));
		assertTrue(printed, printed.contains("PhysicalResource name:                 Try directory\nPhysicalResource desc:                 A directory\n"
			+ "OutputDirectoryPhysicalResource outputDir: /tmp/try-out\n"));
		// The LIKE pattern covers both resources, so one check proves both deletions.
		assertEquals("[]", ServerRepositoryTest.stored("SELECT NAME FROM V8_PHYSRES WHERE NAME LIKE ?", "Try %"));
	}

	@Test
	public void theCommonCommandsMenusReadTheUserSetTheFolderAndTheDebugModeAndListTheThreads() throws Exception
	{
		String printed = ConsoleMenusTest.run("Repository Menu\nFolder Menu\nCreateFolderCommand\nTry folder\nExit\nExit\n"
			+ "Common Commands Menu\nUsers Environment Menu\nGetUserCommand\nSetFolderCommand\nTry folder\nGetCurrentFolderCommand\n"
			// back to the user's default folder
			+ "SetFolderCommand\n..\nExit\n"
			+ "Server Properties Menu\nSetDebugModeCommand\n1\nGetDebugModeCommand\nSetDebugModeCommand\n0\nGetDebugModeCommand\nExit\n"
			+ "Threads Menu\nListThreadsCommand\nExit\nGetRMVersionCommand (gets remote build number)\nExit\n");
		// The folder is deleted through the repository connection that the console keeps, not
		// through a menu; this runs before the asserts, so a failed assertion still leaves no
		// folder behind.
		RepositoryAgentConnection rs = NewConnectionMenu.getRepositoryConnection();
		rs.submit(new DeleteContainerCommand((Folder) rs.submit(new GetFolderByPathCommand("/Try folder"))));
		assertTrue(printed, printed.contains("\nName:                                  Administrator\n"));
		// made, set and got
		assertTrue(printed, printed.contains("changing to folder = Try folder\n"));
		// split yields one more piece than there are matches, so subtracting 1 counts them; three
		// listings of Try folder are expected. A match at the very end of printed would not be
		// counted, because split drops trailing empty pieces.
		assertEquals(printed, 3, printed.split("\nName:                                  Try folder\n").length - 1);
		assertTrue(printed, printed.contains("Debug mode = true\nDebug mode = false\n"));
		assertTrue(printed, printed.contains("----- com.garsaza.transformer.ThreadState -----"));
		assertTrue(printed, printed.contains("Remote ReportMart build number:"));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT CONTAINER_UUID FROM V8_CONTAINER WHERE NAME = ?", "Try folder"));
	}

	@Test
	public void theServiceBrokerMenuSendsTheCommonCommandsToTheJobFactoryAndBack() throws Exception
	{
		// the agent, then "ServiceAgentCommands only?"
		ConsoleMenusTest.run("Service Broker Menu\nSetServiceAgentInstanceCommand\nJobFactory1\n1\nExit\n");
		assertEquals("[JobFactory1]", pinned());
		// Resetting the common commands' agent must remove the pin from every client thread.
		ConsoleMenusTest.run("Service Broker Menu\nResetServiceAgentInstanceCommand\nService Agent (common)\nExit\n");
		assertEquals("[]", pinned());
	}

	/** The agents that the service broker's client threads send the common commands to. */
	static String pinned()
	{
		List names = new ArrayList();
		// Looks at every live thread of this JVM, which includes the service broker's client
		// threads.
		for (Iterator i = Thread.getAllStackTraces().keySet().iterator(); i.hasNext(); )
		{
			Object thread = i.next();
			if (thread instanceof SBClientThread)
			{
				// The key is the command class that ServiceType.getCommandClassStatic gives. A
				// thread with no entry for it is skipped, so unpinned threads add nothing.
				ServiceAgentInstance agent = (ServiceAgentInstance) ((SBClientThread) thread).m_hashtable.get(ServiceType.getCommandClassStatic());
				if (agent != null)
					names.add(agent.getName());
			}
		}
		// The order follows the thread map, which is not fixed, so the check can rely on it only
		// while at most one thread is pinned.
		return names.toString();
	}
}
