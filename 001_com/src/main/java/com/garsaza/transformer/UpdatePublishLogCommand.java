/*
 * Updates the publish log entry for one request identifier on the receiving side; the identifier
 * is sent as a Transferable and cast back to Identifier on arrival.
 */
package com.garsaza.transformer;

import java.io.File;

// Update publish log entry for request id
public class UpdatePublishLogCommand extends RepositoryCommand implements TransformerCommand
{
    private Identifier m_id;
    
    public UpdatePublishLogCommand()
    {
        super();
    }

    public UpdatePublishLogCommand(Identifier id)
    {
        super();
        m_id = id;
    }

    public Transferable execute() throws TransformerException
    {
        return null;
    }
    
    public Transferable execute(CommonServices cs) throws TransformerException
    {
        PublishLogStorage psi = new PublishLogStorage(cs);

        // A null identifier, as left by the default constructor, makes execute do nothing; either
        // way it returns null.
        if ( m_id != null )
            psi.updatePublishLogEntry(m_id);
        return null;
    }

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendTransferable(m_id);
    }

    public void unmarshal(TRCP trcp, File outofbandfile ) throws Exception
    {
        super.unmarshal(trcp, outofbandfile);
        m_id = (Identifier) trcp.receiveTransferable(outofbandfile);
    }
}
