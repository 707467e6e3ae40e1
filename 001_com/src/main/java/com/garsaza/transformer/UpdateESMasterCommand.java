package com.garsaza.transformer;

import com.prilenor.one.utils.Configuration;

import java.io.File;

/**
 * This class is command to update the ES master lock
 * 
 */

public class UpdateESMasterCommand extends ServiceBrokerCommand
{
private long		       m_lockInterval		  = Configuration.ESMasterLockInterval;
    private Identifier      m_lock;
    public UpdateESMasterCommand()
    {
    	super();
    }
	public UpdateESMasterCommand(Identifier lock)
	{
		super();
        m_lock=lock;
	}
	/**
	 * Sets the ES master lock on the service broker.
	 */
    public Transferable execute(CommonServices cs)
                                                    throws TransformerException
	{
    	// The lock is set statically on ServiceBrokerImpl, so it applies broker-wide. The no-arg
    	// constructor leaves the lock null until unmarshal.
    	ServiceBrokerImpl.setESMaster(m_lock);
		return null;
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
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        // Must stay in step with unmarshal: superclass fields first, then the lock.
        trcp.sendTransferable(m_lock);
    }

    public void unmarshal(TRCP trcp, File tempDir) throws Exception
    {
        super.unmarshal(trcp, tempDir);
        m_lock = (Identifier)trcp.receiveTransferable(tempDir);
    }

}
