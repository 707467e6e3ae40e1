/*
 * Service broker command that, when executed, removes the entry keyed by one service type's
 * command class from the executing SBClientThread's m_hashtable. The service type is the only
 * field sent over TRCP.
 */
package com.garsaza.transformer;

import java.io.File;

public class ResetServiceAgentInstanceCommand extends ServiceBrokerCommand
{
    private ServiceType m_service_type;

    ResetServiceAgentInstanceCommand()
    {
    }

    public ResetServiceAgentInstanceCommand( ServiceType service_type)
    {
        refresh( service_type);
    }

    public void refresh( ServiceType service_type)
    {
        m_service_type = service_type;
    }

    public Transferable execute( CommonServices cs)
    {
        // With no service type, nothing is removed. Otherwise the current thread must be an
        // SBClientThread, or the cast throws ClassCastException. In both cases execute returns
        // null.
        if ( m_service_type == null)
            return null;

        // Drop the thread's cached entry for this service type's command class
        ((SBClientThread) Thread.currentThread()).m_hashtable.remove(
                             m_service_type.getCommandClass());

        return null;
    }

    public void marshal( TRCP out) throws Exception
    {
        super.marshal( out);

        out.sendTransferable( m_service_type);
    }

    public void unmarshal( TRCP in, File temp_dir) throws Exception
    {
        super.unmarshal( in, temp_dir);

        m_service_type = (ServiceType) in.receiveTransferable( temp_dir);
    }

    public void print( int indent)
    {
        super.print( indent);

        printTransferable( indent + 1, m_service_type, "m_service_type");
    }

    public Transferable execute() throws TransformerException
    {
        return null;
    }

} // END OF RESETSERVICEAGENTINSTANCECOMMAND
