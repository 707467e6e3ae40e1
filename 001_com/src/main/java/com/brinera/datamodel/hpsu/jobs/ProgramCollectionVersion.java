/*
 * Extends a container version with a primary file template, the INIT_TC_SECTION string, an int
 * section attribute, a calendar, a program version and a list of job outputs. The first three use
 * keys declared here. The calendar, program version and outputs are stored under the TYPE keys of
 * Calendar, ProgramVersion and BaseOutputCollection. Each getter casts what getProperty returns,
 * so a value of another type under the same key fails with ClassCastException.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.CommonObject;
import com.brinera.datamodel.hpsu.ContainerVersion;
import com.brinera.datamodel.hpsu.events.Calendar;
import com.brinera.datamodel.hpsu.outputs.BaseOutputCollection;

import java.util.List;

public class ProgramCollectionVersion extends ContainerVersion
{
	public static final Integer TYPE = new Integer( CommonObject.propertyIndex++ );
	public static final Integer PRIMARY_FILE_TEMPLATE = new Integer( CommonObject.propertyIndex++ );
	public static final Integer INIT_TC_SECTION = new Integer( CommonObject.propertyIndex++ );
	public static final Integer SECTION_ATTR_PREGEN = new Integer( CommonObject.propertyIndex++ );

	public String getPrimaryFileTemplate()
	{
		return (String) getProperty( PRIMARY_FILE_TEMPLATE );
	}

	public void setPrimaryFileTemplate( String primaryFile )
	{
		setProperty( PRIMARY_FILE_TEMPLATE, primaryFile );
	}

	/**
	 * Calendar here is the imported events type, not java.util.Calendar.
	 */
	public Calendar getCalendar()
	{
		return (Calendar) getProperty( Calendar.TYPE );
	}

	public void setCalendar( Calendar calendar )
	{
		setProperty( Calendar.TYPE, calendar );
	}

	public String getInitTCSection()
	{
		return (String) getProperty( INIT_TC_SECTION );
	}

	public void setInitTCSection( String value )
	{
		setProperty( INIT_TC_SECTION, value );
	}

	public int getSecAttrPregen()
	{
		return getIntProperty( SECTION_ATTR_PREGEN );
	}

	public void setSecAttrPregen( int value )
	{
		setIntProperty( SECTION_ATTR_PREGEN, value );
	}

	public ProgramVersion getProgramVersion()
	{
		return (ProgramVersion) getProperty( ProgramVersion.TYPE );
	}

	public void setProgramVersion( ProgramVersion value )
	{
		setProperty( ProgramVersion.TYPE, value );
	}

	public List getJobOutputs()
	{
		return (List) getProperty( BaseOutputCollection.TYPE );
	}

	public void setJobOutputs( List childs )
	{
		setProperty( BaseOutputCollection.TYPE, childs );
	}

}
