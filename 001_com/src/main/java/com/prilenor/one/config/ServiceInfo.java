/*
 * Declares the accessors that every service configuration exposes. These cover login credentials,
 * database configuration, the property list and lookup by name, federated name, run type, linked
 * GSMInfo, and class and file identifiers. Only the credentials, properties and run type can be
 * set through it.
 */
package com.prilenor.one.config;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;

/**
 * Defines all the base configuration properties for all services.
 */
public interface ServiceInfo {
	public String getLoginID();
	public void setLoginID(String loginID);
	public String getLoginPassword();
	public void setLoginPassword(String loginPassword);
	public DatabaseConfigurationImpl getDatabaseConfiguration();
	public PropertyValue [] getProperties();
	public void setProperties(PropertyValue [] properties);
	public PropertyValue findProperty(String propertyName);
	public FederatedName getFederatedName();
	public String getRuntype();
	public void setRuntype(String runtype);
	public GSMInfo getGSMInfo();
	public String getServiceClass();
	public String getInfoClass();
	public String getXMLFileID();
	public String getGSMContextID();
}
