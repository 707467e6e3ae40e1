/*
 * Describes one database connection entry as keyed properties of the inherited container. It
 * stores string server, catalog, cube, client and language values plus an integer database type.
 * Each getter and setter reads or writes one key, and the ID, status, date, object-class and
 * hard-link keys come from WACommonContainer.
 */
package com.brinera.datamodel.wa;

public class WAAdmSapDatabase extends WACommonContainer
{
	// Property IDs
	public static final Integer TYPE		= new Integer(propertyIndex++);
	public static final Integer SERVER		= new Integer(propertyIndex++);
	public static final Integer CATALOG		= new Integer(propertyIndex++);
	public static final Integer CUBE		= new Integer(propertyIndex++);
	public static final Integer CLIENT		= new Integer(propertyIndex++);
	public static final Integer LANGUAGE	= new Integer(propertyIndex++);
	public static final Integer DB_TYPE		= new Integer(propertyIndex++);

	public String getServer() 
	{
		return getStrProperty(SERVER);
	}

	public void setServer(String server) 
	{
		setStrProperty(SERVER, server);
	}

	public String getCatalog() 
	{
		return getStrProperty(CATALOG);
	}

	public void setCatalog(String catalog) 
	{
		setStrProperty(CATALOG, catalog);
	}

	public String getCube() 
	{
		return getStrProperty(CUBE);
	}

	public void setCube(String cube) 
	{
		setStrProperty(CUBE, cube);
	}

	public String getClient() 
	{
		return getStrProperty(CLIENT);
	}

	public void setClient(String client) 
	{
		setStrProperty(CLIENT, client);
	}

	public String getLanguage() 
	{
		return getStrProperty(LANGUAGE);
	}

	public void setLanguage(String language) 
	{
		setStrProperty(LANGUAGE, language);
	}

	public int getDbType() 
	{
		return getIntProperty(DB_TYPE);
	}

	public void setDbType(int dbType) 
	{
		setIntProperty(DB_TYPE, dbType);
	}
}
