package com.prilenor.one.testdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.client.Session;
import com.prilenor.one.services.authorization.install.RowLevelSecurityManager;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.prilenor.one.system.ServerStartTest;
import com.garsaza.transformer.InputOutput;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.Test;

/**
 * The A&A console, run from a script through the InputOutput AAMenu loads by name, on the session
 * of the server it runs in (the server as the README starts it, from the shipped server.xml, with
 * its own ports). The menus whose job runs behind the licence check: it prints the LSM's and the
 * GSM's information, reaches the LSM's event queue and sends a file through the local transport.
 * The menus that acquire a service through the session ask the GSM, which answers no lookup on the
 * refused licence: the session manager menu is refused. The usage menu's "Other" task, pointed by
 * -Djdbc* at MariaDB, stores the BQ service's row level security. Needs the MariaDB database of
 * .ci/run.
 */
public class AAMenuTest
{
	@Test(timeout = 120000)
	public void scriptedConsoleDrivesTheServer() throws Exception
	{
		File etc = ServerStartTest.home();
		ServerStartTest.start(etc, "<port>1800</port>", "<port>18700</port>", "<firewallport>1801</firewallport>", "<firewallport>18701</firewallport>");
		Session session = ConversionRoutines.getServerClient().getSession();

		File sent = File.createTempFile("aamenu-sent", ".txt");
		sent.deleteOnExit();
		System.setProperty("jdbcuser", "root");
		System.setProperty("jdbcpass", "");
		System.setProperty("jdbcurl", "jdbc:mysql://127.0.0.1:3306/test");
		System.setProperty("jdbcdriver", "com.mysql.cj.jdbc.Driver");
		String printed = run(session, "Global Service Manager Menu\nLocalServiceManager Menu\nPrint LSMInfo\nExit\n"
			+ "GlobalServiceManager Menu\nPrint GSMInfo\nExit\nExit\n"
			+ "Event Notification Framework Menu\nPing LSM::EventQueue\nExit\n"
			+ "Transport Large Files Menu\nSend File\n" + sent + "\nUse Local Interface\nExit\n"
			+ "Session Manager Menu\nSession Management Menu\nExit\n"
			+ "Usage Service Menu\nOther\nExit\n"
			+ "Exit\n");
		assertFalse(printed, printed.contains("Could not get the Info from the LSM"));
		assertTrue(printed, printed.contains("LocalServiceManagerInfo") && printed.contains("LSM on"));
		assertTrue(printed, printed.contains("GlobalServiceManagerInfo"));
		assertTrue(printed, printed.contains("Successfully connected to the default LSM."));
		// the transport's folder: the tmpfilelocation of server.xml
		String xml = new String(Files.readAllBytes(new File(etc, "server.xml").toPath()), "UTF-8");
		File[] received = new File(xml.replaceAll("(?s).*<tmpfilelocation>(.*)</tmpfilelocation>.*", "$1")).listFiles();
		boolean arrived = false;
		for(int i = 0; i < received.length; i++)
		{
			if(received[i].getName().endsWith("_" + sent.getName()))
				arrived = received[i].delete();
		}
		assertTrue("the file was not received", arrived);
		// the session manager menu: refused
		assertEquals(printed, 1, printed.split("ExpiredLicenseKeyException: ").length - 1);
		// the usage menu's "Other": the BQ service's row level security enabled, listed and read back
		try
		{
			assertTrue(printed, printed.contains("\n\tcom.prilenor.one.services.bqservice.isRLSEnabled: true\n"));
			assertTrue(new RowLevelSecurityManager("root", "", "jdbc:mysql://127.0.0.1:3306/test",
				"com.mysql.cj.jdbc.Driver", null).getRLSInfo().isEnabled());
		}
		finally
		{
			Connection con = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
			PreparedStatement ps = con.prepareStatement("DELETE FROM V8_PROP_VALUE WHERE RESOURCE_ID = ?");
			ps.setString(1, ResourceTypeUuidList.BRIO_QUERY_SERVICE.toString());
			ps.executeUpdate();
			con.close();
		}
	}

	/** The InputOutput that AAMenu loads by name, in scripted mode (-Drunscript): one answer a line. */
	public static InputOutput scripted(String answers) throws Exception
	{
		File script = File.createTempFile("aamenu", ".script");
		script.deleteOnExit();
		FileWriter w = new FileWriter(script);
		w.write(answers);
		w.close();
		System.setProperty("runscript", script.getPath());
		try
		{
			return (InputOutput)Class.forName("com.garsaza.transformer.AAInputOutput").newInstance();
		}
		finally
		{
			System.clearProperty("runscript");
		}
	}

	/** Runs the console on the session from a script, one answer a line; gives what it printed. */
	public static String run(Session session, String answers) throws Exception
	{
		InputOutput io = scripted(answers);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		PrintStream oldErr = System.err;
		System.setOut(new PrintStream(out, true));
		System.setErr(System.out);
		try
		{
			new AAMenu(session, io).control();
		}
		finally
		{
			System.setOut(old);
			System.setErr(oldErr);
		}
		return out.toString();
	}
}
