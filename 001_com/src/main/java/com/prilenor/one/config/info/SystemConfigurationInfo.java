/*
 * Holds the system's connection settings: GSM endpoints, hub host, port and SSL flag, a CSS
 * configuration URL, a CSS id sync state and an application id. Setters store values exactly as
 * given, with no checks, and the matching getters of SystemConfiguration return them. toString
 * renders the settings as text through print.
 */
package com.prilenor.one.config.info;

import com.prilenor.one.common.NetAddress;
import com.prilenor.one.config.SystemConfiguration;
import com.prilenor.one.utils.PrintUtility;

public class SystemConfigurationInfo implements SystemConfiguration 
{
    /**
     * Set only through setGSM, together with gsmPort, and kept separate from gsmNetAddresses;
     * print shows neither field.
     */
    private String          gsmHost;
    private int             gsmPort;
    private NetAddress[]    gsmNetAddresses;
    private String          cssConfigURL;
    private String          hubHost;
    private int             hubPort;
    private boolean         hubUseSSL;
    private String          applicationId;
    /**
     * Stored and returned as given, but print leaves it out.
     */
    private int             cssIdSyncState;
	
	public void setApplicationId(String applicationId) 
	{
		this.applicationId = applicationId;
	}

	public void setCSSConfigURL(String url) 
	{
		this.cssConfigURL = url;
	}

	public void setCSSIdSyncState(int value) 
	{
		this.cssIdSyncState = value;
	}

	public void setHub(String hostName, int port) 
	{
		this.hubHost = hostName;
		this.hubPort = port;		
	}

	public void setHubUseSSL(boolean useSSL) 
	{
		this.hubUseSSL = useSSL;
	}

	public void setGSM(String gsmHost, int gsmPort) 
	{
		this.gsmHost = gsmHost;
		this.gsmPort = gsmPort;		
	}

	/**
	 * Keeps the array reference passed in, so getGSMNetAddresses returns that same array.
	 */
	public void setGSMNetAddresses(NetAddress[] netAddresses) 
	{
		this.gsmNetAddresses = netAddresses;			
	}

	public NetAddress[] getGSMNetAddresses() 
	{
		return this.gsmNetAddresses;
	}

	public String getGSMHost() 
	{
		return this.gsmHost;
	}

	public int getGSMPort() 
	{
		return this.gsmPort;
	}

	public String getCSSConfigURL() 
	{
		return this.cssConfigURL;
	}

	public int getCSSIdSyncState() 
	{
		return this.cssIdSyncState;
	}

	public String getHubHost() 
	{
		return this.hubHost;
	}

	public int getHubPort() 
	{
		return this.hubPort;
	}

	public boolean isHubUseSSL() 
	{
		return this.hubUseSSL;
	}

	public String getApplicationId() 
	{
		return this.applicationId;
	}
	
    /**
     * Starts the dump at indentation level 1.
     */
    public String toString() 
    {
        StringBuffer sb = new StringBuffer();
        
        print(sb, 1);
        
        return sb.toString();
    }

    /**
     * Writes a header naming the runtime class, then one line per shown setting, all at the given
     * indentation.
     */
    public void print(StringBuffer sb, int indentation) 
    {
        PrintUtility.addLabel(sb, indentation, "----- " + this.getClass().getName() + " -----");
        // GSM lines come from the address array, not from gsmHost/gsmPort, one "gsmHost" line per
        // entry. An empty array prints none, and so does an array that was never set.
        for (int i=0; gsmNetAddresses != null && i < gsmNetAddresses.length; i++)
        {
        	PrintUtility.addLine(sb, indentation, "gsmHost", gsmNetAddresses[i].getHostName() + ":" + gsmNetAddresses[i].getPort());
        }
        // Host and port are joined into one value: hubHost "hub1" with port 8080 gives
        // "hub1:8080", and an unset hub prints "null:0".
        PrintUtility.addLine(sb, indentation, "hubHost", hubHost + ":" + hubPort);
        PrintUtility.addLine(sb, indentation, "hubUseSSL", new Boolean(hubUseSSL));
        PrintUtility.addLine(sb, indentation, "cssConfigURL", cssConfigURL);
        PrintUtility.addLine(sb, indentation, "applicationId", applicationId);
    }
    
	
}
