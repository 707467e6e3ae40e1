/*
 * Single name and value pair for a user with an integer sequence number. The strings use the
 * generic accessors with a cast on read, and the number uses getIntProperty and setIntProperty.
 */
package com.brinera.datamodel.hpsu.principals;

import com.brinera.datamodel.CommonObject;

public class UserAttribute extends CommonObject
{
	public static final Integer TYPE = new Integer(propertyIndex++);
	public static final Integer SEQUENCE_NUMBER = new Integer(propertyIndex++);
	public static final Integer NAME = new Integer(propertyIndex++);
	public static final Integer VALUE = new Integer(propertyIndex++);

	public UserAttribute()
	{
	}

	/**
	 * The value an unset sequence number reads as is decided by getIntProperty in CommonObject.
	 */
	public int getSequenceNumber()
	{
		return (getIntProperty(SEQUENCE_NUMBER));
	}

	public void setSequenceNumber(int sequenceNumber)
	{
		this.setIntProperty(SEQUENCE_NUMBER, sequenceNumber);
	}

	public String getName()
	{
		return ((String) getProperty(NAME));
	}

	public void setName(String name)
	{
		this.setProperty(NAME, name);
	}

	public String getValue()
	{
		return ((String) getProperty(VALUE));
	}

	public void setValue(String value)
	{
		this.setProperty(VALUE, value);
	}
}
