/*
 * A name and value pair kept in the inherited property store; Executable holds a List of these
 * under this class's TYPE key, so there that key names the list, not one variable.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

public class EnvironmentVariable extends CommonObject {
	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer NAME = new Integer(propertyIndex++);
	public static final Integer VALUE = new Integer(propertyIndex++);

	public String getName() { return (String) getProperty(NAME); }
	public void setName(String name) { setProperty(NAME, name); }

	public String getValue() { return (String) getProperty(VALUE); }
	public void setValue(String value) { setProperty(VALUE, value); }
}
