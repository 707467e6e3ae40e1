/*
 * Stores a program's schedules, job definitions and publishing masks as lists in the inherited
 * property store. The lists are keyed by the TYPE constants of Schedule, JobDefinition and
 * PublishingMask rather than by keys of its own. Those constants are not compile-time constants,
 * so reading one initializes its class if that has not happened yet.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.CommonContainer;
import com.brinera.datamodel.hpsu.principals.PublishingMask;
import com.brinera.datamodel.hpsu.scheduling.JobDefinition;
import com.brinera.datamodel.hpsu.scheduling.Schedule;

import java.util.List;

public class Program extends CommonContainer
{

	public static final Integer TYPE = new Integer( propertyIndex++ );

	public List getSchedules()
	{
		return (List) getProperty( Schedule.TYPE );
	}

	public void setSchedules( List value )
	{
		setProperty( Schedule.TYPE, value );
	}

	public List getJobParameters()
	{
		return (List) getProperty( JobDefinition.TYPE );
	}

	public void setJobParameters( List childs )
	{
		setProperty( JobDefinition.TYPE, childs );
	}

	public List getPubMaskList()
	{
		return (List) getProperty( PublishingMask.TYPE );
	}

	public void setPubMaskList( List value )
	{
		setProperty( PublishingMask.TYPE, value );
	}

}
