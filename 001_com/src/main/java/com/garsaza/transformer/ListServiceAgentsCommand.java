/*
 * Name-server command that answers with the configured service agents. execute(cs) delegates to a
 * new AgentConfigurationData built on the CommonServices object and returns its list. The
 * no-argument execute returns null because there is nothing to read without CommonServices. Only
 * base-class fields are sent and received.
 */
package com.garsaza.transformer;

import java.io.File;

//*****************************************************************
//-----------------------------------------------------------------

/**
    Command which lists all the ServiceAgentLists in the domain.
    It depends on the specific ServiceAgent's code to provide the list.

    <br><p>
    
    @see ServiceAgentList
    
*/
public class ListServiceAgentsCommand extends NameServerCommand
{
    // -----------------------------------------------------------------
    /**
       Contructs the ListServiceAgentsCommand.
    */
    public ListServiceAgentsCommand()
    {
        super();
    }
    
    
    // -----------------------------------------------------------------
    /**
       Extracts the list of server agents.
       @return The list of server agents.
       @exception TransformerException Error occurred extracting
       data from repository.
    */
    public Transferable execute(CommonServices cs)
        throws TransformerException
    {
        // A new AgentConfigurationData is created on each call, so the list reflects the
        // configuration at execution time. Its result is returned as a plain Transferable, not
        // cast to ResultVector.
        Transferable agentList =
            (new AgentConfigurationData(cs)).list();
        
        return agentList;
    }
    
    // -----------------------------------------------------------------
    /**
       Sends the ListServiceAgentsCommand over the TRCP connection.
       @exception Exception Error occurred sending the command.
    */
    public void marshal(TRCP connection)
        throws Exception
    {
        // Nothing beyond the base fields is written, which keeps marshal and unmarshal symmetric.
        super.marshal(connection);
        
        // Nothing re command specific to marshal.
    }
    
    // -----------------------------------------------------------------
    /**
       Recveives the ListServiceAgentsCommand from the TRCP connection.
       @exception Exception Error occurred receiving the command.
    */
    public void unmarshal(TRCP connection, File cacheFile)
        throws Exception
    {
        super.unmarshal(connection, cacheFile);
        
        // Nothing re command specific to unmarshal.
    }
    
    // ---------------------------------------------------------------------
    /**
       Returns null; the list needs a CommonServices object.
       @return null.
       @exception TransformerException Not thrown.
    */
    public Transferable execute()
        throws TransformerException
    {
        return null;
    }
}
