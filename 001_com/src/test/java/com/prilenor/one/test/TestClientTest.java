/*
 * Runs TestClient in this JVM with stdin replaced by a fixed script and stdout and stderr
 * captured, then searches the captured text for what the console printed. A security manager
 * allows every permission but turns System.exit into a latch count-down plus an exception. This
 * lets the test wait for the console to end without the JVM ending. The streams and the security
 * manager are process-wide, so the finally block puts them back before the assertions read the
 * output.
 */
package com.prilenor.one.test;

import static org.junit.Assert.assertTrue;

import com.prilenor.one.system.ServerStartTest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.security.Permission;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * TestClient: the server in-process (shipped server.xml) with the test driver console, typed at
 * on stdin. The console encrypts a setting (ServerConfig menu) and shows the build number; an A&A
 * session asked of the server's GSM at 127.0.0.1:1800 is refused (the refused licence), so the A&A
 * menu has no session. TestClient ends with System.exit, which the test keeps from ending the JVM.
 * Needs the MariaDB database of .ci/run, and the ports 1800 and 1801.
 */
public class TestClientTest
{
	@Test(timeout = 180000)
	public void consoleRunsAgainstTheInProcessServer() throws Exception
	{
		String xml = ServerStartTest.settings(ServerStartTest.home());
		System.setProperty("redirect_stream", "false");
		// Each line answers one console prompt in order. The closing "0" leaves the console, and
		// its exit is what the latch waits for.
		String typed = "12\n"                 // ReportMart version
			+ "19\n3\nsecret\nkey\n"          // ServerConfig menu: encrypt
			+ "1\n1\n8\n1\n127.0.0.1\n1800\nadministrator\nadministrator\n0\n" // A&A session
			+ "17\n"                          // A&A services menu
			+ "0\n";
		final CountDownLatch exit = new CountDownLatch(1);
		InputStream in = System.in;
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(typed.getBytes()));
		System.setOut(new PrintStream(printed, true));
		System.setErr(System.out);
		// The empty checkPermission overrides let every other permission pass. Only exit is
		// intercepted: the latch is counted down before the exception is thrown, so the await
		// below sees the exit whichever thread called it.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {}
			public void checkPermission(Permission p, Object context) {}
			public void checkExit(int status) { exit.countDown(); throw new SecurityException("exit " + status); }
		});
		try
		{
			TestClient.main(new String[] {xml});
			// If no exit comes within 60 seconds, await returns false and the assertion fails. The
			// method timeout of 180 seconds bounds the main call itself.
			assertTrue("the console did not end", exit.await(60, TimeUnit.SECONDS));
		}
		finally
		{
			// The manager is dropped first so that any later System.exit in this JVM behaves
			// normally again.
			System.setSecurityManager(null);
			System.setIn(in);
			System.setOut(out);
			System.setErr(err);
		}
		// The text holds both streams in the order written, because err was pointed at the same
		// PrintStream as out.
		String text = printed.toString();
		assertTrue(text, text.contains("Local ReportMart build number:"));
		assertTrue(text, text.contains("encrypt(): "));
		assertTrue(text, text.contains("ExpiredLicenseKeyException"));
		assertTrue(text, text.contains("No session created"));
	}
}
