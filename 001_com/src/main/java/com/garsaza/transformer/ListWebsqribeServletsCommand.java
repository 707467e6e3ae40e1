/*
 * Name-server command that lists WebGarsaZa servlets. execute(cs) returns what
 * WebsqribeServlet.listFromCache produces for the given CommonServices, and the no-argument
 * execute returns null. The command has no fields of its own, so marshal, unmarshal and print only
 * call the NameServerCommand versions.
 */
package com.garsaza.transformer;

import java.io.File;

/**
    Command for listing of GarsaZa WebGarsaZa servlets.
    
*/
public class ListWebsqribeServletsCommand
extends NameServerCommand
{
    //------------------------------------------------------------
    /**
        Constructs the ListWebsqribeServletsCommand.
    */    
    public ListWebsqribeServletsCommand()
    {
        super();
    }

    /**
       Sends ListWebsqribeServletsCommand across the TRCP connection.
       @param connection TRCP connection.
       @exception Exception Error marshalling the object data.
       @see Transferable
       @see TRCP
    */
    public void marshal(TRCP connection)
        throws Exception
    {
        // Only base fields are written; unmarshal must read the same set to stay in step.
        super.marshal(connection);
    }
    
    /**
    Receives ListWebsqribeServletsCommand from the TRCP connection.
    @param connection TRCP connection.
    @param cacheFile cached file name.
    @exception Exception Error unmarshalling the object data.
    @see Transferable
    @see TRCP
    */
    public void unmarshal(TRCP connection, File cacheFile)
        throws Exception
    {
        super.unmarshal(connection, cacheFile);
    }
    
    /*
     * Prints the object.
     */
    public void print(int x)
    {
        super.print(x);
    }

    /**
       Implementation of the execute() command.
       @param cs CommonServices object.
       @return The list of WebGarsaZa servlets.
       @exception TransformerException Error occurred extracting
       the servlet list.
    */
    public Transferable execute(CommonServices cs)
    throws TransformerException
    {
        // The list comes from WebsqribeServlet's cache-based lookup and is returned unchanged,
        // with no filtering here.
        ResultVector serverList = WebsqribeServlet.listFromCache(cs);

        return serverList;
    }


    /**
       Returns null; the list needs a CommonServices object.
    */
    public Transferable execute()
    throws TransformerException
    {
        return null;
    }    
}
