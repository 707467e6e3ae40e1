package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

/**
 * This command deletes a host object from the name server.
 * <code>refresh()</code> is the only public method that must be called.
 *
 * @see Host#delete(CommonServices)
 * @see Host
 */
public class DeleteHostCommand
    extends NameServerCommand
    implements PrivilegedCommand
{

    /**
     * The host object to be deleted.
     */
    private Host m_host;


    /**
     * Constructor for receiver-side use.
     */
    DeleteHostCommand() {}


    /**
     * The default constructor for the command.
     *
     * @param host The host object to delete.
     */
    public DeleteHostCommand(Host host) { refresh(host); }


    /**
     * Provides a means for updating all of the command's parameters.
     *
     * @param host The host object to delete.
     */
    public void refresh(Host host) { m_host = host; }


    /**
     * Provide its own implementation so we can avoid caching this method
     * in the client
     */
    public Uuid getMethodID() {
        return NamingServiceConst.M_DeleteHost;
    }


    /**
     * Deletion only happens through execute(CommonServices); this form returns null without doing
     * anything.
     */
    public Transferable execute() throws TransformerException {

        // no default implementation
        return null;
    }


    /**
     * Executes the command.
     *
     * @param services The services object to use.
     * @return <code>null</code> after successfully deleting the host, or if
     * refreshing the host through <code>refresh()</code> had been
     * unsuccessful.
     * @exception BadParameterException Thrown if the <code>refresh()</code>
     * method has not been called on this command object.
     * @exception OperationNotSupportedException Thrown when trying to delete
     * a built-in host.
     * @exception ObjectDeleteException Thrown when there is a problem removing
     * the host from the transactional database.
     * @exception TransformerException Thrown if there is any other problem in
     * deleting the host from the name server.
     *
     * @see Host#delete(CommonServices)
     * @see BadParameterException
     * @see OperationNotSupportedException
     * @see ObjectDeleteException
     */
    public Transferable execute(CommonServices services)
        throws TransformerException
    {
        // m_host must have been set through refresh() or unmarshal(); neither checks for null.
        m_host.delete(services);

        return null;
    }


    /**
     * Superclass data goes first, then the host; unmarshal() must read them in the same order.
     */
    public void marshal(TRCP receiver) throws Exception
    {
        super.marshal(receiver);

        receiver.sendTransferable(m_host);
    }


    public void unmarshal(TRCP sender, File fh) throws Exception
    {
        super.unmarshal(sender, fh);

        m_host = (Host) sender.receiveTransferable(fh);
    }


    public void print(int indent_level)
    {
        super.print(indent_level);

        printTransferable(indent_level + 1, m_host, "m_host");
    }

}
