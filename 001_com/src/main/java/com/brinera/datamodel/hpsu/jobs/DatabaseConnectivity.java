/*
 * Bundles database connection details: a connect string, a list of DatabaseConnectivityParam
 * entries, and references to a Host and a DatabaseServer from the configuration package. The list
 * and both references are stored in the inherited property store, each keyed by the TYPE constant
 * of its own class.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.CommonObject;
import com.brinera.datamodel.hpsu.configuration.DatabaseServer;
import com.brinera.datamodel.hpsu.configuration.Host;

import java.util.List;

public class DatabaseConnectivity extends CommonObject
{
	public static final Integer TYPE = new Integer( propertyIndex++ );

	public static final Integer CONNECT_STRING = new Integer( propertyIndex++ );

	public DatabaseConnectivity() {}

	public String getConnectString ()
	{
		return (String) getProperty(CONNECT_STRING);
	}
	public void setConnectString (String str)
	{
		setProperty(CONNECT_STRING, str);
	}

	public List getDatabaseConnectivityParams ()
	{
		return (List) getProperty(DatabaseConnectivityParam.TYPE);
	}

	public void setDatabaseConnectivityParams (List values)
	{
		setProperty(DatabaseConnectivityParam.TYPE, values);
	}

	/**
	 * The cast fails with ClassCastException if a value of another type was stored under
	 * Host.TYPE.
	 */
	public Host getHost ()
	{
		return (Host) getProperty(Host.TYPE);
	}

	public void setHost (Host host)
	{
		setProperty(Host.TYPE, host);
	}

	public DatabaseServer getDatabaseServer ()
	{
		return (DatabaseServer) getProperty(DatabaseServer.TYPE);
	}

	public void setDatabaseServer (DatabaseServer dbServer)
	{
		setProperty(DatabaseServer.TYPE, dbServer);
	}
}
