package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

/**
 * This command deletes a data source object from the name server.
 * <code>refresh()</code> is the only public method that must be called.
 *
 * @see DataSource#delete(CommonServices)
 * @see DataSource
 */
public class DeleteDataSourceCommand
    extends NameServerCommand
    implements PrivilegedCommand
{

    /**
     * The data source to be deleted.
     */
    private DataSource m_data_source;


    /**
     * Constructor for receiver-side use.
     */
    DeleteDataSourceCommand() {}


    /**
     * The default constructor for the command.
     *
     * @param data_source The data source to delete.
     */
    public DeleteDataSourceCommand(DataSource data_source) {

        // No null check is made here or in refresh(), so a null data source is stored as given.
        refresh(data_source);
    }


    /**
     * Provides a means for updating all of the command's parameters.
     *
     * @param data_source The data source to delete.
     */
    public void refresh(DataSource data_source) {

        m_data_source = data_source;
    }


    /**
     * Provide its own implementation so we can avoid caching this method
     * in the client
     */
    public Uuid getMethodID() {
        return NamingServiceConst.M_DeleteDataSource;
    }


    /**
     * The no-argument form does nothing; deletion happens only through execute(CommonServices).
     */
    public Transferable execute() throws TransformerException {

        return null;
    }


    /**
     * Executes the command.
     *
     * @param services The services object to use.
     * @return <code>null</code> after successfully deleting the data source,
     * or if refreshing the data source through <code>refresh()</code> had been
     * unsuccessful.
     * @exception BadParameterException Thrown if the <code>refresh()</code>
     * method has not been called on this command object.
     * @exception OperationNotSupportedException Thrown when trying to delete
     * the built-in data source.
     * @exception ObjectDeleteException Thrown when there is a problem removing
     * the data source from the transactional database.
     * @exception TransformerException Thrown if there is any other problem in
     * deleting the data source from the name server.
     *
     * @see DataSource#delete(CommonServices)
     * @see BadParameterException
     * @see OperationNotSupportedException
     * @see ObjectDeleteException
     */
    public Transferable execute(CommonServices services)
            throws TransformerException
    {

        // m_data_source must have been set through refresh() or unmarshal(); nothing is checked
        // here before delete is called.
        m_data_source.delete(services);

        return null;
    }


    /**
     * Superclass data goes first, then the data source; unmarshal() reads them back in that order.
     */
    public void marshal(TRCP receiver) throws Exception
    {
        super.marshal(receiver);

        receiver.sendTransferable(m_data_source);
    }


    public void unmarshal(TRCP sender, File fh) throws Exception
    {
        super.unmarshal(sender, fh);

        m_data_source = (DataSource) sender.receiveTransferable(fh);
    }


    public void print(int indent_level)
    {
        super.print(indent_level);

        printTransferable(indent_level + 1, m_data_source, "m_data_source");
    }

}
