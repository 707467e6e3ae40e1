/*
 * Gives the prefs, format, variable and point-of-view classes the same integer ID, integer status
 * and Timestamp modification keys that WACommonContainer gives containers. They are declared again
 * here because this class extends CommonObject instead.
 */
package com.brinera.datamodel.wa;

import com.brinera.datamodel.CommonObject;

import java.sql.Timestamp;

public abstract class WACommonObject extends CommonObject
{
	// Property IDs
	public static final Integer ID				= new Integer(propertyIndex++);
	public static final Integer DATE_MODIFIED	= new Integer(propertyIndex++);
	public static final Integer STATUS			= new Integer(propertyIndex++);

	public int getId() 
	{
		return getIntProperty(ID);
	}

	public void setId(int id) 
	{
		setIntProperty(ID, id);
	}

	public int getStatus() 
	{
		return getIntProperty(STATUS);
	}

	public void setStatus(int status) 
	{
		setIntProperty(STATUS, status);
	}

	public Timestamp getDateModified() 
	{
		// A value of any other type under DATE_MODIFIED makes this cast throw ClassCastException.
		return (Timestamp)getProperty(DATE_MODIFIED);
	}

	public void setDateModified(Timestamp dateModified) 
	{
		setProperty(DATE_MODIFIED, dateModified);
	}
}
