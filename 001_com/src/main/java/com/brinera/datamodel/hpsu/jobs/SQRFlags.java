/*
 * Keeps one HashMap as its FLAGS property, set and read back through a raw HashMap cast.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.CommonObject;

import java.util.HashMap;

public class SQRFlags extends CommonObject
{
	public static final Integer TYPE = new Integer(propertyIndex++);
	public static final Integer FLAGS = new Integer(propertyIndex++);

	public HashMap getFlags()
	{
		return (HashMap)getProperty(FLAGS);
	}

	public void setFlags(HashMap flags)
	{
		setProperty(FLAGS, flags);
	}
}
