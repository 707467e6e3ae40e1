/*
 * Records per-query database connection settings as properties in the inherited store, each
 * reached through a getter/setter pair keyed by one constant below. Strings and the Identifier go
 * through getProperty with a cast, and the numeric fields through the int accessors.
 * BQYProgramCollectionVersion keeps a list of these objects under BQYQueryDBConnectivity.TYPE.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.CommonObject;
import com.garsaza.transformer.Identifier;

public class BQYQueryDBConnectivity extends CommonObject
{
	public static final Integer TYPE = new Integer( propertyIndex++ );
	/**
	 * Each key takes the next value of the propertyIndex counter in declaration order, so
	 * inserting or reordering a constant renumbers every key after it.
	 */
	public static final Integer QUERY_NAME = new Integer( propertyIndex++ );
	public static final Integer DB_USERNAME = new Integer( propertyIndex++ );
	public static final Integer DB_PASSWORD = new Integer( propertyIndex++ );
	public static final Integer PROMPT_USER = new Integer( propertyIndex++ );
	public static final Integer QUERY_TYPE = new Integer( propertyIndex++ );
	public static final Integer SEQUENCE_NUMBER = new Integer( propertyIndex++ );
	public static final Integer OCE_UUID = new Integer( propertyIndex++ );
	

	public BQYQueryDBConnectivity() {}

	public String getQueryName ()
	{
		return (String) getProperty(QUERY_NAME);
	}

	public void setQueryName (String str)
	{
		setProperty(QUERY_NAME, str);
	}

	public String getDBUsername ()
	{
		return (String) getProperty(DB_USERNAME);
	}

	public void setDBUsername (String str)
	{
		setProperty(DB_USERNAME, str);
	}

	public String getDBPassword ()
	{
		return (String) getProperty(DB_PASSWORD);
	}

	public void setDBPassword (String str)
	{
		setProperty(DB_PASSWORD, str);
	}

	/**
	 * The prompt setting is stored as an int code rather than a boolean, and no value is checked
	 * here.
	 */
	public int getPromptUser ()
	{
		return getIntProperty(PROMPT_USER);
	}

	public void setPromptUser (int promptUser)
	{
		setIntProperty(PROMPT_USER, promptUser);
	}

	public int getQueryType ()
	{
		return getIntProperty(QUERY_TYPE);
	}

	public void setQueryType (int queryType)
	{
		setIntProperty(QUERY_TYPE, queryType);
	}

	public int getSequenceNumber ()
	{
		return getIntProperty(SEQUENCE_NUMBER);
	}

	public void setSequenceNumber (int seqNumber)
	{
		setIntProperty(SEQUENCE_NUMBER, seqNumber);
	}
	
	/**
	 * Casts whatever is stored under OCE_UUID to Identifier, so a value of any other type fails
	 * with ClassCastException.
	 */
	public Identifier getOceUuid ()
	{
		return (Identifier) getProperty(OCE_UUID);
	}

	public void setOceUuid (Identifier uuid)
	{
		setProperty(OCE_UUID, uuid);
	}

}
