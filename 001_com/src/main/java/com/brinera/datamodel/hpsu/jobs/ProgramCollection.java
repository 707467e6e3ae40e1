/*
 * Wraps a single Program and a list of publishing masks, stored under the Program.TYPE and
 * PublishingMask.TYPE keys, plus an output meta type UUID string under a key of its own.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.CommonContainer;
import com.brinera.datamodel.CommonObject;
import com.brinera.datamodel.hpsu.principals.PublishingMask;

import java.util.List;

public class ProgramCollection extends CommonContainer
{

	/**
	 * TYPE is taken before OUTPUT_META_TYPE_UUID, so the UUID key is one above it when nothing
	 * else advances the counter in between.
	 */
	public static final Integer TYPE = new Integer( CommonObject.propertyIndex++ );

	public static final Integer OUTPUT_META_TYPE_UUID = new Integer( propertyIndex++ );

	public String getOutputMetaTypeUuid()
	{
		return (String) getProperty( OUTPUT_META_TYPE_UUID );
	}

	public void setOutputMetaTypeUuid( String uuid )
	{
		setProperty( OUTPUT_META_TYPE_UUID, uuid );
	}

	public Program getProgram()
	{
		return (Program) getProperty( Program.TYPE );
	}

	public void setProgram( Program value )
	{
		setProperty( Program.TYPE, value );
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
