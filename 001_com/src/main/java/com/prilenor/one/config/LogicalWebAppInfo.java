/*
 * Plain holder for a web application's host, port and URL; unlike the other info classes here it
 * is not a Transferable and has no marshalling.
 */
package com.prilenor.one.config;

import java.net.InetAddress;

public class LogicalWebAppInfo
{
	private InetAddress m_host;
	private int m_port; 
	private String m_appURL;

	public LogicalWebAppInfo(InetAddress host, int port)
	{
		super();
		setHostName(host);
		setPort(port);
	}
	
	public LogicalWebAppInfo(InetAddress host, int port, String appUrl)
	{
		super();
		setHostName(host);
		setPort(port);
		setAppURL(appUrl);
	}
	public InetAddress getHost() {
		return m_host;
	}
	/**
	 * Stores the InetAddress as given; it is the value getHost returns.
	 */
	public void setHostName(InetAddress host) {
		m_host = host;
	}
	public int getPort() {
		return m_port;
	}
	public void setPort(int port) {
		m_port = port;
	}
   public String getAppURL() {
		return m_appURL;
	}
	public void setAppURL(String appURL) {
		m_appURL = appURL;
	}
	
    public String toString()
    {
        return "InetAddress" + " = " + m_host.toString()  + "\n"
        + "port" + " = " + m_port  +"\n"
        + "URL" + " = " + m_appURL;
    }
}
