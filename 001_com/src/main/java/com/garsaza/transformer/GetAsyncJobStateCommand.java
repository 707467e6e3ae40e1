/*
 * Command that reports the state of an asynchronous job identified by an AsyncJobHandle.
 * getServiceAgents routes it to the service agent whose name equals the handle's server name.
 * execute then returns the live job thread's current handle, or marks the passed handle with state
 * 1 when the thread no longer exists. marshal and unmarshal carry the handle after the superclass
 * fields.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

public class GetAsyncJobStateCommand extends JobFactoryCommand implements SubServiceCommand {

    private AsyncJobHandle m_handle;

    GetAsyncJobStateCommand() {}

    public GetAsyncJobStateCommand(AsyncJobHandle handle) {
        refresh(handle);
    }

    public void refresh(AsyncJobHandle handle) {
        m_handle = handle;
    }

    public Vector getServiceAgents(CommonServices cs) throws TransformerException {
        return getServiceAgentsByHandle(cs, m_handle);
    }

    /**
     * Scans the broker's SA configs, skips null entries and keeps only the first whose name equals
     * the handle's server name.
     */
    static Vector getServiceAgentsByHandle(CommonServices cs, AsyncHandle handle) throws TransformerException {
        ServiceBrokerConfig sbc = (ServiceBrokerConfig) cs.getConfig();
        Vector sas = sbc.getSAConfigs();
        Vector targets = new Vector(1);
        String serverName = handle.getServerName();

        for (int i = 0; i < sas.size(); i++) {
            SAConfig sa = (SAConfig) sas.elementAt(i);

            if (sa != null && sa.getName().equals(serverName)) {
                targets.addElement(sa);
                break;
            }
        }

        // With no matching agent the handle counts as invalid and an INVALID_ASYNC_HANDLE error is
        // thrown.
        if (targets.size() == 0) {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_ASYNC_HANDLE);
        }

        return targets;
    }

    public Transferable execute(CommonServices cs) throws TransformerException {
        // First, check if the async job thread still exists.  If it does, then
        // return its handle.
        AsyncThread at = AsyncThread.getThreadByHandle(m_handle);

        if (at != null) {
            // The live thread's handle is returned in place of the one sent, so the caller
            // receives its current state.
            return at.getAsyncHandle(); //return the new handle
        }

        // Else, the thread is gone.  So, mark its state and return it.
        m_handle.setState(1);

        return m_handle;
    }

    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendTransferable(m_handle);
    }

    /**
     * Reads the handle in the same position marshal sent it, right after the superclass fields.
     */
    public void unmarshal(TRCP trcp, File f) throws Exception {
        super.unmarshal(trcp, f);
        m_handle = (AsyncJobHandle) trcp.receiveTransferable(f);
    }

    public void print(int level) {
        super.print(level);
        Transferable.printTransferable(level + 1, m_handle, "m_handle");
    }

    /**
     * The no-argument execute does no work and returns null; the lookup runs in
     * execute(CommonServices).
     */
    public Transferable execute() throws TransformerException {
        return null;
    }
}
