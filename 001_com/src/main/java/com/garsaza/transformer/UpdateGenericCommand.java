package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;

import java.io.File;

/**
 * Persists a Generic on the executing server, then tells its service agents about the change.
 */
public class UpdateGenericCommand extends NameServerCommand implements PrivilegedCommand
{
    private Generic generic;
	private final Uuid methodUuid = Uuid.createUuid(UpdateGenericCommand.class.getName());

    public UpdateGenericCommand()
    {
        super();
    }

    public UpdateGenericCommand(Generic generic)
    {
        super();
        this.generic = generic;
    }

    /**
     * This method is to be accessed by the executing server only.
     */
    public Transferable execute(CommonServices cs) throws TransformerException
    {
        // Persisting comes first, so agents are notified only if the update did not throw. The
        // no-arg constructor leaves generic null until setGeneric or unmarshal.
        generic.updatePersistent(cs);
        generic.notifyServiceAgentsOnChange(cs);
        // Returns the same instance that was just updated.
        return generic;
   }

    /**
     * This method is to be accessed by the sending client only.
     * Since invokeServer is going to be called on the command
     * it is unlikely that this method would ever be called.
     *
     * @return null, generally;
     */
    public Transferable execute() throws TransformerException
    {
        return null;
    }

    public Generic getGeneric()
    {
        return generic;
    }

    public void setGeneric(Generic generic)
    {
        this.generic = generic;
    }

	     /**
     * Marshals this command to a stream.
     *
     * @param trcp The <code>TRCP</code> to marshal this command to.
     * @exception Exception Generic exception handling.
     */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        // Order must match unmarshal: superclass fields, then the Generic.
        trcp.sendTransferable(generic);
    }

    /**
     * Unmarshals this command from a stream.
     *
     * @param trcp    The <code>TRCP</code> to unmarshal this command from
     * @param tempDir The location of the temporary working directory
     * @exception Exception Generic exception handling
     */
    public void unmarshal(TRCP trcp, File tempDir) throws Exception
    {
        super.unmarshal(trcp, tempDir);
        generic = (Generic)trcp.receiveTransferable(tempDir);
    }
	/**
     * Returns the unique ID of the method being invoked on the Brio One
     * system. This is used for various tasks such as privilege checking,
     * and logging.
     *
     * @return The ID of the method.
     */
    public Uuid getMethodID()
	{
	    return methodUuid;
	}

}
