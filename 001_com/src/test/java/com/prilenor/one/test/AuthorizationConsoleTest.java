package com.prilenor.one.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authorization.Accessor;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.system.ServerStartTest;
import com.garsaza.transformer.ConsoleMenusTest;
import com.garsaza.transformer.RepositoryJobsTest;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The A&A console's Authorization Service Menu, scripted (ConsoleMenusTest.run) on the
 * administrator's A&A session, behind the licence check (ServerStartTest.startBehindTheCheck): a
 * user given the View role on a document and made its owner in the Access Control Menu, read back
 * anew through the publisher, and the owner of a uuid that nothing holds changed without an error
 * (no row changes); a role made with the RoleFactory Menu's Create Role, found by the RoleLocator
 * Menu's search. Needs the MariaDB database of .ci/run, and the ports 1800, 1801 and 1493-1498.
 */
public class AuthorizationConsoleTest
{
	@ClassRule
	public static Timeout limit = Timeout.seconds(180);

	static final String STAMP = Long.toString(System.currentTimeMillis(), 36);

	/** The View role of schema/services.sql. */
	static final Uuid VIEW = new Uuid("0ad72262-0000-0a78-000000e95839004b");

	private static Client admin;

	@BeforeClass
	public static void startServer() throws Exception
	{
		System.setProperty("delay", "1");
		ServerStartTest.startBehindTheCheck(ServerStartTest.home());
		admin = SignInTest.signIn("administrator", "administrator", null);
		ConsoleMenusTest.run(ConsoleMenusTest.SIGN_IN);
	}

	@Test
	public void aUserGivenTheViewRoleAndMadeOwnerOfADocumentIsReadBackAnew() throws Exception
	{
		AuthenticationService authentication = (AuthenticationService) admin.acquireService(AuthenticationService.type);
		Subject reader = SignInTest.user(authentication, "reader" + STAMP, "secret");
		Uuid id = RepositoryJobsTest.document(RepositoryJobsTest.publisher(), "Access " + STAMP, "text/plain", "access.txt", "North 10\n".getBytes());

		String printed = ConsoleMenusTest.run("A&A services Menu\nAuthorization Service Menu\nAccess Control Menu\nGet Access Control By Uuid\n" + id + "\n"
			+ "Change Access Control\nAdd New Accessor\nSubject\nreader" + STAMP + "\nView\n"
			+ "Update Selected Access Control Object\n"
			+ "Change Owner\n" + id + "\nreader" + STAMP + "\n"
			+ "Change Owner\n0ad70000-0000-0000-0000000000000999\nreader" + STAMP + "\nExit\nExit\nExit\n");
		// no menu printed an error: the owner of a uuid that nothing holds changes no row
		assertFalse(printed, printed.contains("Exception"));

		// read back anew, in a new session
		ObjectPermission permission = RepositoryJobsTest.publisher().getPortalBrowser()
			.getObjectByUuid(id, PrefetchAdvice.FULL).getPermission();
		assertEquals(reader.getIdentifier(), permission.getOwnerId());
		Accessor[] accessors = permission.getAccessorList();
		assertEquals(1, accessors.length);
		assertEquals(reader.getIdentifier(), accessors[0].getAccessorId());
		assertEquals(VIEW, accessors[0].getRoleList()[0]);
	}

	@Test
	public void theJobRunnerGivenTheViewRoleOnADocumentIsReadBackAnew() throws Exception
	{
		Uuid id = RepositoryJobsTest.document(RepositoryJobsTest.publisher(), "Runner " + STAMP, "text/plain", "runner.txt", "South 20\n".getBytes());
		String printed = ConsoleMenusTest.run("A&A services Menu\nAuthorization Service Menu\nAccess Control Menu\nGet Access Control By Uuid\n" + id + "\n"
			+ "Change Access Control\nAdd New Accessor\nJob Runner\nView\nUpdate Selected Access Control Object\nExit\nExit\nExit\n");
		assertFalse(printed, printed.contains("Exception"));
		Accessor[] accessors = RepositoryJobsTest.publisher().getPortalBrowser()
			.getObjectByUuid(id, PrefetchAdvice.FULL).getPermission().getAccessorList();
		assertEquals(printed, 1, accessors.length);
		assertEquals(Accessor.JOB_RUNNER_ID, accessors[0].getAccessorId());
		assertEquals(VIEW, accessors[0].getRoleList()[0]);
	}

	@Test
	public void aRoleMadeWithCreateRoleIsFoundByASearch() throws Exception
	{
		String printed = ConsoleMenusTest.run("A&A services Menu\nAuthorization Service Menu\nRoleFactory Menu\nCreate Empty Role\nSet Name\nAuditor " + STAMP + "\nExit\nCreate Role\nExit\n"
			+ "RoleLocator Menu\nSearch For Roles\nsetSearchString()\nAuditor " + STAMP + "\nExit\nFull\nPrint Details for All Roles\nExit\nExit\nExit\n");
		assertTrue(printed, printed.contains("The total number of roles found by the search is 1"));
	}
}
