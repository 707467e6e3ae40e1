package com.prilenor.one.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.client.Client;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.SubjectGroupModel;
import com.prilenor.one.services.authentication.proxy.SubjectGroupModelProxy;
import com.prilenor.one.system.ServerStartTest;
import com.prilenor.one.testdriver.AAMenuTest;
import com.garsaza.transformer.ServerRepositoryTest;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The A&A console's subject and group menus of the Authentication Service Menu and the role,
 * publishing mask, permission type and resource type menus of the Authorization Service Menu,
 * scripted as AAMenuTest runs them, on the administrator's session, behind the licence check
 * (ServerStartTest.startBehindTheCheck): a user made, found, counted, given a new full name and
 * password (she signs in with it) and deleted; a group made, given and rid of a member, and
 * deleted; a user of no group joins and leaves one; the native authentication system's trusted
 * passwords added, changed and removed, read back anew; a role inactivated, activated and deleted;
 * a user's publishing mask saved and emptied; a permission type and resource types looked up.
 * Needs the MariaDB database of .ci/run, and the ports 1800, 1801 and 1493-1498.
 */
public class SubjectAndRoleMenusTest
{
	@ClassRule
	public static Timeout limit = Timeout.seconds(180);

	static final String STAMP = Long.toString(System.currentTimeMillis(), 36);

	/** The trusted passwords' array, structure, identifier and password definitions (schema/core.sql). */
	static final String[] TRUSTED = {"0ad72237-0082-0d59-000000e4d26d0b08", "0ad72237-0082-0d59-000000e4d26d0b09",
		"0ad72237-0082-0d59-000000e4d26d0b0a", "0ad72237-0082-0d59-000000e4d26d0b0b"};

	private static Client admin;
	private static AuthenticationService authentication;

	@BeforeClass
	public static void startServer() throws Exception
	{
		System.setProperty("delay", "1");
		// a script error ends the JVM, as ConsoleMenusTest.run has it
		System.setProperty("abort_qa", "true");
		ServerStartTest.startBehindTheCheck(ServerStartTest.home());
		admin = SignInTest.signIn("administrator", "administrator", null);
		authentication = (AuthenticationService) admin.acquireService(AuthenticationService.type);
	}

	/** Runs the A&A console on this script (then Exit) on the administrator's session, and gives what it printed. */
	static String runAA(String text) throws Exception
	{
		return AAMenuTest.run(admin.getSession(), text + "Exit\n");
	}

	/** The answers of a search criteria menu that searches this string (then its prefetch advice). */
	static String search(String name)
	{
		return "setSearchString()\n" + name + "\nExit\n";
	}

	/** A group of the directory that the authentication service manages, as SignInTest makes one. */
	static SubjectGroup group(String name) throws Exception
	{
		SubjectGroupModel model = (SubjectGroupModel) authentication.getModelFactory().getModel(SubjectGroup.class);
		((SubjectGroupModelProxy) model).getSubjectGroup().setName(name);
		return authentication.getSubjectGroupManager().createSubjectGroup(model);
	}

	@Test
	public void aUserIsMadeFoundChangedSignsInWithHerNewPasswordAndIsDeleted() throws Exception
	{
		String name = "clerk" + STAMP;
		String printed = runAA("Authentication Service Menu\nSubjectManager Menu\ncreateSubjectModel\n0\n"
			+ "Subject Menu\nBusinessObject Menu\nsetName()\n" + name + "\nExit\nsetFullName()\nFirst Clerk\n"
			+ "setCredential(credential)\nsecret1\nExit\ncreateSubject() from SubjectModel\n"
			+ "searchSubjects(SearchCriteria)\n" + search(name) + "Full\ngetSubjectCount(SearchCriteria)\n1\n" + search(name)
			// the full name updated; the password changed by giving the old one, then set anew as the administrator sets it
			+ "Subject Menu\nsetFullName()\nHead Clerk\nupdate()\nsetCredential(oldCredential, newCredential)\nsecret1\nsecret2\n"
			+ "setCredential(credential)\nsecret3\nExit\n"
			+ "getSubject(Uuid)\n1\nFull\ntoString() of current subject\nExit\nExit\n");
		assertFalse(printed, printed.contains("Exception"));
		assertTrue(printed, printed.contains("there are 1 total subjects") && printed.contains("1 subjects exist"));
		assertTrue(printed, Pattern.compile("fullName +Head Clerk\n").matcher(printed).find());
		assertNotNull(SignInTest.signIn(name, "secret3", SignInTest.NATIVE_USERS).getSession());

		printed = runAA("Authentication Service Menu\nSubjectLocator Menu\ngetSubjects(SearchCriteria)\n" + search(name) + "Full\n"
			+ "Set current subject\n" + name + "\nSubject Menu\nBusinessObject Menu\ndelete()\nExit\nExit\n"
			+ "getSubjectCount(SearchCriteria)\n1\n" + search(name) + "Exit\nExit\n");
		assertTrue(printed, printed.contains("Object has been deleted") && printed.contains("0 subjects exist"));
	}

