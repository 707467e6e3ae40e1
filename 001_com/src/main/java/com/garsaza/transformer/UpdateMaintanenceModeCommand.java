package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

/**
 * This command will be used by a Service Broker to 
 * share Maintenance Mode data with all it's local Service Agents. 
 * Once a Service Broker becomes In Maintenance Service Agents should 
 * stop servicing normal requests ( routed thru this Service Broker ).
 * 
 **/
class UpdateMaintanenceModeCommand extends ServiceAgentCommand implements TransformerCommand
{
    private boolean m_maintanenceMode;
    private long m_startTime;

    public UpdateMaintanenceModeCommand()
	{
        super();
	}

    public UpdateMaintanenceModeCommand(boolean mode, long startTime)
    {
		super();
        m_maintanenceMode = mode;
        m_startTime = startTime;
    }
	/**
	 * Applies the maintenance mode to this service agent and logs it.
	 * @return null
	 **/
    public Transferable execute(CommonServices cs) throws TransformerException
	{
	    // The mode is held statically on ServiceAgentImpl, so it applies to the whole agent. The
	    // start time is epoch milliseconds, as new Date(long) below reads it.
	    ServiceAgentImpl.setMaintenanceMode(m_maintanenceMode, m_startTime);
        cs.logAlways("Service " + cs.getServiceAgent().getName() + " has the the maintenance value of " + m_maintanenceMode
        		+ " starting from " + new Date(m_startTime).toString());
        return null;
	}
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        // Boolean then long, after the superclass fields; unmarshal must read them in the same
        // order.
        trcp.sendboolean(m_maintanenceMode);
        trcp.sendlong(m_startTime);
    }

    public void unmarshal(TRCP trcp, File tempDir) throws Exception
    {
        super.unmarshal(trcp, tempDir);
        m_maintanenceMode = trcp.receiveboolean();
        m_startTime = trcp.receivelong();
    }

	/**
	 * Performs the command on the client side.
	 *
	 * @return null
	 */
    public Transferable execute() throws TransformerException
    {
        return null;
    }
}
