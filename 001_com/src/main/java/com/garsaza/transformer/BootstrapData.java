/*
 * Holds a name server's name, address and port, fixed at construction, and prints them to stdout.
 */
package com.garsaza.transformer;

import java.net.InetAddress;

class BootstrapData 
{

	private String m_name;
	private InetAddress m_address;
	private int m_port;
	
	BootstrapData(String name, InetAddress address, int port) 
	{
		m_name = name;
		m_address = address;
		m_port = port;
	}

	String getName() {
		return m_name;
	}

	InetAddress getAddress() {
		return m_address;
	}

	int getPort() {
		return m_port;
	}

	void print() 
	{
		System.out.println("NameServer Name          : " + getName());
        // getHostName may do a reverse DNS lookup when the address was created without a host
        // name, so printing can block.
        System.out.println("NameServer Address       : " + getAddress().getHostName());
        System.out.println("NameServer Port          : " + getPort());
	}

}
