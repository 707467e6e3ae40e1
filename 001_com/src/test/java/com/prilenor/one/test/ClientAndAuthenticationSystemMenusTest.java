package com.prilenor.one.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.client.Client;
import com.prilenor.one.services.authentication.AuthenticationConst;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.Subject;
import com.garsaza.transformer.ConsoleMenusTest;
import com.garsaza.transformer.ServerRepositoryTest;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The test driver's Client Factory Menu with the client and app client menus it opens, the A&A
 * console's Client Menu, and the A&A console's Authentication Configuration Manager Menu beyond its
 * list of systems (a native system made from a model, made the default and deleted; a subject made
 * that signs in with the password set anew; an external system of the database driver made from a
 * model, its driver's properties validated, changed and deleted) and PropertyLocator Menu, scripted
 * on the administrator's session behind the licence check (ServerStartTest.startBehindTheCheck).
 * Needs the MariaDB database of .ci/run, and the ports 1800, 1801 and 1493-1498.
 */
public class ClientAndAuthenticationSystemMenusTest
{
	@ClassRule
	public static Timeout limit = Timeout.seconds(180);

	static final String STAMP = Long.toString(System.currentTimeMillis(), 36);

	/** The configuration manager with the answers of the README, each visit a new one. */
	static final String MANAGER = "Authentication Service Menu\nAuthenticationConfigurationManager Menu\n"
		+ "root\n\njdbc:mysql://127.0.0.1:3306/test\ncom.mysql.cj.jdbc.Driver\n";

	private static Client admin;

	@BeforeClass
	public static void startServer() throws Exception
	{
		SubjectAndRoleMenusTest.startServer();
		admin = SignInTest.signIn("administrator", "administrator", null);
	}

	/** Runs the A&A console on this script (then Exit) on the administrator's session, and gives what it printed. */
	static String runAA(String text) throws Exception
	{
		return SubjectAndRoleMenusTest.runAA(text);
	}

	/** Runs each statement with this one value, in this order. */
	static void update(String value, String[] statements) throws Exception
	{
		Connection con = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
		for (int i = 0; i < statements.length; i++)
		{
			PreparedStatement ps = con.prepareStatement(statements[i]);
			ps.setString(1, value);
			ps.executeUpdate();
		}
		con.close();
	}

	/** The part of the first listing of the systems that prints this one (the listing ends where the system is deleted). */
	static String listed(String printed, String name)
	{
		String[] systems = printed.substring(printed.indexOf("set to the 3 systems"), printed.indexOf("AuthenticationSystem has been deleted"))
			.split("\n\\[\\d\\] -+\n");
		for (int i = 0; i < systems.length; i++)
		{
			if (systems[i].contains("::::" + name + "\n"))
				return systems[i];
		}
		return printed;
	}

	@Test
	public void theClientMenusSignInToAChosenSystemAndJoinTheConsolesSessionByItsToken() throws Exception
	{
		AuthenticationService authentication = (AuthenticationService) admin.acquireService(AuthenticationService.type);
		Subject user = SignInTest.user(authentication, "branch" + STAMP, "secret");
		try
		{
			// the token of the A&A console's session, as its Client Menu prints it
			String printed = runAA("Client Menu\nSessionMenu (for getSession())\ngetToken()\nExit\nExit\n");
			String token = printed.replaceAll("(?s).*Token is (\\S+)\n.*", "$1");
			String session = token.split("--")[1];
			printed = ConsoleMenusTest.run("Client Factory Menu\nconnect()\n127.0.0.1\n1800\ngetLocales()\ngetDefaultBQCountryCode\ngetExpirationTime()\n"
				// the app client's session lists the systems; a user of Native Users (the second) signs in there
				+ "AppClientMenu for getAppClient()\ncreateSession()\nadministrator\nadministrator\n0\n600000\ngetAuthenticationSystems()\nExit\n"
				+ "ClientMenu for createClient()\ncreateSession()\n" + user.getName() + "\nsecret\n1\n1\n600000\n"
				+ "SessionMenu (for getSession())\nSubjectMenu (for getSubject())\ntoString() of subject\nExit\nExit\nExit\n"
				+ "ClientMenu for createClient(SessionToken)\n" + token + "\nSessionMenu (for getSession())\ngetIdentifier()\nExit\nExit\nExit\n");
			assertFalse(printed, printed.contains("Exception"));
			// the licence stand-in refuses every licence: no expiration time
			assertTrue(printed, printed.contains("ClientFactory was created\nen_US\nUS\nLicense Expiration Time = 0\n"));
			assertTrue(printed, printed.contains("Current authentication systems set to the 2 systems retrieved"));
			assertTrue(printed, printed.contains("::::Native Users/" + user.getName() + "\n"));
			assertTrue(printed, printed.contains("identifier is " + session + "\n"));
		}
		finally
		{
			user.delete();
		}
	}

	@Test
	public void aNativeSystemIsMadeFromAModelMadeTheDefaultAndDeleted() throws Exception
	{
		String name = "Branch " + STAMP;
		try
		{
			String printed = runAA(MANAGER + "getAuthenticationSystemModel()\n1\nAuthenticationSystem Menu\nBusinessObject Menu\n"
				+ "setName()\n" + name + "\nsetDescription()\nBranch office users\nExit\nExit\ncreateAuthenticationSystem() from model\n"
				+ "AuthenticationSystem Menu\ngetCapabilities()\nisDefault()\nsetDefault()\n1\nupdate()\nExit\n"
				+ "getAuthenticationSystems()\ntoString() of current AuthenticationSystems\n"
				+ "AuthenticationSystem Menu\ndelete()\nExit\ngetAuthenticationSystems()\ntoString() of current AuthenticationSystems\nExit\nExit\n");
			assertFalse(printed, printed.contains("Exception"));
			assertTrue(printed, printed.contains("canCreateSubject: true\n") && printed.contains("is not the default AuthenticationSystem"));
			// read back: the new system is the default, the system one no longer
			assertTrue(printed, listed(printed, name).matches("(?s).*\n +description +Branch office users\n.*\n +isDefault +TRUE\n.*"));
			assertTrue(printed, listed(printed, "Native Directory").matches("(?s).*\n +isDefault +FALSE\n.*"));
			assertTrue(printed, printed.contains("set to the 2 systems retrieved"));
			assertEquals("[]", ServerRepositoryTest.stored("SELECT AUTH_SYSTEM_ID FROM V8_AUTHSYSTEM WHERE NAME = ?", name));
		}
		finally
		{
			// the seeded default again
			update(AuthenticationConst.SYSTEM_AUTHENTICATION_SYSTEM_UUID.toString(),
				new String[] {"UPDATE V8_AUTHSYSTEM SET IS_DEFAULT = 1 WHERE AUTH_SYSTEM_ID = ?"});
		}
	}

	@Test
	public void aSubjectIsMadeActiveAndSignsInWithThePasswordSetAnew() throws Exception
	{
		String name = "crawler" + STAMP;
		try
		{
			// a crawler (no service subject) of the system authentication system, the first of the two
			String printed = runAA(MANAGER + "getSubjectModel()\nSubject Menu\nBusinessObject Menu\nsetName()\n" + name + "\nExit\n"
				+ "setFullName()\nNight Crawler\nsetCredential(credential)\nsecret1\nExit\ncreateSubject(SubjectModel)\n0\n"
				+ "Subject Menu\nActive Menu\nisActive()\nExit\nExit\n"
				+ "getAuthenticationSystems()\nSet current AuthenticationSystem\n0\ngetSubjects for current AuthenticationSystem\n"
				+ "Set current Subject\n" + name + "\nSubject Menu\nsetCredential(credential)\nsecret2\n"
				+ "Active Menu\ndeactivate()\nactivate()\nExit\nExit\ngetSubject\n1\ntoString() of current Subject\nExit\nExit\n");
			assertFalse(printed, printed.contains("Exception"));
			// the subject just made is active, as stored
			assertTrue(printed, printed.contains("Object is active\n"));
			assertTrue(printed, printed.contains("Object has been deactivated\nObject has been activated\n"));
			assertTrue(printed, printed.matches("(?s).*::::Native Directory/" + name + "\n[^\\[]*isActive +TRUE\n[^\\[]*fullName +Night Crawler\n.*"));
			assertNotNull(SignInTest.signIn(name, "secret2", AuthenticationConst.SYSTEM_AUTHENTICATION_SYSTEM_UUID).getSession());
		}
		finally
		{
			// the configuration manager's delete only deactivates: its rows, the subject's last
			update(name, new String[] {"DELETE FROM V8_USERROLEASSC WHERE USERID IN (SELECT SUBJECT_ID FROM V8_SUBJECT WHERE NAME = ?)",
				"DELETE FROM V8_RESOURCE_OWNER WHERE RESOURCE_ID IN (SELECT SUBJECT_ID FROM V8_SUBJECT WHERE NAME = ?)",
				"DELETE FROM V8_PASSWORD WHERE SUBJECT_ID IN (SELECT SUBJECT_ID FROM V8_SUBJECT WHERE NAME = ?)",
				"DELETE FROM V8_IDENTITY WHERE ID IN (SELECT SUBJECT_ID FROM V8_SUBJECT WHERE NAME = ?)",
				"DELETE FROM V8_SUBJECT WHERE NAME = ?"});
		}
	}

	@Test
	public void anExternalSystemOfTheDatabaseDriverIsMadeFromAModelChangedAndDeleted() throws Exception
	{
		String name = "Partners " + STAMP;
		String query = "com.garsaza.transformer.drivers.jdbc.JDBCAuthDriver.PASSWORD_QUERY";
		// the console's -Ddirectory, as the README starts it: the driver package in lib/ beside it
		String directory = System.getProperty("directory");
		System.setProperty("directory", new File(directory, "etc").getPath());
		String printed;
		try
		{
			printed = runAA(MANAGER + "getAuthenticationSystemModel()\n0\nAuthenticationSystem Menu\nBusinessObject Menu\n"
				+ "setName()\n" + name + "\nExit\nsetExternalDriverClassName()\ncom.garsaza.transformer.drivers.jdbc.JDBCAuthDriver\n"
				+ "setExternalDriverFileNames()\n1\nauthdriver.zip\nsetUsingExternalGroups()\n1\nsetSynchronizationInterval()\n30\n"
				+ "setOwnerForExternalSubjectsAndGroups()\n" + AuthenticationConst.GLOBAL_ADMINISTRATOR_UUID + "\n"
				// the driver's defaults lack the password query; with it given, they are valid
				+ "PropertyManagerMenu for getPropertyManager()\nvalidateProperties(externalDriverFiles)\n"
				+ "validateProperties(Property[] properties, externalDriverFiles)\n1\n" + query + "\nSELECT PASSWORD FROM USERS WHERE NAME = ?\nExit\n"
				+ "Exit\ncreateAuthenticationSystem() from model\n"
				+ "AuthenticationSystem Menu\nsetSynchronizationInterval()\n45\nsetAreExternalUsersAutomaticallySubjects()\n1\nupdate()\nExit\n"
				+ "getAuthenticationSystems()\ntoString() of current AuthenticationSystems\nAuthenticationSystem Menu\ndelete()\nExit\nExit\nExit\n");
		}
		finally
		{
			System.setProperty("directory", directory);
		}
		assertTrue(printed, printed.contains("must be set\n") && printed.contains("Old Value of Property : null\nproperties are valid\n"));
		// read back anew
		String listed = listed(printed, name);
		assertTrue(listed, listed.matches("(?s).*\n +isExternal +TRUE\n.*\n +areExternalUsersAutomaticallySubjects TRUE\n"
			+ " +isUsingExternalGroups +TRUE\n.*\n +externalDriverClassName +com.garsaza.transformer.drivers.jdbc.JDBCAuthDriver\n"
			+ " +externalDriverFileNames: *\n +\\[0\\]: +authdriver.zip\n +synchronizationIntervalInMinutes +45\n.*\n"
			+ " +ownerForExternalSubjectsAndGroups +" + AuthenticationConst.GLOBAL_ADMINISTRATOR_UUID + "\n.*"));
		// deleted with its values and its driver's property definitions
		assertEquals("[]", ServerRepositoryTest.stored("SELECT AUTH_SYSTEM_ID FROM V8_AUTHSYSTEM WHERE NAME = ?", name));
		assertEquals("[]", ServerRepositoryTest.stored("SELECT PROP_DEFN_ID FROM V8_PROP_DEFN WHERE PD_NAME = ?", query));
	}

	@Test
	public void thePropertyLocatorReadsTheDefaultAndAnApplicationsPropertiesAndRefusesToChangeTheDefault() throws Exception
	{
		String printed = runAA("Authentication Service Menu\nPropertyLocator Menu\nAuthenticationService.getPropertyLocator()\n"
			+ "getDefaultPropertyManager()\ngetProperties()\nsetProperty(propertyName, value)\nregion\nNorth\nupdate()\nExit\n"
			// the usage service's
			+ "getDefaultPropertyManager(applicationType)\n000000f5ad98ba1f-0000-0f9a-0ad7030d\n"
			+ "getProperty(propertyName)\ncom.prilenor.one.services.mgmt.usage.dbusername\ntoString() of current property\nExit\nExit\nExit\n");
		assertTrue(printed, printed.contains("there are 0 properties\n"));
		assertTrue(printed, printed.contains("UnsupportedException: Default property values update"));
		assertTrue(printed, printed.matches("(?s).*propertyName +com.prilenor.one.services.mgmt.usage.dbusername\n[^\n]*\n[^\n]*\n[^\n]*\n[^\n]*\n +value +root\n.*"));
	}
}
