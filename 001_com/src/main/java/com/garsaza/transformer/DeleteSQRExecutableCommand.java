package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

/**
 * This command deletes an SQR executable object from the name server.
 * <code>refresh()</code> is the only public method that must be called.
 *
 * @see SQRExecutable#delete(CommonServices)
 * @see SQRExecutable
 */
public class DeleteSQRExecutableCommand
    extends NameServerCommand
    implements PrivilegedCommand
{

    /**
     * The SQR executable object to be deleted.
     */
    private SQRExecutable m_sqr_executable;


    /**
     * Constructor for receiver-side use.
     */
    DeleteSQRExecutableCommand() {}


    /**
     * The default constructor for the command.
     *
     * @param sqr_executable The SQR executable object to delete.
     */
    public DeleteSQRExecutableCommand(SQRExecutable sqr_executable) {

        refresh(sqr_executable);
    }


    /**
     * Provides a means for updating all of the command's parameters.
     *
     * @param sqr_executable The SQR executable object to delete.
     */
    public void refresh(SQRExecutable sqr_executable) {

        m_sqr_executable = sqr_executable;
    }


    /**
     * Provide its own implementation so we can avoid caching this method
     * in the client
     */
    public Uuid getMethodID() {
        return NamingServiceConst.M_DeleteSQRExecutable;
    }


    public Transferable execute() throws TransformerException {

        // no default implementation
        return null;
    }


    /**
     * Executes the command.
     *
     * @param services The services object to use.
     * @return <code>null</code> after successfully deleting the SQR
     * executable, or if refreshing the SQR executable through
     * <code>refresh()</code> had been unsuccessful.
     * @exception BadParameterException Thrown if the <code>refresh()</code>
     * method has not been called on this command object.
     * @exception UserWarningException Thrown when trying to delete the default
     * of this SQR executable type.
     * @exception ObjectDeleteException Thrown when there is a problem removing
     * the SQR executable from the transactional database.
     * @exception TransformerException Thrown if there is any problem in deleting
     * the SQR executable from the name server.
     *
     * @see SQRExecutable#delete(CommonServices)
     * @see BadParameterException
     * @see UserWarningException
     * @see ObjectDeleteException
     */
    public Transferable execute(CommonServices services)
        throws TransformerException
    {

        // The executable is deleted first and is not restored if the agent notification below
        // fails.
        m_sqr_executable.delete(services);

        try {
            ResultVector instances =
                (ResultVector) (new ListServiceAgentInstancesCommand()
                .execute(services));

            for (int i = 0; i < instances.size(); i++) {
                ServiceAgentInstance curr_instance =
                    (ServiceAgentInstance) instances.elementAt(i);

                // Every service broker is told to reload its configuration, and so is each job
                // factory whose address equals the executable's host address; other instances are
                // skipped.
                if (curr_instance instanceof JobFactoryInstance &&
                    curr_instance.getInetAddress()
                        .equals(m_sqr_executable.getHost().getHostAddress())) {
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
            // Failures other than ConnectionException are logged instead of rethrown, and the
            // executable stays deleted.
            services.log(tfe);
        }

        return null;
    }


    /**
     * Superclass data goes first, then the executable; unmarshal() must read them in the same
     * order.
     */
    public void marshal(TRCP receiver) throws Exception
    {
        super.marshal(receiver);

        receiver.sendTransferable(m_sqr_executable);
    }


    public void unmarshal(TRCP sender, File fh) throws Exception
    {
        super.unmarshal(sender, fh);

        m_sqr_executable = (SQRExecutable) sender.receiveTransferable(fh);
    }


    public void print(int indent_level)
    {
        super.print(indent_level);

        printTransferable(indent_level + 1,
                          m_sqr_executable,
                          "m_sqr_executable");
    }

}
