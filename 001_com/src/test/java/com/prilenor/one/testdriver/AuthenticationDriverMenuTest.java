/*
 * Seeds a G_AUTH_USERS table in MariaDB with one user, then writes a menu script that loads the
 * database authentication driver and tries three sign-ins. AuthenticationDriverMenu runs on the
 * script with System.out captured and the directory property pointed at a server home. The
 * directory property is restored afterwards, or cleared if it was unset before. The output must
 * contain exactly one "authentication succeeded", from gina with pw1.
 */
package com.prilenor.one.testdriver;

import static org.junit.Assert.assertEquals;

import com.prilenor.one.system.ServerStartTest;
import com.prilenor.one.testdriver.services.authentication.AuthenticationDriverMenu;
import com.garsaza.transformer.InputOutput;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Test;

/**
 * The authentication driver menu, run from a script, loads the database authentication driver
 * (its package, the shipped lib/authdriver.zip, sits in lib/ beside the folder named by
 * -Ddirectory: a server home's etc/), points it at a MariaDB table and signs a user in: the right
 * password is taken, a wrong one and an unknown user are refused.
 */
public class AuthenticationDriverMenuTest
{
	@Test(timeout = 60000)
	public void scriptedDriverSignsInAgainstMariaDB() throws Exception
	{
		Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
		Statement st = c.createStatement();
		// The table is created if missing and then emptied, so every run starts from the single
		// row below.
		st.execute("CREATE TABLE IF NOT EXISTS G_AUTH_USERS (USER_NAME VARCHAR(64), PASSWORD VARCHAR(64))");
		st.execute("DELETE FROM G_AUTH_USERS");
		st.execute("INSERT INTO G_AUTH_USERS VALUES ('gina', 'pw1')");
		st.close();
		c.close();

		File script = File.createTempFile("authdriver", ".script");
		script.deleteOnExit();
		FileWriter w = new FileWriter(script);
		// no log file, level warn, then the nine driver properties (empty line: the default)
		w.write("loadDriver (must be called first)\ndatabase authentication driver\n0\nwarn\n"
			+ "\n\nroot\n\nSELECT PASSWORD FROM G_AUTH_USERS WHERE USER_NAME = ?\n\n\n\n\n"
			+ "authenticate()\ngina\npw1\n"
			+ "authenticate()\ngina\nwrong\n"
			+ "authenticate()\nnobody\npw1\n"
			+ "Exit\n");
		w.close();

		String directory = System.getProperty("directory");
		// the home's etc/: its lib/ beside it holds the shipped driver package
		System.setProperty("directory", ServerStartTest.home().getPath());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try
		{
			new AuthenticationDriverMenu(new InputOutput(script.getPath(), null, null)).control();
		}
		finally
		{
			System.setOut(old);
			if(directory == null) System.clearProperty("directory");
			else System.setProperty("directory", directory);
		}
		String text = out.toString();
		// The captured text is echoed so it appears in the test log.
		System.out.println(text);
		// The -1 limit keeps trailing empty pieces, so a match at the very end still counts. A
		// result of 1 means only the first attempt succeeded.
		assertEquals(1, text.split("authentication succeeded", -1).length - 1);
	}
}
