/*
 * Holds the connection settings for a GSM endpoint: federated name, run type, host, port, validity
 * interval and database configuration, all set in the constructor. Run type, host, port and
 * validity interval can be changed later through setters. The federated name and database
 * configuration keep their constructed values.
 */
package com.prilenor.one.config;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;

public class GSMInfo {
	private FederatedName m_fedname;
	private DatabaseConfigurationImpl m_dbconfig;
	private String m_runtype;	
	private String m_host;
	private int m_port;
	private int m_validityInterval;
	
	public GSMInfo(FederatedName fedname, String runtype, String host, int port, DatabaseConfigurationImpl dbconfig, int validInterval)
	{
		m_fedname = fedname;
		m_runtype = runtype;
		m_host = host;
		m_port = port;
		m_dbconfig = dbconfig;
		m_validityInterval = validInterval;
	}
	
	public FederatedName getFederatedName()
	{
		return m_fedname;
	}
	public String getRuntype() {
		return m_runtype;
	}	
	public void setRuntype(String runtype) {
		m_runtype = runtype;
	}
	public String getHost() {
		return m_host;
	}
	public void setHost(String host) {
		m_host = host;
	}
	public int getPort() {
		return m_port;
	}
	public void setPort(int port) {
		m_port = port;
	}
	public int getValidInterval() {
		return m_validityInterval;
	}
	public void setValidInterval(int validityInterval) {
		m_validityInterval = validityInterval;
	}
	public DatabaseConfigurationImpl getDBConfig() {
		return m_dbconfig;
	}
}
