/*
 * Name-server command that answers with the list of service agent types. On the server,
 * execute(cs) asks a new ServiceTypeList for its entries and returns them. The no-argument execute
 * returns four fixed ServiceType subclasses instead. The command holds no state, so marshal and
 * unmarshal send and read only the NameServerCommand fields.
 */
package com.garsaza.transformer;

import java.io.File;

//*****************************************************************
//-----------------------------------------------------------------

/**
    Command which lists all the ServiceAgentLists in the domain.
    It depends on the specific ServiceAgent's code to provide the list.

    <br><p>
    
    @see ServiceAgentType
    @see ServiceType
    @see ServiceTypeList
    
*/
public class ListServiceAgentTypesCommand extends NameServerCommand
{
    // -----------------------------------------------------------------
    /**
       Contructs the ListServiceAgentTypesCommand.
    */
    public ListServiceAgentTypesCommand()
    {
        super();
    }
    
    // -----------------------------------------------------------------
    /**
       Refreshes the ListServiceAgentTypesCommand.
    */
    void refresh()
    {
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
        ResultVector result = new ResultVector();

        // Get the list of service types.
        ServiceTypeList serviceTypeList = new ServiceTypeList(cs);
        ResultVector attrList = null;

        // ServiceTypeList is both built from and queried with the same CommonServices object. Its
        // list result is returned unchanged.
        attrList = serviceTypeList.list(cs);

        return attrList;
    }
    
    // -----------------------------------------------------------------
    /**
       Sends the ListServiceAgentTypesCommand over the TRCP connection.
       @exception Exception Error occurred sending the command.
    */
    public void marshal(TRCP connection)
        throws Exception
    {
        // There are no command fields, so the wire form is only the base class's. unmarshal must
        // read exactly the same fields to stay in step.
        super.marshal(connection);
        
        // Nothing re command specific to marshal.
    }
    
    // -----------------------------------------------------------------
    /**
       Recveives the ListServiceAgentTypesCommand from the TRCP connection.
       @exception Exception Error occurred receiving the command.
    */
    public void unmarshal(TRCP connection, File cacheFile)
        throws Exception
    {
        // Reads only the base fields, matching marshal, so nothing else for this command remains
        // on the connection.
        super.unmarshal(connection, cacheFile);
        
        // Nothing re command specific to unmarshal.
    }
    
    // ---------------------------------------------------------------------
    /**
       Fakes out the get the server agent's type list.
       @return The list of server agent types.
       @exception TransformerException Error occurred extracting
       data from repository.
    */
    public Transferable execute()
        throws TransformerException
    {
        // Builds the fake list in a fixed order: NmServer, ServBroker, JobFactory, Repository.
        // Each entry is a new instance held through the ServiceType type.
        ResultVector result = new ResultVector();
        ServiceType serviceAgent = null;
        
        serviceAgent = new NmServer();
        result.addElement(serviceAgent);
        
        serviceAgent = new ServBroker();
        result.addElement(serviceAgent);
        
        serviceAgent = new JobFactory();
        result.addElement(serviceAgent);
        
        serviceAgent = new Repository();
        result.addElement(serviceAgent);
        
        return result;
    }
}
