package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;

import java.io.File;

/**
 * This command deletes a generic object and
 * notifies the service agents
 */
public class DeleteGenericCommand extends NameServerCommand
    implements PrivilegedCommand
{
    //------------------------------------------------------
    //          Member Variables
    //------------------------------------------------------
    private Generic             generic;

      /** The uuid of this typed method call. */
    private final Uuid methodUuid
        = Uuid.createUuid(DeleteGenericCommand.class.getName());

    //------------------------------------------------------
    //          Constructor Methods
    //------------------------------------------------------
    //------------------------------------------------------
    //      PUBLIC CONSTRUCTOR METHODS
    //------------------------------------------------------
    public DeleteGenericCommand()
    {
    }

    /**
     * generic must be non-null by the time execute runs, because execute calls it directly.
     */
    public DeleteGenericCommand(Generic generic)
    {
        this.generic = generic;
    }

    //------------------------------------------------------
    //          Execute method
    //------------------------------------------------------
    /**
     * Execute the call.
     */
    public Transferable execute(CommonServices cs)
        throws TransformerException
    {
        // The object is used exactly as it was unmarshalled, not re-read from the store. It is
        // deleted before the agents are notified, so if the delete throws, no agent is told.
        generic.deletePersistent(cs);
        generic.notifyServiceAgentsOnChange(cs);
        return null;
    }

    //------------------------------------------------------
    // Client-side execute; does nothing
    //------------------------------------------------------
    public Transferable execute()
        throws TransformerException
    {
        return null;
    }
    //------------------------------------------------------
    //          Method id and marshalling
    //------------------------------------------------------
    public Uuid getMethodID()
    {
        return methodUuid;
    }
    public void marshal(TRCP m) throws Exception
    {
        // Only the generic object follows the superclass data, and unmarshal reads it back in the
        // same place.
        super.marshal(m);
        //Marhsall the params on to the TRCP
        m.sendTransferable(generic);
    }
    public void unmarshal(TRCP m, File tempDirHandle)
        throws Exception
    {
        super.unmarshal(m, tempDirHandle);

        generic = (Generic)m.receiveTransferable(tempDirHandle);
    }
}
