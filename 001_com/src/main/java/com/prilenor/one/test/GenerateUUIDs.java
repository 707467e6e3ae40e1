/*
 * Creates as many Uuid values as the first argument says and prints them one per line, or prints a
 * usage line when no argument is given.
 */
package com.prilenor.one.test;

import com.prilenor.one.common.Uuid;

public class GenerateUUIDs
{
	public GenerateUUIDs(String[] args)
	{
		int index = new Integer(args[0]).intValue();
		Uuid[] uuids = new Uuid[index];

		while(--index >= 0)
			uuids[index] = new Uuid(true);
		
		for(int i = 0; i < uuids.length; i++)
			System.out.println(uuids[i].toString());
	}
	
	public static void main(String[] args)
	{
		try
		{
			new GenerateUUIDs(args);
		}
		catch(IndexOutOfBoundsException e)
		{
			System.err.println("GenerateUUIDs <count>");
		}
	}
}
