/*
 * Joins its arguments with commas, giving "" for none, and stores the result in the
 * loadertest.result system property, where LoaderTest reads it after Loader runs this class.
 */
package com.prilenor.one.testdriver;

/**
 * Main class that LoaderTest names in its application file; records the arguments it was given.
 */
public class LoaderTarget
{
	public static void main(String[] args)
	{
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < args.length; i++)
		{
			if(i > 0) sb.append(',');
			sb.append(args[i]);
		}
		System.setProperty("loadertest.result", sb.toString());
	}
}
