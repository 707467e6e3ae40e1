/*
 * Adds a single list of BQYJobCycle entries to ProgramVersion, stored in the inherited property
 * store under BQYJobCycle.TYPE as its key.
 */
package com.brinera.datamodel.hpsu.jobs;

import java.util.List;

public class BQYProgramVersion extends ProgramVersion
{
	public static final Integer TYPE = new Integer( propertyIndex++ );

	public BQYProgramVersion() {}

	public List getJobCycles ()
	{
		return (List) getProperty(BQYJobCycle.TYPE);
	}
	public void setJobCycles (List values)
	{
		setProperty(BQYJobCycle.TYPE, values);
	}
}
