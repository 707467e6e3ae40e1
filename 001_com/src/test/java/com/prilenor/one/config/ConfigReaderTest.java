/*
 * Runs ConfigReader.main on a temporary file holding two product blocks, captures what it prints,
 * and compares the printed text exactly.
 */
package com.prilenor.one.config;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The install helper ConfigReader through its main: the value of a key for a product's version,
 * or for its last block, from a configuration file, with $(symbols) of the same block resolved.
 */
public class ConfigReaderTest
{
	@Test
	public void printsTheValueOfAKeyForAVersion() throws Exception
	{
		File file = File.createTempFile("product", ".cfg");
		file.deleteOnExit();
		FileWriter w = new FileWriter(file);
		w.write("<!-- installed products -->\n"
			+ "<BI>\n<version>8.0</version>\n<home>/opt/bi8</home>\n<bin>$(home)/bin</bin>\n</BI>\n"
			+ "<BI>\n<version>9.0</version>\n<home>/opt/bi9</home>\n</BI>\n");
		w.close();

		// Version 8.0's bin is "$(home)/bin", and $(home) resolves within the same block to
		// /opt/bi8, not to the 9.0 block's value. "last" picks the final block, and an unknown
		// version prints the text null.
		assertEquals("/opt/bi8/bin", run(new String[] {"BI", "8.0", "bin", file.getPath()}));
		assertEquals("/opt/bi9", run(new String[] {"BI", "last", "home", file.getPath()}));
		assertEquals("null", run(new String[] {"BI", "7.0", "home", file.getPath()}));
	}

	static String run(String[] args)
	{
		// Swaps System.out for a buffer while main runs and restores it in finally, so a main that
		// throws does not leave later output captured. The exact comparisons show that main prints
		// no line end.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try
		{
			ConfigReader.main(args);
		}
		finally
		{
			System.setOut(old);
		}
		return out.toString();
	}
}
