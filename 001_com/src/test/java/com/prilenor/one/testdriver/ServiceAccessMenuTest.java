/*
 * Writes an answer script to a temporary file and runs ServiceAccessMenu on it with System.out
 * captured. It then checks that the output reports no match for an unknown service name and prints
 * no exception.
 */
package com.prilenor.one.testdriver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garsaza.transformer.InputOutput;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The service access menu opens JDBC itself: a script gives it the MariaDB settings
 * (jdbc:mysql://127.0.0.1:3306/test, user root, empty password) and looks a service up by name.
 */
public class ServiceAccessMenuTest
{
	@Test(timeout = 60000)
	public void scriptedLookupRunsAgainstMariaDB() throws Exception
	{
		// user, password (empty line: the empty default), URL, driver, log (empty line: stdout)
		String settings = "root\n\njdbc:mysql://127.0.0.1:3306/test\ncom.mysql.cj.jdbc.Driver\n\n";
		File script = File.createTempFile("serviceaccess", ".script");
		script.deleteOnExit();
		FileWriter w = new FileWriter(script);
		// An empty password counts as missing, so the menu asks for the settings again before
		// the command.
		w.write(settings + "Get Service By Name\n" + settings + "no such service\nExit\nExit\n");
		w.close();

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// The autoflushing stream sends all menu output into the buffer; the finally block
		// restores the real stdout even when the menu throws.
		System.setOut(new PrintStream(out, true));
		try
		{
			new ServiceAccessMenu(new InputOutput(script.getPath(), null, null)).control();
		}
		finally
		{
			System.setOut(old);
		}
		String text = out.toString();
		// Echoes the captured text to the restored stdout so that it shows in the test log.
		System.out.println(text);
		assertTrue(text.contains("No Service Found"));
		// The word Exception anywhere in the output fails the test, even when it was only printed
		// and not thrown.
		assertFalse(text.contains("Exception"));
	}
}
