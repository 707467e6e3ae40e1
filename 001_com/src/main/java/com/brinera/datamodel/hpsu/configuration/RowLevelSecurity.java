/*
 * Holds row-level security settings: an enabled flag plus the connectivity, database type, data
 * source name and credentials that go with it, each under its own key. The database type is a
 * plain String here, unlike SQREngine, which links a DatabaseType object. Keys are assigned in
 * declaration order from the shared counter when the class initializes.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

public class RowLevelSecurity extends CommonObject
{
	public static final Integer TYPE = new Integer(propertyIndex++);
	public static final Integer ENABLED = new Integer(propertyIndex++);
	public static final Integer CONNECTIVITY = new Integer(propertyIndex++);
	public static final Integer DATABASE_TYPE = new Integer(propertyIndex++);
	public static final Integer DATASOURCE_NAME = new Integer(propertyIndex++);
	public static final Integer USERNAME = new Integer(propertyIndex++);
	public static final Integer PASSWORD = new Integer(propertyIndex++);

	//Null Constructor
	public RowLevelSecurity()
	{
		super();
	}
	
	/**
	 * The flag goes through the typed boolean accessor; the String settings below are kept whether
	 * or not it is set.
	 */
	public boolean isEnabled() 
	{
		return getBooleanProperty(ENABLED);
	}

	public void setEnabled(boolean enabled)
	{
		setBooleanProperty(ENABLED, enabled);
	}

	public String getConnectivity()
	{
		return (String)getProperty(CONNECTIVITY);
	}
	
	public void setConnectivity(String connectivity)
	{
		setProperty(CONNECTIVITY, connectivity);
	}
	
	/**
	 * Returns the name as a String; it is not resolved to a DatabaseType object.
	 */
	public String getDatabaseType()
	{
		return (String)getProperty(DATABASE_TYPE);
	}
	
	public void setDatabaseType(String databaseType)
	{
		setProperty(DATABASE_TYPE, databaseType);
	}
	
	public String getDataSourceName()
	{
		return (String)getProperty(DATASOURCE_NAME);
	}
	
	public void setDataSourceName(String dataSourceName)
	{
		setProperty(DATASOURCE_NAME, dataSourceName);
	}
	
	public String getUserName()
	{
		return (String)getProperty(USERNAME);
	}
	
	public void setUserName(String userName)
	{
		setProperty(USERNAME, userName);
	}
	
	public String getPassword()
	{
		return (String)getProperty(PASSWORD);
	}
	
	public void setPassword(String password)
	{
		setProperty(PASSWORD, password);
	}
}
