/*
 * Checks two things. First, GenerateUUIDs.main with "3" prints three distinct whitespace-separated
 * ids. Second, a Uuid ends with the port and IPv4 address given to Uuid.setAddress, and with the
 * local host's address again after Uuid.destroy.
 */
package com.prilenor.one.testdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsaza.comutil.NodeAddr;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.test.GenerateUUIDs;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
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
		// Splitting on any whitespace accepts any line separator and collapses blank gaps.
		String[] lines = out.toString().trim().split("\\s+");
		assertEquals(3, lines.length);
		assertEquals(3, new HashSet(Arrays.asList(lines)).size());
	}

	@Test
	public void idsCarryTheAddressOfSetAddressAndAfterDestroyTheHostsAgain() throws Exception
	{
		try
		{
			Uuid.setAddress(new NodeAddr(InetAddress.getByName("10.1.2.3"), 0x1f90));
			String id = new Uuid(true).toString();
			assertTrue(id, id.endsWith("-1f90-0a010203"));
		}
		finally
		{
			// destroy runs in the finally so the set address never carries into ids made later.
			Uuid.destroy();
		}
		byte[] b = InetAddress.getLocalHost().getAddress();
		String id = new Uuid(true).toString();
		// %02x on a Byte prints negative bytes as their unsigned value, so 192 prints "c0". Only
		// the first four address bytes are used.
		assertTrue(id, id.endsWith(String.format("-%02x%02x%02x%02x", b[0], b[1], b[2], b[3])));
	}
}
