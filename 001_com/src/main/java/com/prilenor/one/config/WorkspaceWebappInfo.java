/*
 * Pairs a workspace LocationInfo with an application server name and sends both over TRCP. The
 * location travels as a nested Transferable, so its own marshal and unmarshal run inside this
 * object's, and the server name follows it on the wire.
 */
package com.prilenor.one.config;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;

public class WorkspaceWebappInfo extends Transferable 
{
	private LocationInfo m_workspaceLocation;
	private String m_appServerName; 
	
	/**
	 * Leaves both fields null until setters or unmarshal fill them.
	 */
	public WorkspaceWebappInfo()
	{
		this(null, null);
	}

	public WorkspaceWebappInfo(LocationInfo info, String appServerName)
	{
		setWorkspaceLocation(info);
		setAppServerName(appServerName);
	}
	
	public LocationInfo getWorkspaceLocation() {
		return m_workspaceLocation;
	}
	public void setWorkspaceLocation(LocationInfo workspaceLocation) {
		m_workspaceLocation = workspaceLocation;
	}
	public String getAppServerName() {
		return m_appServerName;
	}
	public void setAppServerName(String appServerName) {
		m_appServerName = appServerName;
	}
    
	//================================================================
    //  Marshal / Unmarshal methods
    //================================================================

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        // The location goes first as a nested object, then the name; unmarshal reads them in that
        // order.
        trcp.sendTransferable(m_workspaceLocation);
        trcp.sendString(m_appServerName);
    }

     public void unmarshal(TRCP trcp, File pluginDir) throws Exception
     {
         super.unmarshal(trcp, pluginDir);
         // pluginDir is handed to the receive call and the result is cast to LocationInfo, so the
         // sender must have written a LocationInfo at this position.
         m_workspaceLocation = (LocationInfo)trcp.receiveTransferable(pluginDir);
         m_appServerName = trcp.receiveString();
     }
     public String toString()
     {
         return "LocationInfo" + " = " + m_workspaceLocation.toString()  + "\n"
         				+ "m_appServerName" + " = " + m_appServerName;
     }

}
