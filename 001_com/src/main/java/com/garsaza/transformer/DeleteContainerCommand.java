package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.DeleteJobDependantData;
import com.garsaza.transformer.utils.ContainerUtil;
import com.garsaza.transformer.utils.ConversionRoutines;
import com.garsaza.transformer.utils.ServiceAgentFinder;

import java.io.File;

/**
 *
 * This command deletes a container object from the repository.
 *<code>refresh()</code> is the only public method that must be called.
 *
 * @see Container#delete(CommonServices)
 */
public class DeleteContainerCommand extends RepositoryCommand {

    /**
     * The container to be deleted.
     */
    private ControlledContainer m_container;


    /**
     * Constructor for receiver-side use.
     */
    DeleteContainerCommand() {}


    /**
     * The default constructor for the command.
     *
     * @param container The container to delete.
     */
    public DeleteContainerCommand(ControlledContainer container) {

        refresh(container);
    }


    /**
     * Provides a means for updating all of the command's parameters.
     *
     * @param container The container to delete.
     */
    public void refresh(ControlledContainer container) {

        m_container = container;
    }

    /**
     * Explicit non-transactional variant of the superclass implementation.
     */
    public Transferable execute() throws TransformerException {
        // no implementation
        return null;
    }

    /**
     * Executes the command.
     *
     * @param services The services object to use.
     * @return <code>null</code> after successfully deleting the container, or
     * if no container has been set through <code>refresh()</code>.
     * @exception AuthorizationException Thrown if the current user does not have
     * the necessary permission to delete the container.
     * @exception TransformerException Thrown if there is any other problem in
     * deleting the container.
     *
     * @see Container#canDelete(User)
     * @see Container#delete(CommonServices)
     */
    public Transferable execute(CommonServices services)
                throws TransformerException {

        // Nothing set through refresh() or unmarshal() means nothing to delete, so this returns
        // before any access check is made.
        if (m_container == null) {
            return null;
        }
        ConversionRoutines.checkFolderWriteAccess(services);
        // now check access rights
        ControlledContainer cont = m_container;
        // Permission is checked on the object the command holds, before any full copy is fetched,
        // so a refused user never triggers the lookup below.
        if (!cont.canDelete(services.getUser())) {
            throw new AuthorizationException("ErrorMessages",
                ErrorMessages.m_NO_CONT_DELETE_PERM,
                new Object[] {
                    cont.getName()
                }
            );
        }
        // A MiniContainer is replaced by the full container read by its identifier, and from here
        // on that copy is what leaves the cache and gets deleted.
        if (m_container instanceof MiniContainer) {
            cont = (ControlledContainer) new GetContainerCommand(m_container.getIdentifier())
                        .execute(services);
        }
        try {
            // The identifier string is taken before delete runs, and it is what the scheduling
            // cleanup receives.
            String cont_id = cont.getIdentifier().toString();
            // The cache entry is dropped before the delete, so it is gone even when the delete
            // throws.
            ContainerCache.remove(cont);
            // Versionable containers use the one-argument delete; every other container passes
            // null as the second argument.
            if (cont instanceof Versionable) {
               cont.delete(services);
            } else {
                cont.delete(services, null);
            }
            // Make the job's schedules and tasks autodelete
            if (ContainerUtil.isJobOrLink(cont)) {
                // Cleanup of the job's schedules and tasks is submitted asynchronously, and any
                // failure is only logged, so the container stays deleted either way.
                try {
                    DeleteJobDependantData cmd = new DeleteJobDependantData(cont_id);
                    services.submit(new com.garsaza.transformer.scheduling.AsyncCommand(cmd), ServiceAgentFinder
                                                           .getMTSServerInstance(services));

                } catch (Exception e3) {
                    services.logWarning(new StringBuffer(200)
                                               .append("DeleteContainerCommand:Could update the schedules ")
                                               .append("and tasks of the job ")
                                               .append(cont.getName())
                                               .append(" to auto delete")
                                               .toString());
                    services.logDebug(e3.getMessage());
                }
            }
            return null;
        } catch(DatabaseException de) {
            // On a database failure the cause is probed: an SQR program is checked for job output,
            // and any other container for a parent folder. If the probe itself throws, the
            // original DatabaseException is rethrown.
            TransString parent_folder = null;
            TransString jf_output = null;
            try {
                  if (cont instanceof SQRProgram) {
                    jf_output = (TransString) new CheckForSQRProgramOutputCommand (
                               (SQRProgram) cont)
                             .execute(services);
                        } else {
                           parent_folder = (TransString) new GetParentContainerCommand(cont)
                                               .execute(services);
                  }
            }
            catch(Exception qe) {
                 throw de;
            }
            // Existing job output is reported first, then a parent folder constraint naming that
            // folder; with neither, the original error propagates.
            if (jf_output != null) {
            Object[] args = new Object[] { cont.getName() };
            throw new ObjectDeleteException("ErrorMessages",
                         ErrorMessages.m_ERROR_DEL_JOB_OUTPUT_EXISTS, args);
            } else if (parent_folder != null) {
                Object[] args = new Object[] {cont.getName(),parent_folder.toString()};
                throw new TransInfoException("ErrorMessages",
                    ErrorMessages.m_REQ_FILE_CONSTRAINT, args);
            } else {
                throw de;
            }
        }
    }


    /**
     * unmarshal() must read in the same order this writes: superclass data first, then the
     * container.
     */
    public void marshal(TRCP receiver) throws Exception {

        super.marshal(receiver);

        receiver.sendTransferable(m_container);
    }


    public void unmarshal(TRCP sender, File fh) throws Exception {

        super.unmarshal(sender, fh);

        m_container = (ControlledContainer) sender.receiveTransferable(fh);
    }


    public void print(int indent_level) {

        super.print(indent_level);

        printTransferable(indent_level + 1, m_container, "m_container");
    }

}
