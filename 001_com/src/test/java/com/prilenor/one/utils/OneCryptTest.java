/*
 * Captures the stdout of OneCrypt.main, strips the printed prefix to get the cipher text, and
 * undoes the two encryptions with OneCrypt.decrypt.
 */
package com.prilenor.one.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * OneCrypt's main encrypts a setting with each key in turn; decrypting with the keys in reverse
 * order gives the setting back.
 */
public class OneCryptTest
{
	@Test
	public void mainEncryptsWithEachKey() throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try
		{
			OneCrypt.main(new String[] {"db-password", "first", "second"});
		}
		finally
		{
			System.setOut(old);
		}
		// trim drops any trailing line end, which would otherwise stay on the cipher text.
		String printed = out.toString().trim();
		assertTrue(printed, printed.startsWith("Encrypted Text = "));
		String cipher = printed.substring("Encrypted Text = ".length());
		// With the arguments db-password, first and second, the outer layer comes from second, so
		// it is removed before first's.
		assertEquals("db-password", OneCrypt.decrypt(OneCrypt.decrypt(cipher, "second"), "first"));
	}
}
