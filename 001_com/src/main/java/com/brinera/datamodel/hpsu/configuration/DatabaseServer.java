/*
 * Keeps a server's name, port, three username and password pairs, and a privileged pair with its
 * own on/off flag. It also holds a DatabaseType, a Host and a list of access entries. Values go
 * into the inherited property store under Integer keys: most are declared here, and two are
 * borrowed as DatabaseType.TYPE and Host.TYPE. DataSource stores an instance of this class under
 * this class's TYPE.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

import java.util.List;

public class DatabaseServer extends CommonObject {
	/**
	 * Each key takes the current value of the inherited static counter propertyIndex, then
	 * advances it. Keys in this class are therefore consecutive in declaration order, starting
	 * with TYPE. Because the counter is static and shared, the first value depends on which
	 * classes were initialized earlier.
	 */
	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer NAME = new Integer(propertyIndex++);
	public static final Integer PORT_NUMBER = new Integer(propertyIndex++);
	public static final Integer OS_USERNAME = new Integer(propertyIndex++);
	public static final Integer OS_PASSWORD = new Integer(propertyIndex++);
	public static final Integer ADMIN_USERNAME = new Integer(propertyIndex++);
	public static final Integer ADMIN_PASSWORD = new Integer(propertyIndex++);
	public static final Integer APP_USERNAME = new Integer(propertyIndex++);
	public static final Integer APP_PASSWORD = new Integer(propertyIndex++);
	public static final Integer DATABASE_TYPE_UUID = new Integer(propertyIndex++);
	public static final Integer DATABASE_ACCESS_LIST = new Integer(propertyIndex++);
	public static final Integer USE_PRIV_USER = new Integer(propertyIndex++);
	public static final Integer PRIV_USERNAME = new Integer(propertyIndex++);
	public static final Integer PRIV_PASSWORD = new Integer(propertyIndex++);

	public String getName() { return (String) getProperty(NAME); }
	public void setName(String name) { setProperty(NAME, name); }

	public int getPortNumber() { return getIntProperty(PORT_NUMBER); }
	public void setPortNumber(int portNumber) { setIntProperty(PORT_NUMBER, portNumber); }

	public String getOSUsername() { return (String) getProperty(OS_USERNAME); }
	public void setOSUsername(String osUsername) { setProperty(OS_USERNAME, osUsername); }

	public String getOSPassword() { return (String) getProperty(OS_PASSWORD); }
	public void setOSPassword(String osPassword) { setProperty(OS_PASSWORD, osPassword); }

	public String getAdminUsername() { return (String) getProperty(ADMIN_USERNAME); }
	public void setAdminUsername(String adminUsername) { setProperty(ADMIN_USERNAME, adminUsername); }

	public String getAdminPassword() { return (String) getProperty(ADMIN_PASSWORD); }
	public void setAdminPassword(String adminPassword) { setProperty(ADMIN_PASSWORD, adminPassword); }

	public String getAppUsername() { return (String) getProperty(APP_USERNAME); }
	public void setAppUsername(String appUsername) { setProperty(APP_USERNAME, appUsername); }

	public String getAppPassword() { return (String) getProperty(APP_PASSWORD); }
	public void setAppPassword(String appPassword) { setProperty(APP_PASSWORD, appPassword); }

	/**
	 * The flag is held apart from PRIV_USERNAME and PRIV_PASSWORD: setting the name or password
	 * leaves it unchanged, and none of these setters checks one against the others.
	 */
	public boolean isUsePrivUser() { return getBooleanProperty(USE_PRIV_USER); }
	public void setUsePrivUser(boolean usePrivUser) { setBooleanProperty(USE_PRIV_USER, usePrivUser); }

	public String getPrivUsername() { return (String) getProperty(PRIV_USERNAME); }
	public void setPrivUsername(String privUsername) { setProperty(PRIV_USERNAME, privUsername); }

	public String getPrivPassword() { return (String) getProperty(PRIV_PASSWORD); }
	public void setPrivPassword(String privPassword) { setProperty(PRIV_PASSWORD, privPassword); }

	public DatabaseType getDatabaseType() { return (DatabaseType) getProperty(DatabaseType.TYPE); }
	public void setDatabaseType(DatabaseType databaseType) { setProperty(DatabaseType.TYPE, databaseType); }

	/**
	 * Host is filed under Host.TYPE, the same key Executable uses, while DatabaseAccess keeps its
	 * host under its own HOST key.
	 */
	public Host getHost() { return (Host) getProperty(Host.TYPE); }
	public void setHost(Host host) { setProperty(Host.TYPE, host); }

	/**
	 * Raw List: these accessors do not check element types, and the getter casts whatever is
	 * stored under the key.
	 */
	public List getDatabaseAccessList() { return (List) getProperty(DATABASE_ACCESS_LIST); }
	public void setDatabaseAccessList(List databaseAccessList) { setProperty(DATABASE_ACCESS_LIST, databaseAccessList); }
}
