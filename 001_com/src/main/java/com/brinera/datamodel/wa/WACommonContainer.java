/*
 * Supplies the keys and accessors shared by the container classes in this package: an integer ID
 * and status, a modification Timestamp, and string object-class and hard-link values. Subclasses
 * add their own keys after these, because this class is initialized before any subclass takes from
 * the same inherited counter.
 */
package com.brinera.datamodel.wa;

import com.brinera.datamodel.CommonContainer;

import java.sql.Timestamp;

public class WACommonContainer extends CommonContainer
{
	// Property IDs
	public static final Integer ID				= new Integer(propertyIndex++);
	public static final Integer DATE_MODIFIED	= new Integer(propertyIndex++);
	public static final Integer STATUS			= new Integer(propertyIndex++);
	public static final Integer OBJECT_CLASS	= new Integer(propertyIndex++);
	public static final Integer HARD_LINK_ID	= new Integer(propertyIndex++);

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

	public void setStatus(int Status) 
	{
		setIntProperty(STATUS, Status);
	}

	public Timestamp getDateModified() 
	{
		// The stored value is cast, so anything other than a Timestamp under DATE_MODIFIED throws
		// ClassCastException here, while a null passes through as null.
		return (Timestamp)getProperty(DATE_MODIFIED);
	}

	public void setDateModified(Timestamp dateModified) 
	{
		setProperty(DATE_MODIFIED, dateModified);
	}

	public String getObjectClass() 
	{
		return getStrProperty(OBJECT_CLASS);
	}

	public void setObjectClass(String objectClass) 
	{
		setStrProperty(OBJECT_CLASS, objectClass);
	}

	public String getHardLinkId() 
	{
		return getStrProperty(HARD_LINK_ID);
	}

	public void setHardLinkId(String hardLinkId) 
	{
		setStrProperty(HARD_LINK_ID, hardLinkId);
	}
}
