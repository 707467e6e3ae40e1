/*
 * Holds a name and a description in the inherited property store; DatabaseServer keeps one
 * instance under this class's TYPE key.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

public class DatabaseType extends CommonObject {
	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer NAME = new Integer(propertyIndex++);
	public static final Integer DESCRIPTION = new Integer(propertyIndex++);

	public String getName() { return (String) getProperty(NAME); }
	public void setName(String name) { setProperty(NAME, name); }

	public String getDescription() { return (String) getProperty(DESCRIPTION); }
	public void setDescription(String description) { setProperty(DESCRIPTION, description); }

}
