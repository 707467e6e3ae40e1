/*
 * A service-agent command whose only payload is one Group. marshal writes the superclass data and
 * then the group over TRCP, and unmarshal reads them back in that order. Executing it on an agent
 * does nothing and returns null, while the no-argument execute always throws, so within this code
 * the command only carries the group across the connection.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * Carries a group whose cached data should be invalidated.
 */

class InvalidateGroupCacheCommand
    extends ServiceAgentCommand
    implements TransformerCommand
{
    /**
     * Null after the no-argument constructor until unmarshal fills it; sent as is, even when null.
     */
    private Group m_group;

    InvalidateGroupCacheCommand() {}

    InvalidateGroupCacheCommand(Group group)
    {
        m_group = group;
    }

    public Transferable execute()
        throws TransformerException
    {
        // Callers outside a service agent get a method-not-implemented error instead of a silent
        // null.
        throw new TransformerException("ErrorMessages",
                                     ErrorMessages.m_METHOD_NOT_IMPLEMENTED );
    }

    /**
     * Execute this command on the local service agent.
     * @param serverServices services from the server
     * @return null
     */
    public Transferable execute(CommonServices serverServices)
    {
        // We don't do anything here.
        return null;
    }

  /**
   * Marshal this command onto the net.
   *
   * @param connection TRCP connection to use to marshal the object.
   * @exception Exception Any exception from marshalling.
   */
    public void marshal(TRCP connection) throws Exception
    {
        super.marshal(connection);

        // marshal the class data
        connection.sendTransferable(m_group);
    }

    /**
     * Unmarshal the InvalidateGroupCacheCommand from the net.
     *
     * @param connection TRCP connection to use to unmarshal the object.
     * @param blob_file Temporary File object to hold any binary data unmarshalled.
     * @exception Exception Any exception from unmarshalling.
     */
    public void unmarshal(TRCP connection, File blob_file) throws Exception
    {
        super.unmarshal(connection, blob_file);

        // Unmarshal the data in the object.
        m_group = (Group)connection.receiveTransferable(blob_file);
    }
}
