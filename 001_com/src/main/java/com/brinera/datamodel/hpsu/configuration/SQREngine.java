/*
 * Describes an SQR engine by description, version, version class name and the database type it
 * targets. The DatabaseType is linked by storing that object under DatabaseType.TYPE. SQRProduct
 * and SQRSubservice store an SQREngine under SQREngine.TYPE, so this class's TYPE key ties the
 * engine to them.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

public class SQREngine extends CommonObject
{
	public static final Integer TYPE = new Integer(propertyIndex++);
	public static final Integer DESCRIPTION = new Integer(propertyIndex++);
	public static final Integer SQR_VERS_JAVACLASS = new Integer(propertyIndex++);
	public static final Integer SQR_VERSION = new Integer(propertyIndex++);

	//Null Constructor
	public SQREngine()
	{
		super();
	}

	public String getDescription()
	{
		return (String)getProperty(DESCRIPTION);
	}	

	public void setDescription(String description)
	{
		setProperty(DESCRIPTION, description);
	}
	
	/**
	 * The class name is held only as a String; nothing here loads or checks it.
	 */
	public String getSQRVersJavaClass()
	{
		return (String)getProperty(SQR_VERS_JAVACLASS);	
	}
	
	public void setSQRVersJavaClass(String sqrVersJavaClass)
	{
		setProperty(SQR_VERS_JAVACLASS, sqrVersJavaClass);
	}
	
	public String getSQRVersion()
	{
		return (String)getProperty(SQR_VERSION);
	}
	
	public void setSQRVersion(String sqrVersion)
	{
		setProperty(SQR_VERSION, sqrVersion);
	}

	/**
	 * Throws ClassCastException if a non-DatabaseType object was stored under DatabaseType.TYPE.
	 */
	public DatabaseType getDatabaseType()
	{
		return (DatabaseType)getProperty(DatabaseType.TYPE);
	}
	
	public void setDatabaseType(DatabaseType databaseType)
	{
		setProperty(DatabaseType.TYPE, databaseType);	
	}
}
