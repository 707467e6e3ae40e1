/*
 * Plain serializable holder of the connectivity, type, host, user and password used to reach a
 * database. Setters and getters do no checks or conversion.
 */
package com.prilenor.one.config;

import java.io.Serializable;

/**
 * Connection settings for the row-level security database of BQY documents, from the
 * bqyrowlevelconnect node of the setup section. The password is held in clear text here;
 * the configuration file keeps it encrypted.
 */
public class BqyRowLevelConnectionInfo implements Serializable
{
	private String m_connectivity;
	private String m_type;
	private String m_host;
	private String m_user;
	/**
	 * Not transient, so Java serialization of this object writes the password along with the other
	 * fields.
	 */
	private String m_password;

	public BqyRowLevelConnectionInfo() {}

	public String getConnectivity() { return m_connectivity; }
	public void setConnectivity(String connectivity) { m_connectivity = connectivity; }

	public String getType() { return m_type; }
	public void setType(String type) { m_type = type; }

	public String getHost() { return m_host; }
	public void setHost(String host) { m_host = host; }

	public String getUser() { return m_user; }
	public void setUser(String user) { m_user = user; }

	public String getPassword() { return m_password; }
	public void setPassword(String password) { m_password = password; }
}
