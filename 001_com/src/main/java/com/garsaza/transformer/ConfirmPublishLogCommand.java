/*
 * Command that carries one publish log entry id over a TRCP link and, when run with
 * CommonServices, confirms that entry through VirtualPublishLog. marshal and unmarshal each handle
 * the superclass data first and the id second, so sender and receiver must keep that order.
 */
package com.garsaza.transformer;

import java.io.File;

public class ConfirmPublishLogCommand extends RepositoryCommand
{
    private String m_entryID;
    
    /**
     * Leaves the id null until unmarshal fills it.
     */
    public ConfirmPublishLogCommand ()
    {
    }
    
    public ConfirmPublishLogCommand (String entryID)
    {
        m_entryID = entryID;
    }
    
    public Transferable execute () throws TransformerException
    {
        // Without services nothing is confirmed, and null is returned.
        return null;
    }
    
    public Transferable execute (CommonServices cs) throws TransformerException
    {
        new VirtualPublishLog (cs).confirm (m_entryID);
        
        return null;
    }
    
    public void marshal (TRCP trcp) throws Exception
    {
        super.marshal (trcp);
        trcp.sendString (m_entryID);
    }
    
    public void unmarshal (TRCP trcp, File trcp_TEMP) throws Exception
    {
        super.unmarshal (trcp, trcp_TEMP);
        m_entryID = trcp.receiveString ();
    }
    
    public void print (int n)
    {
        super.print (n);
        printObject (n + 1, "Entry ID: ", m_entryID);
    }
}
