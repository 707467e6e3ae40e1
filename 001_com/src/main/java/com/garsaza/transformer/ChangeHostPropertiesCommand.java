/*
 * Carries a Host to the name server and, when executed there, saves it through the host's own
 * store call. marshal and unmarshal read and write the superclass data first and then the host, so
 * both sides must keep that order.
 */
package com.garsaza.transformer;

import java.io.File;

class ChangeHostPropertiesCommand extends NameServerCommand
{
    private Host m_host;

    /**
     * Leaves the host empty so that unmarshal can fill it in after the command is received.
     */
    ChangeHostPropertiesCommand()
    {
        m_host = null;
    }

    public ChangeHostPropertiesCommand(Host host)
    {
        // Unlike some sibling commands, a null host is accepted here and would only fail when
        // execute stores it.
        refresh(host);
    }

    public void refresh(Host host)
    {
        m_host = host;
    }

    public Transferable execute(CommonServices cs)
            throws
            TransformerException
    {
        // Nothing is returned to the caller; the result of the change is the stored host itself.
        m_host.store(cs);
        return null;
    }

    public void marshal(TRCP trcp)
            throws
            Exception
    {
        super.marshal(trcp);
        trcp.sendTransferable(m_host);
    }

    public void unmarshal(TRCP trcp, File tempDir)
            throws
            Exception
    {
        super.unmarshal(trcp, tempDir);
        // Must read the same fields in the same order as marshal wrote them, superclass part
        // first.
        m_host = (Host) trcp.receiveTransferable(tempDir);
    }

    public Transferable execute()
            throws
            TransformerException
    {
        return null;
    }
}
// ChangeHostPropertiesCommand
