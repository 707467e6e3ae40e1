/*
 * A sub-service command whose execute methods only print or return null. Its getServiceAgents
 * walks the broker's configured agents one per call, keeping its position as an Integer in the
 * thread data of the common services.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

class TestSubServiceCommand extends ServiceAgentCommand implements 
	SubServiceCommand
{
	
	TestSubServiceCommand() {}
	
	public Transferable execute() throws TransformerException
	{
		return null;
	}
	
	public Transferable execute(CommonServices services)
	{
		System.out.println("Hello World");
		return null;
	}
	
	// Returns the next configured service agent on each call, tracked
	// through the thread data; null once all agents have been returned.
	public Vector getServiceAgents(CommonServices services) throws
	    TransformerException
	{
	    ServiceBrokerConfig config = null;
	    Vector saConfigs = null;
	    Vector rv = new Vector();
	    int index = -1;
	    
	    // The first call on a thread seeds the position at zero.
	    if (services.getThreadData() == null)
	    {
	    	services.setThreadData(new Integer(0));
	    }
	    config = (ServiceBrokerConfig) (services.getConfig());
	    saConfigs = config.getSAConfigs();
	    if (saConfigs == null)
	    {
	    	System.out.println("config.getSAConfigs() returned null... exiting...");
	    	return null;
	    }
	    index = ((Integer)services.getThreadData()).intValue();
	    try
	    {
	        // Past the end, elementAt throws, and the empty catch turns that into null without
	        // moving the position. For example, with two configs the calls return index 0, then
	        // index 1, then null.
	        SAConfig requestedConfig = (SAConfig)saConfigs.elementAt(index);
	        services.setThreadData(new Integer(index+1));
	        rv.addElement(requestedConfig);
	        return rv;
	    }
	    catch (Exception any_e)
	    {
	    }
	    return null;
	}

	/**
	 * The command sends no fields of its own, only those of its superclass.
	 */
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
	}

	public void unmarshal(TRCP trcp, File tmpDir) throws Exception
	{
		super.unmarshal(trcp, tmpDir);
	}
	
	
	public static void main(String[] args) 
    {
	}
	
}
