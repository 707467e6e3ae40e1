package com.garsaza.transformer;

import static org.junit.Assert.assertTrue;

import com.prilenor.one.system.ServerStartTest;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The test driver console in its scripted mode (-Drunscript with a comma list, -Doutput), against
 * the server started in-process as the README starts it: the first script asks the server's GSM
 * for an A&A session, which the refused licence refuses; the second decrypts a setting in the
 * ServerConfig menu. Needs the MariaDB database of .ci/run, and the ports 1800 and 1801.
 */
public class TestTransformerCmdsTest
{
	@Test(timeout = 180000)
	public void runScriptsAgainstTheServer() throws Exception
	{
		ServerStartTest.start(ServerStartTest.home());

		File session = script("Connection Menu\nCreate New Connection/Session\nA&A Session\nCreate a new AA session\n"
			+ "127.0.0.1\n1800\nadministrator\nadministrator\nExit\nExit\n");
		File config = script("! the setting that ServerConfig.encrypt gave for secret with key\n"
			+ "ServerConfig Menu\nServerConfig.decrypt\nedaea7c08ab5db599413b56974ac6aea\nkey\nExit\n");
		File output = File.createTempFile("console", ".out");
		output.deleteOnExit();
		System.setProperty("runscript", session + "," + config);
		System.setProperty("output", output.getPath());
		TestTransformerCmds.main(new String[0]);

		String printed = new String(Files.readAllBytes(output.toPath()));
		assertTrue(printed, printed.contains("ExpiredLicenseKeyException"));
		assertTrue(printed, printed.contains("decrypt(): secret"));
	}

	static File script(String text) throws Exception
	{
		File f = File.createTempFile("console", ".script");
		f.deleteOnExit();
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
		return f;
	}
}
