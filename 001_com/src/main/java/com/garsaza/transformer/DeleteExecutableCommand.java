package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

/**
 * This command deletes a general executable object from the name server.
 * <code>refresh()</code> is the only public method that must be called.
 *
 * @see Executable#delete(CommonServices, Host)
 * @see Executable
 */
public class DeleteExecutableCommand
    extends NameServerCommand
    implements PrivilegedCommand
{

    /**
     * The executable object to be deleted.
     */
    private Executable m_executable;


    /**
     * Constructor for receiver-side use.
     */
    DeleteExecutableCommand() {}


    /**
     * The default constructor for the command.
     *
     * @param executable The executable object to delete.
     * @exception BadParameterException Thrown if the executable object passed
     * in is null.
     */
    public DeleteExecutableCommand(Executable executable)
        throws BadParameterException
    {

        // refresh() rejects null, so a command built here always holds an executable.
        refresh(executable);
    }


    /**
     * Provides a means for updating all of the command's parameters.
     *
     * @param executable The executable object to delete.
     * @exception BadParameterException Thrown if the executable object passed
     * in is null.
     */
    public void refresh(Executable executable) throws BadParameterException {

        // Only this refresh() and the constructor check for null; unmarshal() assigns whatever it
        // receives.
        if (executable == null) {
            throw new BadParameterException("ErrorMessages",
                ErrorMessages.m_GENERIC_DELETE_ERROR, new Object[] {
                "executable (null)" });
        }

        m_executable = executable;
    }


    /**
     * Provide its own implementation so we can avoid caching this method
     * in the client
     */
    public Uuid getMethodID() {
        return NamingServiceConst.M_DeleteExecutable;
    }


    public Transferable execute() throws TransformerException {

        // no default implementation
        return null;
    }


    /**
     * Executes the command.
     *
     * @param services The services object to use.
     * @return <code>null</code> after successfully deleting the executable, or
     * if refreshing the executable object through <code>refresh()</code> had
     * been unsuccessful.
     * @exception AuthorizationException Thrown when there is a problem in the
     * authorization for the current user.
     * @exception ObjectDeleteException Thrown when there is a problem removing
     * the executable from the transactional database.
     * @exception BadParameterException Thrown if the executable name and the
     * host that the executable is associated with are null.
     * @exception TransformerException Thrown if there is any other problem in
     * deleting the executable from the name server database.
     *
     * @see Executable#delete(CommonServices, Host)
     * @see BadParameterException
     * @see AuthorizationException
     * @see OperationNotSupportedException
     * @see ObjectDeleteException
     */
    public Transferable execute(CommonServices services)
        throws TransformerException
    {
        // null is passed for the Host argument.
        m_executable.delete(services, null);

        try {
            ResultVector instances =
                (ResultVector) (new ListServiceAgentInstancesCommand()
                .execute(services));

            // Every service broker is told to reload its configuration, and so is each job factory
            // whose address equals the executable's host address; other instances are skipped.
            for (int i = 0; i < instances.size(); i++) {
                ServiceAgentInstance curr_instance =
                    (ServiceAgentInstance) instances.elementAt(i);

                if (curr_instance instanceof JobFactoryInstance &&
                    curr_instance.getInetAddress()
                        .equals(m_executable.getHost().getHostAddress())) {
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

        receiver.sendTransferable(m_executable);
    }


    public void unmarshal(TRCP sender, File fh) throws Exception
    {
        super.unmarshal(sender, fh);

        m_executable = (Executable) sender.receiveTransferable(fh);
    }


    public void print(int indent_level)
    {
        super.print(indent_level);

        printTransferable(indent_level + 1, m_executable, "m_executable");
    }

}
