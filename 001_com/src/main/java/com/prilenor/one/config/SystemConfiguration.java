/*
 * Contract for the assembled system settings: GSM host, port and address list, hub host, port and
 * SSL flag, CSS config URL, application id and CSS id sync state. ConfigurationManager fills one
 * from the registry and stored properties.
 */
package com.prilenor.one.config;

import com.prilenor.one.common.NetAddress;

public interface SystemConfiguration 
{
    public void setGSM(String host, int port);
    public String getGSMHost();
	public int getGSMPort();

    public void setGSMNetAddresses(NetAddress[] gsmAddresses);
    public NetAddress[] getGSMNetAddresses();
	
    public String getCSSConfigURL();
    public void setCSSConfigURL(String configURL);

    public String getHubHost();
    public int getHubPort();
    public boolean isHubUseSSL();

	/**
	 * Hub host and port are set together; the SSL flag has its own setter.
	 */
	public void setHub(String host, int port);
	public void setHubUseSSL(boolean useSSL);

    public String getApplicationId();
	public void setApplicationId(String applicationId);
	
    public int getCSSIdSyncState();
    public void setCSSIdSyncState(int syncState);
}
