package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

/**
 * This command deletes a database server object from the name server.
 * <code>refresh()</code> is the only public method that must be called.
 *
 * @see DatabaseServer#delete(CommonServices)
 * @see DatabaseServer
 */
public class DeleteDatabaseServerCommand
    extends NameServerCommand
    implements PrivilegedCommand
{

    /**
     * The database server object to be deleted.
     */
    private DatabaseServer m_db_server;


    /**
     * Constructor for receiver-side use.
     */
    DeleteDatabaseServerCommand() {}


    /**
     * The default constructor for the command.
     *
     * @param db_server The database server object to delete.
     */
    public DeleteDatabaseServerCommand(DatabaseServer db_server) {

        // No null check is made here or in refresh(), so whatever is passed is stored as given.
        refresh(db_server);
    }


    /**
     * Provides a means for updating all of the command's parameters.
     *
     * @param db_server The database server object to delete.
     */
    public void refresh(DatabaseServer db_server) {

        m_db_server = db_server;
    }


    /**
     * Provide its own implementation so we can avoid caching this method
     * in the client
     */
    public Uuid getMethodID() {
        return NamingServiceConst.M_DeleteDatabaseServer;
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
     * @return <code>null</code> after successfully deleting the database
     * server, or if refreshing the database server through
     * <code>refresh()</code> had been unsuccessful.
     * @exception AuthorizationException Thrown when there is a problem in the
     * authorization for the current user.
     * @exception BadParameterException Thrown if the <code>refresh()</code>
     * method has not been called on this command object.
     * @exception OperationNotSupportedException Thrown when trying to delete
     * a built-in database server.
     * @exception ObjectDeleteException Thrown when there is a problem removing
     * the database server from the transactional database.
     * @exception TransformerException Thrown if there is any other problem in
     * deleting the database server from the name server.
     *
     * @see DatabaseServer#delete(CommonServices)
     * @see AuthorizationException
     * @see BadParameterException
     * @see OperationNotSupportedException
     * @see ObjectDeleteException
     */
    public Transferable execute(CommonServices services)
            throws TransformerException
    {

        // m_db_server must have been set through refresh() or unmarshal() before this runs;
        // nothing is checked here.
        m_db_server.delete(services);

        return null;
    }


    /**
     * Superclass data goes first, then the server; unmarshal() must read them in the same order.
     */
    public void marshal(TRCP receiver) throws Exception
    {
        super.marshal(receiver);

        receiver.sendTransferable(m_db_server);
    }


    public void unmarshal(TRCP sender, File fh) throws Exception
    {
        super.unmarshal(sender, fh);

        m_db_server = (DatabaseServer) sender.receiveTransferable(fh);
    }


    public void print(int indent_level)
    {
        super.print(indent_level);

        printTransferable(indent_level + 1, m_db_server, "m_db_server");
    }

}
