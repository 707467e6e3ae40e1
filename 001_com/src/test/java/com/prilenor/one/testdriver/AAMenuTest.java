package com.prilenor.one.testdriver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.client.Session;
import com.prilenor.one.system.Server;
import com.garsaza.transformer.InputOutput;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

/**
 * The A&A console, run from a script through the InputOutput AAMenu loads by name, on the session
 * of the server it runs in (the server as the README starts it, from the shipped server.xml, with
 * its own ports): it prints the LSM's information. (The menus that acquire a service through the
 * session ask the GSM, which answers no lookup on the refused licence.) Needs the MariaDB database
 * of .ci/run.
 */
public class AAMenuTest
{
	@Test(timeout = 120000)
	public void scriptedConsoleDrivesTheServer() throws Exception
	{
		File home = Files.createTempDirectory("aamenu").toFile();
		File etc = new File(home, "etc");
		etc.mkdirs();
		File[] shipped = new File(getClass().getResource("/config/etc/server.xml").toURI()).getParentFile().listFiles();
		for(int i = 0; i < shipped.length; i++)
			Files.copy(shipped[i].toPath(), new File(etc, shipped[i].getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		File xml = new File(etc, "server.xml");
		String text = new String(Files.readAllBytes(xml.toPath()), "UTF-8");
		text = text.replace("<port>1800</port>", "<port>18700</port>").replace("<firewallport>1801</firewallport>", "<firewallport>18701</firewallport>");
		Files.write(xml.toPath(), text.getBytes("UTF-8"));

		System.setProperty("directory", home.getAbsolutePath());
		System.setProperty("name", "transformer");
		System.setProperty("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
		System.setProperty("org.omg.CORBA.ORBSingletonClass", "com.sun.corba.ee.impl.orb.ORBSingleton");
		System.setProperty("org.omg.CORBA.ORBServerId", "1");
		System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
		Server.initialize(new String[] {xml.getAbsolutePath()}, true);
		Session session = ConversionRoutines.getServerClient().getSession();

		File script = File.createTempFile("aamenu", ".script");
		script.deleteOnExit();
		FileWriter w = new FileWriter(script);
		w.write("Global Service Manager Menu\nLocalServiceManager Menu\nPrint LSMInfo\nExit\nExit\nExit\n");
		w.close();

		System.setProperty("runscript", script.getPath());
		InputOutput io;
		try
		{
			io = (InputOutput)Class.forName("com.garsaza.transformer.AAInputOutput").newInstance();
		}
		finally
		{
			System.clearProperty("runscript");
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try
		{
			new AAMenu(session, io).control();
		}
		finally
		{
			System.setOut(old);
		}
		String printed = out.toString();
		assertFalse(printed, printed.contains("Could not get the Info from the LSM"));
		assertTrue(printed, printed.contains("LocalServiceManagerInfo") && printed.contains("LSM on"));
	}
}
