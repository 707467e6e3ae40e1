/*
 * Writes two console scripts to temporary files, names them in runscript and the output file in
 * output, then runs TestTransformerCmds.main in this JVM against the server started first.
 * Everything the scripts print goes to that one file, which the assertions then search for the
 * licence refusal, the licence values, the default locale, the decrypted setting and the
 * authentication systems line. Both properties must be set before main runs.
 */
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
 * for an A&A session, which the refused licence refuses, and for the licence and the default locale
 * (the global properties of server.xml) through the client factory; the second decrypts a setting in the ServerConfig menu and lists the authentication
 * systems through the authentication configuration manager, on the database. Needs the MariaDB database of .ci/run, and the ports 1800 and 1801.
 */
public class TestTransformerCmdsTest
{
	@Test(timeout = 180000)
	public void runScriptsAgainstTheServer() throws Exception
	{
		ServerStartTest.start(ServerStartTest.home());

		File session = script("Connection Menu\nCreate New Connection/Session\nA&A Session\nCreate a new AA session\n"
			+ "127.0.0.1\n1800\nadministrator\nadministrator\nExit\n"
			+ "Client Factory Menu\nconnect()\n127.0.0.1\n1800\nisLicensePerpetual()\ngetDaysToExpiration()\ngetDefaultLocale()\nExit\nExit\n");
		File config = script("! the setting that ServerConfig.encrypt gave for secret with key\n"
			+ "ServerConfig Menu\nServerConfig.decrypt\nedaea7c08ab5db599413b56974ac6aea\nkey\n"
			+ "! the authentication systems, from the database (an empty line: no password)\n"
			+ "Authentication Configuration Manager Menu\nroot\n\njdbc:mysql://127.0.0.1:3306/test\ncom.mysql.cj.jdbc.Driver\n"
			+ "getAuthenticationSystems()\nExit\nExit\n");
		File output = File.createTempFile("console", ".out");
		output.deleteOnExit();
		// The paths are joined by a comma and run in the order given: first the session script,
		// then the config script.
		System.setProperty("runscript", session + "," + config);
		System.setProperty("output", output.getPath());
		TestTransformerCmds.main(new String[0]);

		String printed = new String(Files.readAllBytes(output.toPath()));
		assertTrue(printed, printed.contains("ExpiredLicenseKeyException"));
		// Under the refused licence, the licence reads as not perpetual with 0 days to expiration.
		assertTrue(printed, printed.contains("is License Perpetual = false") && printed.contains("License Days To Expiration = 0"));
		// The locale is checked at the start of a line, as the client factory script prints it.
		assertTrue(printed, printed.contains("\nen_US"));
		assertTrue(printed, printed.contains("decrypt(): secret"));
		assertTrue(printed, printed.contains("Current authentication systems set to the"));
	}

	/**
	 * Each script file is removed when the JVM exits; FileWriter writes it in the platform's
	 * default charset.
	 */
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
