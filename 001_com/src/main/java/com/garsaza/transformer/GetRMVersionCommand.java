package com.garsaza.transformer;

import java.io.File;

/**
 * Get the protocol version string.
 */
public class GetRMVersionCommand extends ServiceAgentCommand
{

    /**
     * One instance is built at class load. Both execute methods return it without contacting any
     * server.
     */
    private static final TransString m_version = new TransString(TRCP.PROTOCOL_VERSION);

    /**
     * Construct GetRMVersionCommand object
     */
    GetRMVersionCommand()
    {
    }

    public Transferable execute(CommonServices c)
    {
        return m_version;
    }

    public Transferable execute() throws TransformerException
    {
        return m_version;
    }

    /**
     * marshal to output stream.
     * 
     * @param trcp
     */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
    }

    /**
     * unmarshal from input stream.
     */
    public void unmarshal(TRCP trcp, File tmpdir) throws Exception
    {
        super.unmarshal(trcp, tmpdir);
    }

}
