/*
 * Holds a name, a description and a DatabaseServer in the inherited property store, each read and
 * written through an Integer key; the server is filed under DatabaseServer.TYPE rather than a key
 * declared here, so reading it initializes that class if it has not been initialized.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

public class DataSource extends CommonObject {
	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer NAME = new Integer(propertyIndex++);
	public static final Integer DESCRIPTION = new Integer(propertyIndex++);

	public String getName() { return (String) getProperty(NAME); }
	public void setName(String name) { setProperty(NAME, name); }

	public String getDescription() { return (String) getProperty(DESCRIPTION); }
	public void setDescription(String description) { setProperty(DESCRIPTION, description); }

	public DatabaseServer getDatabaseServer() { return (DatabaseServer) getProperty(DatabaseServer.TYPE); }
	public void setDatabaseServer(DatabaseServer dbServer) { setProperty(DatabaseServer.TYPE, dbServer); }
}
