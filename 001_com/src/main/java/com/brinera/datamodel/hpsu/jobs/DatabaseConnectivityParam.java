/*
 * Holds one named parameter with a string value and an int sequence number, each under its own key
 * in the inherited property store; DatabaseConnectivity keeps a list of these under
 * DatabaseConnectivityParam.TYPE.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.CommonObject;

public class DatabaseConnectivityParam extends CommonObject
{
	public static final Integer TYPE = new Integer( propertyIndex++ );
	public static final Integer SEQUENCE_NUMBER = new Integer( propertyIndex++ );
	public static final Integer PARM_NAME = new Integer( propertyIndex++ );
	public static final Integer PARM_VALUE = new Integer( propertyIndex++ );

	public DatabaseConnectivityParam() {}

	/**
	 * The getter is named geSequenceNumber, so callers must use that name to read what
	 * setSequenceNumber writes.
	 */
	public int geSequenceNumber ()
	{
		return getIntProperty( SEQUENCE_NUMBER );
	}
	public void setSequenceNumber (int seq)
	{
		setIntProperty( SEQUENCE_NUMBER, seq );
	}


	public String getParamName ()
	{
		return (String) getProperty( PARM_NAME );
	}
	public void setParamName (String str)
	{
		setProperty( PARM_NAME, str );
	}


	public String getParamValue ()
	{
		return (String) getProperty( PARM_VALUE );
	}
	public void setParamValue (String str)
	{
		setProperty( PARM_VALUE, str );
	}

}
