/*
 * Describes a network endpoint, a host and port plus an optional application URL and SSL flag,
 * that can be sent over TRCP. marshal and unmarshal handle the same four fields in the same order
 * after the parent's data. getNetAddress repackages host and port as a NetAddress.
 */
package com.prilenor.one.config;

import com.prilenor.one.common.NetAddress;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.net.InetAddress;

public class LocationInfo extends Transferable
{
	private InetAddress m_host;
	private int m_port; 
	private String m_appURL;
	/**
	 * Stays false unless the four-argument constructor or unmarshal sets it.
	 */
	private boolean m_isSSL = false; 
	
	/**
	 * Leaves every field unset so unmarshal can fill them.
	 */
	public LocationInfo(){}
	public LocationInfo(InetAddress host, int port)
	{
		m_host = host;
		m_port = port;
	}
	public LocationInfo(InetAddress host, int port, String appURL){
		m_host = host;
		m_port = port;
		setAppURL(appURL);
	}
	public LocationInfo(InetAddress host, int port, String appURL, boolean isSecureSocket)
	{
		m_host = host;
		m_port = port;
		setAppURL(appURL);
		m_isSSL = isSecureSocket;
	}
	
	public String getAppURL() {
		return m_appURL;
	}

	public void setAppURL(String appURL) {
		m_appURL = appURL;
	}

    //================================================================
    //  Marshal / Unmarshal methods
    //================================================================

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
	    // The order host, port, URL, SSL is the wire format and must match unmarshal.
	    trcp.sendInetAddress(getHost());
	    trcp.sendinteger(getPort());
		trcp.sendString(m_appURL);
		trcp.sendboolean(m_isSSL);
    }

     public void unmarshal(TRCP trcp, File pluginDir) throws Exception
     {
         super.unmarshal(trcp, pluginDir);
         m_host = trcp.receiveInetAddress();
         m_port = trcp.receiveinteger();
         m_appURL = trcp.receiveString();
         m_isSSL = trcp.receiveboolean();
     }
     public String toString()
     {
         return "InetAddress" + " = " + getHost().toString()  + "\n"
         				+ "port" + " = " + getPort()  +"\n"
         				+ "URL" + " = " + m_appURL  +"\n"
         				+ "isSSL" + " = " + m_isSSL;
     }
	/**
	 * Builds a new NetAddress on each call from the current host and port.
	 */
	public NetAddress getNetAddress() {
		return new NetAddress(getHost(), getPort());
	}
	public InetAddress getHost() {
		return m_host;
	}
	public int getPort() {
		return m_port;
	}
	public boolean isSSL() {
		return m_isSSL;
	}
}
