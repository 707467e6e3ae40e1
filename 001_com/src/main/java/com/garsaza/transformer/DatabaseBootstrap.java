/*
 * Stores four login settings given once at construction and exposes them only to this package
 * through getters; nothing here validates them or connects to anything.
 */
package com.garsaza.transformer;

/**
This class entities needed to bootstrap a NameServer so that it can log into
a database server to open a dc connection, list DBServers, and perform other
name server functions.
*/

class DatabaseBootstrap
{
	private String  m_user_name;
	private String  m_password;
	private String  m_URL;
	private String	m_driver;
	
	
  DatabaseBootstrap(String user_name, String password, String URL, String driver)
	{
		m_user_name = user_name;
		m_password = password;
		m_URL = URL;
		m_driver = driver;
	}

	String getUserName()
	{
		return m_user_name;
	}
	
	String getPassword()
	{
		return m_password;
	}
	
	String getURL()
	{
		return m_URL;
	}
	
	String getDriver()
	{
		return m_driver;
	}
}
