/*
 * Holds the settings for one JDBC database connection (user, port, type property, name, host,
 * password, URL and driver class name) and carries them over the TRCP channel as a Transferable.
 * marshal writes the parent's data and then each field in a fixed order, and unmarshal reads them
 * back in that same order, so the two methods must change together. toString lists every field but
 * prints a fixed mask in place of the password.
 */
package com.prilenor.one.config;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.net.InetAddress;
import java.sql.SQLException;

public class JDBCInfo extends Transferable
{
	private String m_dbUserName;
	private int m_dbPort;
	private String m_dbTypeProperty;
	private String m_dbName;
	private InetAddress m_dbHost; 
	private String m_dbPassword;
	private String m_dbJdbcUrl;
	private String m_dbDriver;
	
	/**
	 * Stores each argument as given, with no checks on null or range.
	 */
	public JDBCInfo(	String dbUserName,
						int dbPort, 
						String dbTypeProperty, 
						String dbName, 
						InetAddress dbHost, 
						String dbPassword,
						String dbJdbcUrl,
						String dbDriver)
		throws SQLException
	{
		m_dbUserName = dbUserName;
		m_dbPort = dbPort;
		m_dbTypeProperty = dbTypeProperty;
		m_dbName = dbName;
		m_dbHost = dbHost;
		m_dbPassword = dbPassword;
		m_dbJdbcUrl = dbJdbcUrl;
		m_dbDriver = dbDriver;
	}
	public String getDbUserName(){
		return m_dbUserName;
	}
	public void setDbUserName(String dbUserName){
		m_dbUserName = dbUserName;
	}
	public int getDbPort(){
		return m_dbPort;
	}
	public void setDbPort(int dbPort){
		m_dbPort = dbPort;
	}
	public String getDbTypeProperty(){
		return m_dbTypeProperty;
	}
	public void setDbTypeProperty(String dbTypeProperty){
		m_dbTypeProperty = dbTypeProperty;
	}
	public String getDbName(){
		return m_dbName;
	}
	public void setDbName(String dbName){
		m_dbName = dbName;
	}
	public String getDbPassword(){
		return m_dbPassword;
	}
	public void setDbPassword(String dbPassword){
		m_dbPassword = dbPassword;
	}
	public String getDbJdbcUrl(){
		return m_dbJdbcUrl;
	}
	public void setDbJdbcUrl(String dbJdbcUrl){
		m_dbJdbcUrl = dbJdbcUrl;
	}
	public String getDbDriver(){
		return m_dbDriver;
	}
	public void setDbDriver(String dbDriver){
		m_dbDriver = dbDriver;
	}
    public InetAddress getDbHost()
    {
        return m_dbHost;
    }
	public void setDbHost(InetAddress dbHost)
    {
        m_dbHost = dbHost;
    }

    //================================================================
    //  Marshal / Unmarshal methods
    //================================================================

    public void marshal(TRCP trcp) throws Exception
    {
        // Parent data goes first and is read first by unmarshal. The field order below is the wire
        // format: a field added, removed or moved here must change identically in unmarshal, or
        // every later field is read into the wrong member.
        super.marshal(trcp);
		
        trcp.sendString(m_dbUserName);
        trcp.sendinteger(m_dbPort);
	    trcp.sendString(m_dbTypeProperty);
	    trcp.sendString(m_dbName);
	    trcp.sendInetAddress(m_dbHost);
	    trcp.sendString(m_dbPassword);
	    trcp.sendString(m_dbJdbcUrl);
	    trcp.sendString(m_dbDriver);
    }

     /**
      * Reads the fields in exactly the order marshal writes them; pluginDir is only passed on to
      * the parent.
      */
     public void unmarshal(TRCP trcp, File pluginDir) throws Exception
     {
         super.unmarshal(trcp, pluginDir);
         m_dbUserName = trcp.receiveString();
         m_dbPort = trcp.receiveinteger();
	     m_dbTypeProperty = trcp.receiveString();
	     m_dbName = trcp.receiveString();
	     m_dbHost =  trcp.receiveInetAddress();
	     m_dbPassword = trcp.receiveString();
	     m_dbJdbcUrl = trcp.receiveString();
	     m_dbDriver = trcp.receiveString();
     }
     public String toString()
     {
         // The password is replaced by asterisks so the string can go to logs; every other field
         // prints as stored, nulls included.
         return "UserName" + " = " + m_dbUserName  + "\n"
         				+ "dbPort" + " = " + m_dbPort  + "\n"
        				+ "dbTypeProperty" + " = " + m_dbTypeProperty  + "\n"
        				+ "dbName" + " = " + m_dbName  + "\n"
        				+ "dbHost" + " = " + m_dbHost  + "\n"
        				+ "dbPassword" + " = " + "********"  + "\n"
        				+ "dbJdbcUrl" + " = " + m_dbJdbcUrl  + "\n"
        				+ "dbDriver" + " = " + m_dbDriver  ;
     }
}
