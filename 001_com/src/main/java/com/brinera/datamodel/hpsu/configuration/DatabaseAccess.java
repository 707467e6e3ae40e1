/*
 * Holds a connect string, a Host and a List of DatabaseConnectParms entries in the inherited
 * property store, the list filed under DatabaseConnectParms.TYPE.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

import java.util.List;

public class DatabaseAccess extends CommonObject {
	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer CONNECT_STRING = new Integer(propertyIndex++);
	public static final Integer HOST = new Integer(propertyIndex++);

	public String getConnectString() { return (String) getProperty(CONNECT_STRING); }
	public void setConnectString(String connectString) { setProperty(CONNECT_STRING, connectString); }

	/**
	 * Unlike DatabaseServer and Executable, which file their Host under Host.TYPE, this class uses
	 * its own HOST key, so a Host set here is not found under Host.TYPE.
	 */
	public Host getHost() { return (Host) getProperty(HOST); }
	public void setHost(Host host) { setProperty(HOST, host); }

	public List getDatabaseConnectParmsList() { return (List) getProperty(DatabaseConnectParms.TYPE); }
	public void setDatabaseConnectParmsList(List databaseConnectParms) { setProperty(DatabaseConnectParms.TYPE, databaseConnectParms); }
}
