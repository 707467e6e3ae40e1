/*
 * Holds a domain string, a host name and a Platform filed under Platform.TYPE. DatabaseServer and
 * Executable store their Host under this class's TYPE, while DatabaseAccess uses its own key.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

public class Host extends CommonObject {
	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer DOMAIN = new Integer(propertyIndex++);
	public static final Integer HOST_NAME = new Integer(propertyIndex++);

	public String getDomain() { return (String) getProperty(DOMAIN); }
	public void setDomain(String domain) { setProperty(DOMAIN, domain); }

	public String getHostname() { return (String) getProperty(HOST_NAME); }
	public void setHostname(String name) { setProperty(HOST_NAME, name); }

	public Platform getPlatform() { return (Platform) getProperty(Platform.TYPE); }
	public void setPlatform(Platform platform) { setProperty(Platform.TYPE, platform); }
}
