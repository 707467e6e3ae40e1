/*
 * Command that, when executed with CommonServices, starts a MasterSlavePollingThread using the
 * carried master lock and the configured lock interval; only the lock travels through marshal and
 * unmarshal.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.utils.Configuration;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.MasterLock;
import com.garsaza.transformer.MasterSlavePollingThread;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;

/**
 * Starts a master slave polling thread on the server that executes it.
 */
public class StartMasterSlavePollingCommand extends SchedulerCommand
{
    /**
     * Read from Configuration when the object is created and never marshalled, so an unmarshalled
     * copy uses its own process's configured value.
     */
    private long m_lockInterval = Configuration.ESMasterLockInterval;
    private MasterLock m_lock;

    public StartMasterSlavePollingCommand()
    {
        super();
    }

    public StartMasterSlavePollingCommand(MasterLock lock)
    {
        super();
        this.m_lock = lock;
    }

    public Transferable execute(CommonServices cs) throws TransformerException
    {
        MasterSlavePollingThread pollingThread;
        pollingThread = new MasterSlavePollingThread(cs, m_lock, m_lockInterval);
        pollingThread.start();

        return null;
    }

    /**
     * Without CommonServices nothing is started and null is returned.
     */
    public Transferable execute() throws TransformerException
    {
        return null;
    }

    public void marshal(TRCP trcp)
    throws Exception
    {
        super.marshal(trcp);
        trcp.sendTransferable(m_lock);
    }

    public void unmarshal(TRCP trcp, File attachmentDirectory)
    throws Exception
    {
        super.unmarshal(trcp, attachmentDirectory);
        m_lock = (MasterLock) trcp.receiveTransferable(attachmentDirectory);
    }

}
