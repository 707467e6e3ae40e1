/*
 * Bootstrap settings for the name server as taken from its config file: name, address and port
 * held by the superclass, plus JDBC logon, password, URL, driver and the service agent password.
 * NameServerImpl uses them to reach the metadata database and to check the stored configuration.
 */
package com.garsaza.transformer;

import java.net.InetAddress;

class NameServerData extends BootstrapData {

    private String m_login;
    private String m_password;
    private String m_sa_password;
    private String m_jdbc_url;
    private String m_jdbc_driver;

    NameServerData (String name, 
	       String login,
	       String password,
	       String jdbc_url,
	       String jdbc_driver,
	       InetAddress addr,
	       int port,
	       String sa_pw) {
	// Name, address and port are kept by BootstrapData; the other values are stored as given,
	// without checks.
	super (name, addr, port);
	m_login = login;
	m_password = password;
	m_jdbc_url = jdbc_url;
	m_jdbc_driver = jdbc_driver;
	m_sa_password = sa_pw;
    }

    String getSAPassword() {
        return m_sa_password;
    }

    String getJDBCLogon() {
	return m_login;
    }

    String getJDBCPassword() {
        return m_password;
    }

    String getJDBCURL() {
	return m_jdbc_url;
    }

    String getJDBCDriver() {
	return m_jdbc_driver;
    }

    void print() {
	super.print();
	// passwords are masked so they never reach the console output
	System.out.println ("NameServer SA password   : " + "********");
	System.out.println ("NameServer JDBC login    : " + getJDBCLogon());
	System.out.println ("NameServer JDBC password : " + "********");
	System.out.println ("NameServer JDBC URL      : " + getJDBCURL());
	System.out.println ("NameServer JDBC driver   : " + getJDBCDriver());
    }
}