	@Test
	public void aGroupIsMadeGivenAMemberRidOfItAndDeleted() throws Exception
	{
		Subject member = SignInTest.user(authentication, "member" + STAMP, "secret");
		String name = "team" + STAMP;
		String members = "Select subjects by Search Criteria (and choose subset of these)\n" + search(member.getName()) + "Full\n0\n-1\nNone\n";
		String printed = runAA("Authentication Service Menu\nSubjectGroupManager Menu\ncreate SubjectGroupModel\n0\n"
			+ "Group Menu\nBusinessObject Menu\nsetName()\n" + name + "\nExit\nExit\ncreateSubjectGroup() from SubjectGroupModel\n"
			+ "Group Menu\naddMembers()\n" + members + "Exit\nExit\n"
			+ "SubjectGroupLocator Menu\nsearchGroups(SearchCriteria)\n" + search(name) + "Full\nSet current group\n" + name + "\n"
			+ "Group Menu\ngetMembers()\nAll\nFull\ntoString() of current subjects\ngetMemberCount()\nAll\n"
			+ "removeMembers()\n" + members + "getMemberCount()\nAll\nBusinessObject Menu\ndelete()\nExit\nExit\n"
			+ "getGroupCount(SearchCriteria)\n1\n" + search(name) + "Exit\nExit\n");
		member.delete();
		assertFalse(printed, printed.contains("Exception"));
		assertTrue(printed, printed.contains("there are 1 total groups") && printed.contains("::::Native Users/" + member.getName() + "\n"));
		assertTrue(printed, printed.matches("(?s).*there are 1 members\n.*there are 0 members\n.*"));
		assertTrue(printed, printed.contains("Object has been deleted") && printed.contains("0 groups exist"));
	}

	@Test
	public void aUserOfNoGroupJoinsOneAndLeavesIt() throws Exception
	{
		Subject user = SignInTest.user(authentication, "joiner" + STAMP, "secret");
		SubjectGroup group = group("club" + STAMP);
		String chosen = "Select group by name\n" + group.getName() + "\nMinimal\n";
		String printed = runAA("Authentication Service Menu\nSubjectLocator Menu\ngetSubjects(SearchCriteria)\n" + search(user.getName())
			+ "Full\nSet current subject\n" + user.getName() + "\nSubject Menu\nSubjectGroupMember Menu\n"
			+ "isMemberOf()\n" + chosen + "joinGroup()\n" + chosen + "getGroups()\nFull\nisMemberOf()\n" + chosen
			+ "unjoinGroup()\n" + chosen + "isMemberOf()\n" + chosen + "Exit\nExit\nExit\nExit\n");
		user.delete();
		group.delete();
		assertFalse(printed, printed.contains("Exception"));
		String answer = "Member isMemberOf " + group.getName() + " : ";
		assertTrue(printed, printed.matches("(?s).*" + answer + "false\n.*Current groups set to the 1 groups retrieved\n.*"
			+ answer + "true\n.*" + answer + "false\n.*"));
	}

	@Test
	public void theNativeSystemsTrustedPasswordsAreAddedChangedAndRemovedAndReadBackAnew() throws Exception
	{
		// each visit a new configuration manager, which reads the system anew: Native Users, the second
		String visit = "AuthenticationConfigurationManager Menu\nroot\n\njdbc:mysql://127.0.0.1:3306/test\ncom.mysql.cj.jdbc.Driver\n"
			+ "getAuthenticationSystems()\nSet current AuthenticationSystem\n1\nAuthenticationSystem Menu\n";
		try
		{
			String printed = runAA("Authentication Service Menu\n" + visit
				+ "addTrustedPassword(index)\nreports" + STAMP + "\ntrusted1\naddTrustedPassword(index)\nportal" + STAMP + "\ntrusted2\nupdate()\nExit\nExit\n"
				+ visit + "getTrustedPasswordIdentifiers\nchangeTrustedPassword(index)\n0\ntrusted3\nremoveTrustedPassword(index)\n1\nupdate()\nExit\nExit\n"
				+ visit + "getTrustedPasswordIdentifiers\nExit\nExit\nExit\n");
			assertFalse(printed, printed.contains("Exception"));
			assertTrue(printed, printed.contains("[0] - reports" + STAMP + "\n[1] - portal" + STAMP + "\n\n"));
			// the old value of the one changed, and the value of the one removed
			assertTrue(printed, printed.contains("identifier trusted1\n") && printed.contains("identifier trusted2\n"));
			assertTrue(printed, printed.contains("[0] - reports" + STAMP + "\n\n"));
			assertEquals("[trusted3]", ServerRepositoryTest.stored("SELECT VALUE0 FROM V8_PROP_VALUE WHERE PROP_DEFN_ID = ?", TRUSTED[3]));
		}
		finally
		{
			Connection con = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
			PreparedStatement ps = con.prepareStatement("DELETE FROM V8_PROP_VALUE WHERE PROP_DEFN_ID IN (?, ?, ?, ?)");
			for (int i = 0; i < TRUSTED.length; i++)
				ps.setString(i + 1, TRUSTED[i]);
			ps.executeUpdate();
			con.close();
		}
	}

