/*
 * Holds per-database user preferences: a target file name and its integer ID, a security option, a
 * user name and password, an alias table name, and the name of the active point of view. It also
 * holds two lists, one of personal variables and one of points of view. Every accessor reads or
 * writes one key. The two lists are stored under the TYPE keys of WAPersonalVariable and
 * WAPointOfView rather than under keys declared here.
 */
package com.brinera.datamodel.wa;

import java.util.List;

public class WADatabasePrefs extends WACommonObject
{
	// Property IDs
	public static final Integer TYPE			= new Integer(propertyIndex++);
	public static final Integer TARGET_FILE		= new Integer(propertyIndex++);
	public static final Integer TARGET_FILE_ID	= new Integer(propertyIndex++);
	public static final Integer SECURITY_OPTION	= new Integer(propertyIndex++);
	public static final Integer USER_NAME		= new Integer(propertyIndex++);
	public static final Integer PASSWORD		= new Integer(propertyIndex++);
	public static final Integer ALIAS_TABLE		= new Integer(propertyIndex++);
	public static final Integer ACTIVE_POV_NAME	= new Integer(propertyIndex++);

	public String getTargetFile() 
	{
		return getStrProperty(TARGET_FILE);
	}

	public void setTargetFile(String targetFile) 
	{
		setStrProperty(TARGET_FILE, targetFile);
	}

	public int getTargetFileId() 
	{
		return getIntProperty(TARGET_FILE_ID);
	}

	public void setTargetFileId(int targetFileId) 
	{
		setIntProperty(TARGET_FILE_ID, targetFileId);
	}

	public int getSecurityOption() 
	{
		return getIntProperty(SECURITY_OPTION);
	}

	public void setSecurityOption(int securityOption) 
	{
		setIntProperty(SECURITY_OPTION, securityOption);
	}

	public String getUserName() 
	{
		return getStrProperty(USER_NAME);
	}

	public void setUserName(String userName) 
	{
		setStrProperty(USER_NAME, userName);
	}

	public String getPassword() 
	{
		return getStrProperty(PASSWORD);
	}

	public void setPassword(String password) 
	{
		setStrProperty(PASSWORD, password);
	}

	public String getAliasTable() 
	{
		return getStrProperty(ALIAS_TABLE);
	}

	public void setAliasTable(String aliasTable) 
	{
		setStrProperty(ALIAS_TABLE, aliasTable);
	}

	/**
	 * Only the name is stored; nothing here checks that it matches an entry in the list from
	 * getPOVList.
	 */
	public String getActivePovName() 
	{
		return getStrProperty(ACTIVE_POV_NAME);
	}

	public void setActivePovName(String activePovName) 
	{
		setStrProperty(ACTIVE_POV_NAME, activePovName);
	}

	public List getPersonalVariableList()
	{
		// The raw List's elements are not type-checked here, so their types rest on what callers
		// passed to the setter; a non-List under this key makes the cast throw.
		return (List)getProperty(WAPersonalVariable.TYPE);
	}
	
	public void setPersonalVariableList(List personalVariableList) 
	{
		setProperty(WAPersonalVariable.TYPE, personalVariableList);
	}

	public List getPOVList()
	{
		// This list is keyed by WAPointOfView.TYPE and, like the variable list, is a raw List with
		// unchecked elements.
		return (List)getProperty(WAPointOfView.TYPE);
	}
	
	public void setPOVList(List povList) 
	{
		setProperty(WAPointOfView.TYPE, povList);
	}
}
