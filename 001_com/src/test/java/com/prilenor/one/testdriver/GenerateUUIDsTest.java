package com.prilenor.one.testdriver;

import static org.junit.Assert.assertEquals;

import com.prilenor.one.test.GenerateUUIDs;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

/**
 * test/GenerateUUIDs prints the number of new, distinct Uuids it is asked for, one a line.
 */
public class GenerateUUIDsTest
{
	@Test
	public void printsDistinctUuids()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try
		{
			GenerateUUIDs.main(new String[] {"3"});
		}
		finally
		{
			System.setOut(old);
		}
		String[] lines = out.toString().trim().split("\\s+");
		assertEquals(3, lines.length);
		assertEquals(3, new HashSet(Arrays.asList(lines)).size());
	}
}
