package com.prilenor.one.testdriver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.client.Session;
import com.prilenor.one.system.ServerStartTest;
import com.garsaza.transformer.InputOutput;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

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
		ServerStartTest.start(ServerStartTest.home(), "<port>1800</port>", "<port>18700</port>", "<firewallport>1801</firewallport>", "<firewallport>18701</firewallport>");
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
