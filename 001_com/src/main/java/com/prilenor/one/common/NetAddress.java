package com.prilenor.one.common;

import com.garsaza.comutil.NodeAddr;

import java.net.InetAddress;

/**
  *
  * Wrapper on com.garsaza.comutil.NodeAddr. Provides simple extensions
  * to the class.
  */
public class NetAddress extends NodeAddr
{
	/**
	 * Used for storing the unique String representation.
	 */
	protected String hostAddressString = null;

	/**
	 * Cached hostname:port representation.
	 */
	protected String hostNameString = null;

	/**
	 * Constructor needed by serialization.
	 */
	public NetAddress() { }

	/**
	 * @param inetAddress an internet address
	 * @param port a port number
	 */
	public NetAddress(InetAddress inetAddress, int port)
	{
		super(inetAddress,port);
	}

	/**
	 * @param host Host name string to use for the net address
	 * @param port a port number
	 */
	public NetAddress(String host, int port)
	{
		super(host,port);
	}

	/**
	 * @return the hash value
	 */
	public int hashCode()
	{
		// Hash and equality both rest on getHashString, so two addresses with the same
		// getHostAddress() text and port are equal however they were built.
		return(getHashString().hashCode());
	}

	/**
	 * Determine if the objects are equal.
	 * @param obj the object to compare.
	 */
	public boolean equals(Object obj)
	{
		if ( obj instanceof NetAddress )
		{
			String objHash = ((NetAddress)obj).getHashString();
			return(objHash.equals(getHashString()));
		}
		return(false);
	}

	/**
	 * Construct the string to use for the hash value and equality purposes.
	 * Once the string is constructed the first time, it is remembered for
	 * future usage.
	 */
	protected String getHashString()
	{
		// Computed once and never reset, so later changes to the address do not reach hash or
		// equality.
		if ( hostAddressString == null )
		{
			StringBuffer sb = new StringBuffer(64);
			sb.append(getHostAddress());
			sb.append(":");
			sb.append(getPort());
			hostAddressString = sb.toString();
		}
		return(hostAddressString);
	}

	/**
	  * Specify the name. Currently it uses the hash string.
	  * @return the name.
	  */
	public String getName()
	{
		return(getHashString());
	}

	/**
	  * Get a host/port format.
	  * @return hostname:port
	  */
	public String getHostName()
	{
		// create it only if we do not already know it.
		if ( hostNameString == null )
		{
			StringBuffer sb = new StringBuffer(64);
			// getHostName may do a reverse name lookup, which is why the result is cached.
			sb.append(getInetAddress().getHostName());
			sb.append(":");
			sb.append(getPort());
			hostNameString = sb.toString();
		}
		return(hostNameString);
	}

	/**
	 * Provide text to identify the NetAddress and port.
	 * @return IPaddress:port identifying the NetAddress
	 */
	public String toString()
	{
		// Builds the same text as getHashString but does not cache it.
		StringBuffer sb = new StringBuffer();
		sb.append(getHostAddress()).append(":").append(getPort());
		return(sb.toString());
	}
}
