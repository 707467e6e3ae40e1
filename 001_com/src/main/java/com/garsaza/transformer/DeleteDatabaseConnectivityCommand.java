package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

/**
 * This command deletes the database connectivity object from the name server.
 * <code>refresh()</code> is the only public method that must be called.
 *
 * @see DatabaseConnectivity#delete(CommonServices)
 * @see DatabaseConnectivity
 */
public class DeleteDatabaseConnectivityCommand
    extends NameServerCommand
    implements PrivilegedCommand
{

    /**
     * The database connectivity object to be deleted.
     */
    private DatabaseConnectivity m_db_conn;


    /**
     * Constructor for receiver-side use.
     */
    DeleteDatabaseConnectivityCommand() {}


    /**
     * The default constructor for the command.
     *
     * @param db_conn The database connectivity object to delete.
     */
    public DeleteDatabaseConnectivityCommand(DatabaseConnectivity db_conn) {

        refresh(db_conn);
    }


    /**
     * Provides a means for updating all of the command's parameters.
     *
     * @param db_conn The database connectivity object to delete.
     */
    public void refresh(DatabaseConnectivity db_conn) {

        m_db_conn = db_conn;
    }


    /**
     * Provide its own implementation so we can avoid caching this method
     * in the client
     */
    public Uuid getMethodID() {
        return NamingServiceConst.M_DeleteDatabaseConnectivity;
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
     * connectivity, or if refreshing the database connectivity through
     * <code>refresh()</code> had been unsuccessful.
     * @exception BadParameterException Thrown if the <code>refresh()</code>
     * method has not been called on this command object.
     * @exception OperationNotSupportedException Thrown when trying to delete
     * the built-in default database connectivity.
     * @exception ObjectDeleteException Thrown when there is a problem removing
     * the database connectivity from the transactional database.
     * @exception TransformerException Thrown if there is any other problem in
     * deleting the database connectivity from the name server.
     *
     * @see DatabaseConnectivity#delete(CommonServices)
     * @see BadParameterException
     * @see OperationNotSupportedException
     * @see ObjectDeleteException
     */
    public Transferable execute(CommonServices services)
        throws TransformerException
    {

        // The connectivity is deleted first and is not restored if the agent notification below
        // fails.
        m_db_conn.delete(services);

        try {
            ResultVector instances =
                (ResultVector) (new ListServiceAgentInstancesCommand()
                .execute(services));

            // Every service broker is told to reload its configuration, and so is each job factory
            // whose address equals the connectivity's host address; other instances are skipped.
            for (int i = 0; i < instances.size(); i++) {
                ServiceAgentInstance curr_instance =
                    (ServiceAgentInstance) instances.elementAt(i);

                if (curr_instance instanceof JobFactoryInstance &&
                    curr_instance.getInetAddress()
                        .equals(m_db_conn.getHost().getHostAddress())) {
                    services.submit(new UpdateAgentConfigurationCommand(),
                        curr_instance);
                } else if (curr_instance instanceof ServiceBrokerInstance) {
                    services.submit(new UpdateAgentConfigurationCommand(),
                        curr_instance);
                }
            }

            return null;

        } catch (ConnectionException ce) {
            // agent config update command failed -- service broker may be down
        } catch (TransformerException tfe) {
            // Command failures other than ConnectionException are logged rather than rethrown, so
            // the caller still sees a completed delete.
            services.log(tfe);
        }

        return null;
    }


    /**
     * Superclass data goes first, then the connectivity; unmarshal() must read them in the same
     * order.
     */
    public void marshal(TRCP receiver) throws Exception
    {
        super.marshal(receiver);

        receiver.sendTransferable(m_db_conn);
    }


    public void unmarshal(TRCP sender, File fh) throws Exception
    {
        super.unmarshal(sender, fh);

        m_db_conn = (DatabaseConnectivity) sender.receiveTransferable(fh);
    }


    public void print(int indent_level)
    {
        super.print(indent_level);

        printTransferable(indent_level + 1, m_db_conn, "m_db_conn");
    }

}
