package com.prilenor.one.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garsaza.transformer.TestTransformerCmds;
import com.prilenor.one.client.Client;
import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.client.LoginInfo;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationException;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.SubjectGroupModel;
import com.prilenor.one.services.authentication.SubjectModel;
import com.prilenor.one.services.authentication.proxy.SubjectGroupModelProxy;
import com.prilenor.one.services.authentication.proxy.SubjectModelProxy;
import com.prilenor.one.system.ServerStartTest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetAddress;

import org.junit.Test;

/**
 * Sign-in and the user session behind the licence check (ServerStartTest.startBehindTheCheck):
 * the administrator's session through the GSM, two users and a group of them made through the
 * authentication service's proxy in the directory it manages, one of them signed in there and a
 * wrong password refused; then the console as TestClient runs it, in the server's JVM: its A&A
 * session as the administrator with the service broker as its classic server, the session's user
 * and folder read at the broker, and a wrong password refused. Needs the MariaDB database of
 * .ci/run, and the ports 1800, 1801 and 1493-1498.
 */
public class SignInTest
{
	/** The directory that the authentication service manages (its property in server.xml). */
	static final Uuid NATIVE_USERS = new Uuid("cc49fb7d3bc30ba7-0918-a91d-6ec1c444");

	/** A session through the GSM, as the console's A&A session makes it. */
	public static Client signIn(String name, String password, Uuid system) throws Exception
	{
		Client client = ClientFactory.connect(new NetAddress(InetAddress.getByName("127.0.0.1"), 1800)).createClient();
		client.createSession(new LoginInfo(new NamePrincipal(name), new StringCredential(password, StringCredential.PASSWORD),
			system, 60 * 60 * 1000L));
		return client;
	}

	static Subject user(AuthenticationService service, String name, String password) throws Exception
	{
		SubjectModel model = (SubjectModel) service.getModelFactory().getModel(Subject.class);
		((SubjectModelProxy) model).getSubject().setName(name);
		model.setFullName("Full name of " + name);
		model.setCredential(new StringCredential(password, StringCredential.PASSWORD));
		return service.getSubjectManager().createSubject(model);
	}

	@Test(timeout = 180000)
	public void usersAndGroupsAreMadeAndSignInAtTheConsole() throws Exception
	{
		ServerStartTest.startBehindTheCheck(ServerStartTest.home());
		String stamp = Long.toString(System.currentTimeMillis(), 36);

		Client admin = signIn("administrator", "administrator", null);
		AuthenticationService service = (AuthenticationService) admin.acquireService(AuthenticationService.type);
		Subject first = user(service, "first" + stamp, "secret1");
		Subject second = user(service, "second" + stamp, "secret2");
		SubjectGroupModel model = (SubjectGroupModel) service.getModelFactory().getModel(SubjectGroup.class);
		((SubjectGroupModelProxy) model).getSubjectGroup().setName("group" + stamp);
		SubjectGroup group = service.getSubjectGroupManager().createSubjectGroup(model);
		first.joinGroup(group);
		second.joinGroup(group);
		assertTrue(first.isMemberOf(group) && second.isMemberOf(group));
		SubjectGroup[] groups = second.getGroups(null);
		assertEquals(1, groups.length);
		assertEquals("group" + stamp, groups[0].getName());

		assertNotNull(signIn("first" + stamp, "secret1", NATIVE_USERS).getSession());
		try
		{
			signIn("second" + stamp, "secret1", NATIVE_USERS);
			fail("a wrong password was taken");
		}
		catch (AuthenticationException expected)
		{
		}

		String typed = "1\n1\n8\n1\n127.0.0.1\n1800\nadministrator\nadministrator\n3\n0\n" // A&A session, the broker
			+ "2\n1\n5\n1\n0\n0\n"                                                    // GetUser, GetCurrentFolder
			+ "1\n1\n8\n1\n127.0.0.1\n1800\nadministrator\nwrong\n0\n"               // a wrong password
			+ "0\n";
		InputStream in = System.in;
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(typed.getBytes()));
		System.setOut(new PrintStream(printed, true));
		System.setErr(System.out);
		try
		{
			TestTransformerCmds.main(null);
		}
		finally
		{
			System.setIn(in);
			System.setOut(out);
			System.setErr(err);
		}
		String text = printed.toString();
		assertTrue(text, text.contains("Name:                                  Administrator"));
		assertTrue(text, text.contains("m_global_admin                         true"));
		assertTrue(text, text.contains("Full pathname:                         /"));
		assertTrue(text, text.contains("Error: AUTHEN_InvalidLogin"));
	}
}