	@Test
	public void aRoleIsInactivatedActivatedAndDeleted() throws Exception
	{
		String name = "Inspector " + STAMP;
		// a search of all roles, active or not; the role chosen by its name from what it finds
		String all = "setSearchString()\n" + name + "\nsetActiveType()\nAll\nExit\nFull\n";
		String choose = all + name + "\n";
		String list = "Search For Roles()\n" + all;
		String printed = runAA("Authorization Service Menu\nRoleManager Menu\nCreate Empty Role\nSet Name\n" + name + "\nExit\nCreate Role\n"
			+ "Inactivate Role\n" + choose + list + "Print Details for All Roles\n"
			+ "Activate Role\n" + choose + list + "Print Details for All Roles\n"
			+ "Delete Role\n" + choose + list + "Exit\nExit\n");
		assertFalse(printed, printed.contains("Exception"));
		assertTrue(printed, printed.matches("(?s).*Name   : " + name + "\n.*Active Status : Inactive\n"
			+ ".*Name   : " + name + "\n.*Active Status : Active\n.*No Roles Matched the Search Criteria\n.*"));
	}

	@Test
	public void aUsersPublishingMaskIsSavedWithAFileMaskAndEmptied() throws Exception
	{
		Subject user = SignInTest.user(authentication, "publisher" + STAMP, "secret");
		String get = "Authorization Service Menu\nPublishing Mask Menu\nGet Publishing Mask for Subject\n" + user.getName() + "\n";
		String stored = "SELECT CONCAT(TYPE_ID, ' ', ACCESSOR_ID, ' ', GRANT_ID) FROM V8_PUBMASK WHERE OWNER_ID = ?";
		try
		{
			// the FILE type's mask: the user with the View role
			String printed = runAA(get + "Add Mask for Permission Type\nFILE\nFILE\nAdd New Accessor\nSubject\n" + user.getName() + "\nView\n"
				+ "Save Publishing Mask\nExit\nExit\n");
			assertFalse(printed, printed.contains("Exception"));
			assertEquals("[0ad72262-0001-089d-000000e90270e316 " + user.getIdentifier() + " " + AuthorizationConsoleTest.VIEW + "]",
				ServerRepositoryTest.stored(stored, user.getIdentifier().toString()));

			printed = runAA(get + "Remove Mask for Permission Type\nFILE\nSave Publishing Mask\nExit\nExit\n");
			assertTrue(printed, printed.contains("[ SUBJECT ] : < " + user.getName() + " > : View\n"));
			assertEquals("[]", ServerRepositoryTest.stored(stored, user.getIdentifier().toString()));
		}
		finally
		{
			user.delete();
		}
	}

	@Test
	public void aPermissionTypeAndResourceTypesAreLookedUp() throws Exception
	{
		String printed = runAA("Authorization Service Menu\nPermission Types Menu\nFILE\nResourceTypeManager Menu\n"
			+ "getResourceTypeByName()\ngetResourceTypeById()\n0ad72298-0000-0ccc-000000e750d378b8\ngetResourceTypeList()\nExit\nExit\n");
		assertFalse(printed, printed.contains("Exception"));
		assertTrue(printed, printed.contains("Permission Type Name : FILE\nClassification       : REGULAR\nId                   : 0ad72262-0001-089d-000000e90270e316\n"));
		// by name (the menu's FILE type), by id, then the lists
		assertTrue(printed, printed.matches("(?s).*Internal Name        : FILE_TYPE\n.*Internal Name        : COLLECTION_TYPE\n.*Business Object Types\n.*"));
		assertEquals(printed, 4, printed.split("END OF LIST").length - 1);
		assertTrue(printed, printed.contains("Name   : Brio Query Document\n"));
	}
}
